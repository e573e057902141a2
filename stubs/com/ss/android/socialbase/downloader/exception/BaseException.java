/*
 * Stand-in for the downloader library's exception (com.ss.android.socialbase), not served by
 * Maven Central: an error code with its cause.
 */
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    public final int errorCode;

    public BaseException(int errorCode, Throwable cause) {
        super("error " + errorCode, cause);
        this.errorCode = errorCode;
    }
}
