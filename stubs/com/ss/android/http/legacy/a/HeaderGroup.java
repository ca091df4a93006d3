// Stand-in for the account SDK's legacy HTTP types (not served): the reply headers a GET hands back to its caller (its callers read none).
package com.ss.android.http.legacy.a;

import com.ss.android.http.legacy.Header;

public class HeaderGroup {
    public void addHeader(Header header) {
    }
}
