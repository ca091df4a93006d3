// Stand-in for the account SDK's network types (not served): a header of the SDK's requests and replies.
package com.ss.android;

public class NetworkHeader {
    private final String name;
    private final String value;

    public NetworkHeader(String name, String value) {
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
