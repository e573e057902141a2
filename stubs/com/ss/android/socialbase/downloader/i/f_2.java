/*
 * Stand-in for the downloader library's IO helper (com.ss.android.socialbase), not served by
 * Maven Central: closes each stream quietly.
 */
package com.ss.android.socialbase.downloader.i;

import java.io.Closeable;
import java.io.IOException;

public class f_2 {
    public static void a(Closeable[] closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
