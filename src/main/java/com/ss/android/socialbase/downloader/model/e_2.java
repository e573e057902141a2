package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class e_2 implements Closeable {

    public RandomAccessFile c;
    public FileDescriptor b;
    public BufferedOutputStream a;

    // XORs every character with its own index
    public static String e1660819027971dc(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= i;
        }
        return new String(chars);
    }

    /**
     * Opens the file read-write and puts a buffered stream over the same descriptor. Any
     * IOException becomes BaseException 1039.
     */
    public e_2(File file, int bufferSize) throws BaseException {

        try {
            this.c = new RandomAccessFile(file, "rw");
            this.b = this.c.getFD();
            if (bufferSize > 0) {
                // keep the buffer between 8 KB and 128 KB
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                this.a = new BufferedOutputStream(new FileOutputStream(this.c.getFD()), bufferSize);
            } else {
                this.a = new BufferedOutputStream(new FileOutputStream(this.c.getFD()));
            }
        } catch (IOException e) {
            throw new BaseException(1039, e);
        }
    }

    /**
     * Flush comes before sync so that the sync also covers bytes still held in the buffer.
     */
    public void a() throws IOException {
        if (a != null) {
            a.flush();
        }
        if (b != null) {
            b.sync();
        }
    }

    /**
     * Seek moves the shared descriptor, so unflushed bytes are written at the new position once
     * flushed. Call b() first to keep them in place.
     */
    public void a(long position) throws IOException {
        c.seek(position);
    }

    /**
     * Bytes stay in the buffer until b() or a() runs.
     */
    public void a(byte[] buffer, int offset, int count) throws IOException {
        a.write(buffer, offset, count);
    }

    public void b() throws IOException {
        if (a != null) {
            a.flush();
        }
    }

    /**
     * Truncates or extends the file to exactly pos bytes.
     */
    public void b(long pos) throws IOException {
        c.setLength(pos);
    }

    public void c() throws IOException {
        if (b != null) {
            b.sync();
        }
    }

    @Override
    public void close() throws IOException {
        CloseUtils.closeIOQuietly(a, c);
    }
}
