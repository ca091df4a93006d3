/*
 * Maps the integer codes 0–3 to constants in both directions. @SerializedName lets Gson read the
 * JSON strings "0" to "3", getValue returns the code, and findByValue turns an int back into a
 * constant.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MedalStatus {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Published(1),

    @SerializedName("2")
    Unpublished(2),

    @SerializedName("3")
    Deleted(3);

    private final int value;

    private MedalStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MedalStatus findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Published;
            case 2:
                return Unpublished;
            case 3:
                return Deleted;
            default:
                // Codes outside 0–3 yield null rather than an exception, so callers must check for
                // null before dereferencing.
                return null;
        }
    }

}
