/*
 * Maps the int codes for how a red dot is shown to constants, each tagged with its number as its
 * Gson name so that JSON and Java use the same codes; findByValue turns a code back into its
 * constant.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum ReddotDisplayType
{
@com.google.gson.annotations.SerializedName("0")
reddot_display_type_unknown(0),

@com.google.gson.annotations.SerializedName("1")
reddot_display_type_dot(1),

@com.google.gson.annotations.SerializedName("2")
reddot_display_type_num(2),

@com.google.gson.annotations.SerializedName("3")
reddot_display_type_icon(3)
;

private final int value;

ReddotDisplayType(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Any code outside 0 to 3 reaches the default and yields null, not an exception, so callers must
 * check the result.
 */
public static ReddotDisplayType findByValue(int value) {
switch(value) {
case 0: return reddot_display_type_unknown;

case 1: return reddot_display_type_dot;

case 2: return reddot_display_type_num;

case 3: return reddot_display_type_icon;
default:
return null;
}
}


}
