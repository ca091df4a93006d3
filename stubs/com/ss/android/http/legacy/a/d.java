// Stand-in for the account SDK's legacy HTTP types (not served): the reply headers a GET hands back to its caller.
package com.ss.android.http.legacy.a;

import com.ss.android.http.legacy.b;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<b> headers = new ArrayList<>();

    public void a(b header) {
        headers.add(header);
    }

    public List<b> getHeaders() {
        return headers;
    }
}
