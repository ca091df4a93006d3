/*
 * Enumerates group features with fixed int codes 0 to 3; Gson uses the string of each code, such
 * as "1" for WeekReport, as the JSON value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum GroupFeatureType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    WeekReport(1),
    @SerializedName("2")
    CommentedWorks(2),
    @SerializedName("3")
    CourseTable(3);

    private final int value;

    private GroupFeatureType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverse lookup from code to constant; findByValue(4) or any other unlisted code returns null
     * rather than throwing.
     */
    public static GroupFeatureType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return WeekReport;
            case 2:
                return CommentedWorks;
            case 3:
                return CourseTable;
            default:
                return null;
        }
    }
}
