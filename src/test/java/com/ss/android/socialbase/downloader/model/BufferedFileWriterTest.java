package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ss.android.socialbase.downloader.exception.BaseException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J14: the downloader's buffered file writer, e_2, on real files. */
public class BufferedFileWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesSeeksTruncatesAndCloses() throws Exception {
        File file = folder.newFile("download.part");
        e_2 writer = new e_2(file, 0);
        byte[] hello = "hello world".getBytes(StandardCharsets.US_ASCII);
        writer.a(hello, 0, hello.length);
        assertEquals(0, file.length());
        writer.a();
        assertEquals(11, file.length());

        writer.a(6L);
        writer.a("WORLD!".getBytes(StandardCharsets.US_ASCII), 0, 6);
        writer.b();
        writer.b(8L);
        writer.c();
        writer.a(8L);
        writer.a("!!".getBytes(StandardCharsets.US_ASCII), 0, 2);
        writer.close();
        assertArrayEquals("hello WO!!".getBytes(StandardCharsets.US_ASCII), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void theBufferStaysBetween8And128KB() throws Exception {
        File small = folder.newFile("small");
        e_2 smallWriter = new e_2(small, 100);
        smallWriter.a(new byte[5000], 0, 5000);
        assertEquals(0, small.length());
        smallWriter.b();
        assertEquals(5000, small.length());
        smallWriter.close();

        File large = folder.newFile("large");
        e_2 largeWriter = new e_2(large, 1 << 20);
        largeWriter.a(new byte[200_000], 0, 200_000);
        assertEquals(200_000, large.length());
        largeWriter.close();
    }

    @Test
    public void aFileThatCannotBeOpenedIsError1039() {
        try {
            new e_2(folder.getRoot(), 8192);
            fail();
        } catch (BaseException e) {
            assertEquals(1039, e.errorCode);
        }
    }
}
