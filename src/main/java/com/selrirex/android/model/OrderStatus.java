/*
 * Lists the order state codes 0 to 6 as constants, and converts between a constant and its int
 * code in both directions. Each constant carries @SerializedName with its code as text, so Gson
 * writes and reads the code string instead of the constant's name.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OrderStatus {
    @SerializedName(value="0")
    Unknown(0),
    @SerializedName(value="1")
    Success(1),
    @SerializedName(value="2")
    WaitToPay(2),
    @SerializedName(value="3")
    Canceled(3),
    @SerializedName(value="4")
    Refunding(4),
    @SerializedName(value="5")
    Refunded(5),
    @SerializedName(value="6")
    Graducation(6);
    
    /**
     * The int code each constant was built with; getValue returns it.
     */
    private final int value;

    private OrderStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any code outside 0 to 6, for example 7 or -1, so callers must handle null.
     */
    public static OrderStatus findByValue(int value) {
        switch (value) {
            case 0: {
                return Unknown;
            }
            case 1: {
                return Success;
            }
            case 2: {
                return WaitToPay;
            }
            case 3: {
                return Canceled;
            }
            case 4: {
                return Refunding;
            }
            case 5: {
                return Refunded;
            }
            case 6: {
                return Graducation;
            }
        }
        return null;
    }
}
