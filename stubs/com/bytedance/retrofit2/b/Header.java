/* Stand-in for TTNet retrofit's header (TTNet is not served): a name and a value. */
package com.bytedance.retrofit2.b;

public final class Header {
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

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
