// Stand-in for the account SDK's network types (not served): a header of the SDK's requests and replies.
package com.ss.android;

public class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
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
