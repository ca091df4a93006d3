/*
 * Enumerates goods categories with fixed int codes 0 to 3; Gson reads and writes each constant as
 * the string form of its code, such as "2" for GoodsCatEntity, via SerializedName.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum GoodsCat {
    @SerializedName("0")
    GoodsCatUnknown(0),
    @SerializedName("1")
    GoodsCatCourse(1),
    @SerializedName("2")
    GoodsCatEntity(2),
    @SerializedName("3")
    GoodsCatMotivation(3);

    private final int value;

    private GoodsCat(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a code back to its constant; any code outside 0 to 3 gives null, so callers must check
     * the result.
     */
    public static GoodsCat findByValue(int value) {
        switch (value) {
            case 0:
                return GoodsCatUnknown;
            case 1:
                return GoodsCatCourse;
            case 2:
                return GoodsCatEntity;
            case 3:
                return GoodsCatMotivation;
            default:
                return null;
        }
    }
}
