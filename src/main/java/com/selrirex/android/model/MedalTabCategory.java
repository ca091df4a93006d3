/*
 * Maps the codes 0–5 to tab category constants. Gson reads the JSON strings "0" to "5" through
 * @SerializedName, getValue returns the code, and findByValue converts a code back.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MedalTabCategory {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    MedalMilestone(1),

    @SerializedName("2")
    MedalTime(2),

    @SerializedName("3")
    MedalTitle(3),

    @SerializedName("4")
    MedalUnit(4),

    @SerializedName("5")
    MedalSpells(5);

    private final int value;

    private MedalTabCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * The switch covers each of the six constants. Any other code, such as 6 or -1, gives null,
     * which callers must handle before dereferencing.
     */
    public static MedalTabCategory findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return MedalMilestone;
            case 2:
                return MedalTime;
            case 3:
                return MedalTitle;
            case 4:
                return MedalUnit;
            case 5:
                return MedalSpells;
            default:
                return null;
        }
    }

}
