/*
 * Names the four card layout codes 0 to 3 and maps each constant to and from its int. Gson reads
 * the JSON strings "0" to "3" as the matching constants.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CourseCardTemplate {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    Basic(1),
    @SerializedName("2")
    SmallPic(2),
    @SerializedName("3")
    LargePic(3);

    private final int value;

    CourseCardTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any value outside 0 to 3, such as 4 or -1, returns null rather than Unknown, so callers must
     * handle null.
     */
    public static CourseCardTemplate findByValue(int value) {
        switch(value) {
            case 0:
                return Unknown;
            case 1:
                return Basic;
            case 2:
                return SmallPic;
            case 3:
                return LargePic;
            default:
                return null;
        }
    }
}
