package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NoticeStatusType {
    /**
     * ENABLED is 0 and DISABLED is 1. findByValue returns null for any other number and never
     * picks a default.
     */
    @SerializedName("0") ENABLED(0),
    @SerializedName("1") DISABLED(1),
    ;

    private final int value;

    private NoticeStatusType(int value) {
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
    public static NoticeStatusType findByValue(int value) {
        switch (value) {
            case 0:
                return ENABLED;
            case 1:
                return DISABLED;
            default:
                return null;
        }
    }
}
