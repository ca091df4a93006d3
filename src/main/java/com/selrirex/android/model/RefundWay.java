/*
 * Maps the refund method codes 0 through 4 to constants, each with its int value and matching Gson
 * name; findByValue returns the constant for a code.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum RefundWay
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
OriginalWayBack(1),

@com.google.gson.annotations.SerializedName("2")
OAPayManual(2),

@com.google.gson.annotations.SerializedName("3")
OAPayAuto(3),

@com.google.gson.annotations.SerializedName("4")
MmmOriginalWayBack(4)
;

private final int value;

RefundWay(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Codes outside 0 to 4 give null.
 */
public static RefundWay findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return OriginalWayBack;

case 2: return OAPayManual;

case 3: return OAPayAuto;

case 4: return MmmOriginalWayBack;
default:
return null;
}
}


}
