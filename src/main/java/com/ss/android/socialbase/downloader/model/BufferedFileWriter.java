/*
 * Writes to a file through a BufferedOutputStream built on the same descriptor as a
 * RandomAccessFile, so buffered writes and the file's seek and setLength act on one file position.
 * The constructor opens the file in "rw" mode and sizes the buffer. write only fills the buffer,
 * flush hands the bytes to the descriptor, and sync forces the descriptor's data to storage.
 * Because the file position is shared, a caller that changes position or length should flush
 * first, and should flush before sync.
 */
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

public class BufferedFileWriter implements Closeable {

    /**
     * Owns the file handle; its descriptor is shared by outputStream and fileDescriptor.
     */
    public RandomAccessFile randomAccessFile;
    public FileDescriptor fileDescriptor;
    public BufferedOutputStream outputStream;

    // XORs every character with its own index
    public static String e1660819027971dc(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= i;
        }
        return new String(chars);
    }

    /**
     * Opens or creates the file for read and write. Any IOException, such as a missing parent
     * directory, is rethrown as BaseException with code 1039.
     */
    public BufferedFileWriter(File file, int bufferSize) throws BaseException {

        try {
            this.randomAccessFile = new RandomAccessFile(file, "rw");
            this.fileDescriptor = this.randomAccessFile.getFD();
            // A bufferSize of 0 or less uses BufferedOutputStream's default size. Positive values
            // are clamped: 4096 becomes 8192, 200000 becomes 131072, and 65536 stays as is.
            if (bufferSize > 0) {
                // keep the buffer between 8 KB and 128 KB
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                // The FileOutputStream is built from the RandomAccessFile's descriptor rather than
                // the File, so both objects write at the same position.
                this.outputStream = new BufferedOutputStream(new FileOutputStream(this.randomAccessFile.getFD()), bufferSize);
            } else {
                this.outputStream = new BufferedOutputStream(new FileOutputStream(this.randomAccessFile.getFD()));
            }
        } catch (IOException e) {
            throw new BaseException(1039, e);
        }
    }

    /**
     * Flushes before syncing so that bytes still held in the buffer reach the descriptor and are
     * covered by the sync.
     */
    public void flushAndSync() throws IOException {
        if (outputStream != null) {
            outputStream.flush();
        }
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    /**
     * Seek moves the shared descriptor, so unflushed bytes are written at the new position once
     * flushed. Call flush() first to keep them in place.
     */
    public void seek(long position) throws IOException {
        randomAccessFile.seek(position);
    }

    /**
     * Bytes stay in the buffer until flush() or flushAndSync() runs.
     */
    public void write(byte[] buffer, int offset, int count) throws IOException {
        outputStream.write(buffer, offset, count);
    }

    public void flush() throws IOException {
        if (outputStream != null) {
            outputStream.flush();
        }
    }

    /**
     * Changes the length directly on the file, bypassing the buffer, so bytes that are still
     * unflushed are not counted and can be written after the new end.
     */
    public void setLength(long pos) throws IOException {
        randomAccessFile.setLength(pos);
    }

    /**
     * Syncs only what has already reached the descriptor; bytes still in the buffer are not
     * included unless flush runs first.
     */
    public void sync() throws IOException {
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    @Override
    public void close() throws IOException {
        // Closes the buffered stream first, which flushes it, and then the file; closeIOQuietly
        // swallows close errors, so a failed final flush is not reported.
        CloseUtils.closeIOQuietly(outputStream, randomAccessFile);
    }
}
