/*
 * Maps refund type codes to constants, each with its int value and matching Gson name, and offers
 * findByValue for the reverse lookup.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum RefundType
{
@com.google.gson.annotations.SerializedName("0")
Unknown(0),

@com.google.gson.annotations.SerializedName("1")
CashBack(1),

@com.google.gson.annotations.SerializedName("2")
FirstOrderFull(2),

@com.google.gson.annotations.SerializedName("3")
FirstOrderNotFull(3),

@com.google.gson.annotations.SerializedName("4")
UpgradeOrLoyal(4),

/**
 * No constant has code 5, so the numbering jumps from 4 to 6.
 */
@com.google.gson.annotations.SerializedName("6")
Promotion(6),

@com.google.gson.annotations.SerializedName("7")
PayOrder(7),

@com.google.gson.annotations.SerializedName("8")
PrekFull(8),

@com.google.gson.annotations.SerializedName("9")
PrekNotFull(9),

@com.google.gson.annotations.SerializedName("10")
PrekCashBack(10)
;

private final int value;

RefundType(int value) {
this.value = value;
}

public int getValue() {
return value;
}

/**
 * findByValue(5) reaches the default and returns null, the same as any other code without a case.
 */
public static RefundType findByValue(int value) {
switch(value) {
case 0: return Unknown;

case 1: return CashBack;

case 2: return FirstOrderFull;

case 3: return FirstOrderNotFull;

case 4: return UpgradeOrLoyal;

case 6: return Promotion;

case 7: return PayOrder;

case 8: return PrekFull;

case 9: return PrekNotFull;

case 10: return PrekCashBack;
default:
return null;
}
}


}
