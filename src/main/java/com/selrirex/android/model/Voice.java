/*
 * Gives names to the voice codes 0 to 4. Gson reads and writes the digit string from
 * SerializedName, while getValue and findByValue handle the int form.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Voice {
    @SerializedName("0")
    Unknown (0),
    @SerializedName("1")
    Men (1),
    @SerializedName("2")
    Women (2),
    @SerializedName("3")
    MenAndWomen (3),
    @SerializedName("4")
    AbsoluteMusic (4);

    private final int value;

    Voice(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverse lookup by switch: findByValue(2) gives Women, and any value outside 0 to 4 gives
     * null rather than Unknown.
     */
    public static Voice findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Men;
            case 2:
                return Women;
            case 3:
                return MenAndWomen;
            case 4:
                return AbsoluteMusic;
            default:
                return null;
        }
    }
}
