// Stand-in for the account SDK's legacy HTTP types (not served): a request or reply header.
package com.ss.android.http.legacy;

public interface Header {
    String getName();

    String getValue();
}
