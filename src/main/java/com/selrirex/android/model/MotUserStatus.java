package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MotUserStatus {
    /**
     * The serialized name is the value written as a string. Keep the name, the constructor value
     * and the findByValue case in step.
     */
    @SerializedName("0") Undefined(0),
    @SerializedName("1") Valid(1),
    @SerializedName("2") Invalid4Point(2),
    @SerializedName("3") Invalid4Order(3),
    ;

    private final int value;

    private MotUserStatus(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static MotUserStatus findByValue(int value) {
        // Each case must match the number given to its constant. Any other number returns null
        // rather than Undefined, so callers must check for null.
        switch (value) {
            case 0:
                return Undefined;
            case 1:
                return Valid;
            case 2:
                return Invalid4Point;
            case 3:
                return Invalid4Order;
            default:
                return null;
        }
    }
}
