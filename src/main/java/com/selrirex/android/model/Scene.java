/*
 * Maps scene codes 0 through 2 to constants with matching Gson names, where code 0 is Common;
 * findByValue does the reverse lookup.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum Scene
{
@com.google.gson.annotations.SerializedName("0")
Common(0),

@com.google.gson.annotations.SerializedName("1")
NewUserMode(1),

@com.google.gson.annotations.SerializedName("2")
Child(2)
;

private final int value;

Scene(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Any other code gives null.
 */
public static Scene findByValue(int value) {
switch(value) {
case 0: return Common;

case 1: return NewUserMode;

case 2: return Child;
default:
return null;
}
}


}
