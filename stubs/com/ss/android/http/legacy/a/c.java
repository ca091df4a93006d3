// Stand-in for the account SDK's legacy HTTP types (not served): one form field of a POST.
package com.ss.android.http.legacy.a;

public class c {
    private final String name;
    private final String value;

    public c(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
