/*
 * Maps round status codes 0 through 2 to constants with matching Gson names; findByValue does the
 * reverse lookup.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum RoundStatus
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
Open(1),

@com.google.gson.annotations.SerializedName("2")
Closed(2)
;

private final int value;

RoundStatus(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Codes outside 0 to 2 give null.
 */
public static RoundStatus findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return Open;

case 2: return Closed;
default:
return null;
}
}


}
