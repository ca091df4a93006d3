// Stand-in for the account SDK's legacy HTTP types (not served): a header as a name and a value.
package com.ss.android.http.legacy.a;

import com.ss.android.http.legacy.Header;

public class a implements Header {
    private final String name;
    private final String value;

    public a(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
