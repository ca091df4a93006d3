/*
 * Maps refund status codes 0 through 10 to constants, each carrying its int value and the same
 * number as its Gson name; findByValue does the reverse lookup.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum RefundStatus
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
Success(1),

@com.google.gson.annotations.SerializedName("2")
Init(2),

@com.google.gson.annotations.SerializedName("3")
Processing(3),

@com.google.gson.annotations.SerializedName("4")
Fail(4),

@com.google.gson.annotations.SerializedName("5")
Refunding(5),

@com.google.gson.annotations.SerializedName("6")
Rejected(6),

@com.google.gson.annotations.SerializedName("7")
Cancel(7),

@com.google.gson.annotations.SerializedName("8")
Approving(8),

@com.google.gson.annotations.SerializedName("9")
FailAmended(9),

/**
 * Highest code; a new constant also needs its own case in findByValue, because the lookup is a
 * written-out switch and not a scan of values().
 */
@com.google.gson.annotations.SerializedName("10")
ApproveSuccess(10)
;

private final int value;

RefundStatus(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * Covers every code from 0 to 10 with no gaps; any other int, negative ones included, returns
 * null.
 */
public static RefundStatus findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return Success;

case 2: return Init;

case 3: return Processing;

case 4: return Fail;

case 5: return Refunding;

case 6: return Rejected;

case 7: return Cancel;

case 8: return Approving;

case 9: return FailAmended;

case 10: return ApproveSuccess;
default:
return null;
}
}


}
