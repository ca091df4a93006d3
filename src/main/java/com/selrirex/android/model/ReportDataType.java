/*
 * Maps report data codes 0 and 1 to constants with matching Gson names; findByValue turns a code
 * back into its constant.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum ReportDataType
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
CompleteUserInfoPopup(1)
;

private final int value;

ReportDataType(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Returns null for any code other than 0 or 1.
 */
public static ReportDataType findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return CompleteUserInfoPopup;
default:
return null;
}
}


}
