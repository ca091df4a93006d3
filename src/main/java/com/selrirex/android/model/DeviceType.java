/*
 * Lists device kinds with fixed integer codes 0 to 6 and maps a code back to its constant.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DeviceType {
    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    AndroidNormal(1),
    @SerializedName("2")
    AndroidPad(2),
    @SerializedName("3")
    AndroidLongScreen(3),
    @SerializedName("4")
    IOSNormal(4),
    @SerializedName("5")
    IOSiphonex(5),
    @SerializedName("6")
    IOSipad(6);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue with a switch. Any code outside 0 to 6, such as 7 or -1, returns null, so
     * callers must handle a null result.
     */
    public static DeviceType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return AndroidNormal;
            case 2:
                return AndroidPad;
            case 3:
                return AndroidLongScreen;
            case 4:
                return IOSNormal;
            case 5:
                return IOSiphonex;
            case 6:
                return IOSipad;
            default:
                return null;
        }
    }
}
