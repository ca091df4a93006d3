/*
 * Enumerates music style codes 0 to 14, each paired with an int code. Gson reads and writes each
 * constant as the string form of its code through @SerializedName, and findByValue turns an int
 * code back into a constant.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MusicStyle {
    /**
     * The SerializedName string and the constructor argument carry the same number. Keep them in
     * step when adding a constant, and add a matching case in findByValue.
     */
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Popular(1),
    @SerializedName("2") Rock(2),
    @SerializedName("3") Electron(3),
    @SerializedName("4") Hiphop(4),
    @SerializedName("5") Blues(5),
    @SerializedName("6") Classical(6),
    @SerializedName("7") Rural(7),
    @SerializedName("8") Sir(8),
    @SerializedName("9") RB(9),
    @SerializedName("10") WorldMusic(10),
    @SerializedName("11") Latin(11),
    @SerializedName("12") Nation(12),
    @SerializedName("13") AmbientMusic(13),
    @SerializedName("14") Other(14),
    ;

    private final int value;

    private MusicStyle(int value) {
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
    public static MusicStyle findByValue(int value) {
        // Maps each code 0 to 14 back to its constant. Any other value, such as -1 or 15, falls to
        // the default and yields null, so callers must check the result before using it.
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Popular;
            case 2:
                return Rock;
            case 3:
                return Electron;
            case 4:
                return Hiphop;
            case 5:
                return Blues;
            case 6:
                return Classical;
            case 7:
                return Rural;
            case 8:
                return Sir;
            case 9:
                return RB;
            case 10:
                return WorldMusic;
            case 11:
                return Latin;
            case 12:
                return Nation;
            case 13:
                return AmbientMusic;
            case 14:
                return Other;
            default:
                return null;
        }
    }
}
