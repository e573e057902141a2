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

/** The downloader's buffered file writer on real files. */
public class BufferedFileWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesSeeksTruncatesAndCloses() throws Exception {
        File file = folder.newFile("download.part");
        BufferedFileWriter writer = new BufferedFileWriter(file, 0);
        byte[] hello = "hello world".getBytes(StandardCharsets.US_ASCII);
        writer.write(hello, 0, hello.length);
        // With size 0 the default 8192-byte buffer holds all 11 bytes, so nothing has reached the
        // file yet.
        assertEquals(0, file.length());
        writer.flushAndSync();
        assertEquals(11, file.length());

        // This overwrites from index 6: "hello world" becomes "hello WORLD!", 12 bytes.
        writer.seek(6L);
        writer.write("WORLD!".getBytes(StandardCharsets.US_ASCII), 0, 6);
        writer.flush();
        // The file is truncated to "hello WO"; the write at 8 then gives "hello WO!!".
        writer.setLength(8L);
        writer.sync();
        writer.seek(8L);
        writer.write("!!".getBytes(StandardCharsets.US_ASCII), 0, 2);
        // close must flush the last two bytes, or the file stays at 8 bytes.
        writer.close();
        assertArrayEquals("hello WO!!".getBytes(StandardCharsets.US_ASCII), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void theBufferStaysBetween8And128KB() throws Exception {
        File small = folder.newFile("small");
        BufferedFileWriter smallWriter = new BufferedFileWriter(small, 100);
        smallWriter.write(new byte[5000], 0, 5000);
        // 100 is raised to 8192, so 5000 bytes are still buffered.
        assertEquals(0, small.length());
        smallWriter.flush();
        assertEquals(5000, small.length());
        smallWriter.close();

        File large = folder.newFile("large");
        BufferedFileWriter largeWriter = new BufferedFileWriter(large, 1 << 20);
        largeWriter.write(new byte[200_000], 0, 200_000);
        // 1 MB is cut to 131072, and 200 000 bytes exceed that, so they are already on disk.
        assertEquals(200_000, large.length());
        largeWriter.close();
    }

    @Test
    public void aFileThatCannotBeOpenedIsError1039() {
        try {
            // A directory cannot be opened as a read-write file.
            new BufferedFileWriter(folder.getRoot(), 8192);
            fail();
        } catch (BaseException e) {
            assertEquals(1039, e.errorCode);
        }
    }
}
