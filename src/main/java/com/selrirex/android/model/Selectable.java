/*
 * Maps purchase-selectability codes 0 through 3 to constants with matching Gson names; findByValue
 * turns a raw code into its constant.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum Selectable
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
CanBuy(1),

@com.google.gson.annotations.SerializedName("2")
AlreadyGot(2),

@com.google.gson.annotations.SerializedName("3")
HitLimit(3)
;

private final int value;

Selectable(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * A code outside 0 to 3 returns null rather than Unknown.
 */
public static Selectable findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return CanBuy;

case 2: return AlreadyGot;

case 3: return HitLimit;
default:
return null;
}
}


}
