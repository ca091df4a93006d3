/*
 * Maps the age-segment codes 0 to 5 to enum constants, with Gson reading and writing each constant
 * as its numeric string.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum AgeSegment {
    @SerializedName("0")
    AgeUnknown(0),
    @SerializedName("1")
    Age2To4(1),
    @SerializedName("2")
    Age4To5(2),
    @SerializedName("3")
    Age5To6(3),
    @SerializedName("4")
    Age6To7(4),
    @SerializedName("5")
    Age7To8(5);

    private final int value;

    private AgeSegment(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a numeric code back to its constant; any value outside 0 to 5, such as 6 or -1, yields
     * null, so callers must check for it.
     */
    public static AgeSegment findByValue(int value) {
        switch (value) {
            case 0:
                return AgeUnknown;
            case 1:
                return Age2To4;
            case 2:
                return Age4To5;
            case 3:
                return Age5To6;
            case 4:
                return Age6To7;
            case 5:
                return Age7To8;
            default:
                return null;
        }
    }
}
