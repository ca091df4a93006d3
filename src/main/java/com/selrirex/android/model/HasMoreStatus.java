/*
 * Maps three integer codes to enum constants, each written by Gson as its code string and turned
 * back from an int by findByValue.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum HasMoreStatus {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    No(1),
    @SerializedName("2")
    Yes(2),
    ;

    private final int value;

    HasMoreStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 0, 1 or 2, so callers must handle null; findByValue(3)
     * is null.
     */
    public static HasMoreStatus findByValue(int value) {
        switch (value) {
            case 2:
                return Yes;
            case 1:
                return No;
            case 0:
                return Unknown;
            default:
                return null;
        }
    }
}
