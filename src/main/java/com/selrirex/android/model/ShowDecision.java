/*
 * Maps show-decision codes 0 through 2 to constants with matching Gson names; findByValue does the
 * reverse lookup.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum ShowDecision
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
No(1),

@com.google.gson.annotations.SerializedName("2")
Yes(2)
;

private final int value;

ShowDecision(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Returns null for any code other than 0, 1 or 2.
 */
public static ShowDecision findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return No;

case 2: return Yes;
default:
return null;
}
}


}
