// Stand-in for the account SDK's legacy HTTP types (not served): one form field of a POST.
package com.ss.android.http.legacy.a;

public class BasicNameValuePair {
    private final String name;
    private final String value;

    public BasicNameValuePair(String name, String value) {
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
