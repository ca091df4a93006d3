// Stand-in for TTNet's HTTP error (TTNet is not served): a reply with a failing status code.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
