// Stand-in for the socialbase downloader SDK (not served): a download failure and its message.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    public BaseException(int errorCode, String message) {
        super(message);
    }

    public BaseException(int errorCode, Throwable cause) {
        super(cause);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
