/*
 * Maps the numeric pay-label codes 0 to 4 to named constants. Gson uses the digit strings in
 * SerializedName, and code that holds the raw int uses getValue and findByValue.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserPayLabel {
    @SerializedName("0")
    Unknown (0),
    @SerializedName("1")
    Unpaid (1),
    @SerializedName("2")
    Free (2),
    @SerializedName("3")
    Trial (3),
    @SerializedName("4")
    System (4);

    private final int value;

    UserPayLabel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 0 to 4, so callers must check the result; findByValue(3)
     * gives Trial.
     */
    public static UserPayLabel findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Unpaid;
            case 2:
                return Free;
            case 3:
                return Trial;
            case 4:
                return System;
            default:
                return null;
        }
    }
}
