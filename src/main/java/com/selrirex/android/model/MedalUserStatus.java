/*
 * Maps the codes 0–3 to constants for Gson through @SerializedName, and for getValue and
 * findByValue. findByValue returns null for any other int.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MedalUserStatus {

    @SerializedName("0")
    MedalUserStatusUnknown(0),

    @SerializedName("1")
    MedalUserStatusLock(1),

    @SerializedName("3")
    MedalUserStatusUnlock_checked(3),

    /**
     * This constant is declared after the code-3 constant, so its ordinal() is 3 while its
     * getValue() is 2, and the reverse holds for Unlock_checked. Store and compare getValue(), not
     * ordinal().
     */
    @SerializedName("2")
    MedalUserStatusUnlock_uncheck(2);

    private final int value;

    private MedalUserStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MedalUserStatus findByValue(int value) {
        switch (value) {
            case 0:
                return MedalUserStatusUnknown;
            case 1:
                return MedalUserStatusLock;
            case 3:
                return MedalUserStatusUnlock_checked;
            case 2:
                return MedalUserStatusUnlock_uncheck;
            default:
                return null;
        }
    }

}
