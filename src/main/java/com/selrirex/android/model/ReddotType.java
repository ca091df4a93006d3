/*
 * Lists the red-dot category codes 0 through 6, each constant pairing its int code with the same
 * number as its Gson name; findByValue looks up a constant from a raw code such as
 * ReddotInfo.reddotType.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum ReddotType
{
@com.google.gson.annotations.SerializedName("0")
reddot_type_unknown(0),

@com.google.gson.annotations.SerializedName("1")
reddot_type_mail(1),

@com.google.gson.annotations.SerializedName("2")
reddot_type_teacher(2),

@com.google.gson.annotations.SerializedName("3")
reddot_type_medal(3),

@com.google.gson.annotations.SerializedName("4")
reddot_type_week_report(4),

@com.google.gson.annotations.SerializedName("5")
reddot_type_commented_works(5),

@com.google.gson.annotations.SerializedName("6")
reddot_type_course(6)
;

private final int value;

ReddotType(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * A code outside 0 to 6, for example 7, falls to the default and returns null.
 */
public static ReddotType findByValue(int value) {
switch(value) {
case 0: return reddot_type_unknown;

case 1: return reddot_type_mail;

case 2: return reddot_type_teacher;

case 3: return reddot_type_medal;

case 4: return reddot_type_week_report;

case 5: return reddot_type_commented_works;

case 6: return reddot_type_course;
default:
return null;
}
}


}
