/*
 * Lists feature kinds, each bound to an int code. Gson reads and writes the constants by the
 * decimal text in @SerializedName, and findByValue maps a raw int back to its constant. Code 8 has
 * no constant, so the codes skip from CommentedWorks at 7 to MotMedal at 9.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum FeatureType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    MotMall(1),
    @SerializedName("2")
    ActRefer(2),
    @SerializedName("3")
    ActClockIn(3),
    @SerializedName("4")
    Coupon(4),
    @SerializedName("5")
    Teacher(5),
    @SerializedName("6")
    WeekReport(6),
    @SerializedName("7")
    CommentedWorks(7),
    @SerializedName("9")
    MotMedal(9),
    @SerializedName("10")
    AudioEvalWorks(10),
    @SerializedName("11")
    Orders(11),
    @SerializedName("12")
    Delivery(12),
    @SerializedName("13")
    CustomerService(13),
    @SerializedName("14")
    Settings(14),
    @SerializedName("15")
    CourseTable(15),
    @SerializedName("16")
    BookMall(16);

    private final int value;

    private FeatureType(int value) {
        this.value = value;
    }

    /**
     * Returns the integer value of this constant.
     */
    public int getValue() {
        return value;
    }

    /**
     * Finds the constant with the given integer value.
     *
     * @return null if no constant has that value.
     */
    public static FeatureType findByValue(int value) {
        // This is an explicit switch rather than a scan over values(), so a new constant needs its
        // own case here or findByValue will not find it. For example, findByValue(9) gives
        // MotMedal, while findByValue(8) or findByValue(-1) gives null. Callers must check the
        // result before calling getValue().
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return MotMall;
            case 2:
                return ActRefer;
            case 3:
                return ActClockIn;
            case 4:
                return Coupon;
            case 5:
                return Teacher;
            case 6:
                return WeekReport;
            case 7:
                return CommentedWorks;
            case 9:
                return MotMedal;
            case 10:
                return AudioEvalWorks;
            case 11:
                return Orders;
            case 12:
                return Delivery;
            case 13:
                return CustomerService;
            case 14:
                return Settings;
            case 15:
                return CourseTable;
            case 16:
                return BookMall;
            default:
                return null;
        }
    }
}
