/*
 * Maps the integer codes 0, 1 and 2 to enum constants, written by Gson as the code strings "0" to
 * "2", with findByValue turning a code back into a constant.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum IAPStatus {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Approved(1),
    @SerializedName("2")
    InReview(2),
    ;

    private final int value;

    IAPStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any other code, negative or above 2, yields null rather than Unknown, so callers must check
     * for null.
     */
    public static IAPStatus findByValue(int value) {
        switch (value) {
            case 2:
                return InReview;
            case 1:
                return Approved;
            case 0:
                return Unknown;
            default:
                return null;
        }
    }
}
