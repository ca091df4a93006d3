/*
 * Lists payment methods under fixed int codes, and converts between each constant and its code.
 * The codes are sparse and grouped (0 to 4, 11 and 12, 21 and 22, 31 and 32, then 100), and
 * @SerializedName makes Gson use the code text instead of the constant name.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PayWay {
    @SerializedName(value="0")
    Unknown(0),
    @SerializedName(value="1")
    WeixinAPP(1),
    @SerializedName(value="2")
    WeixinMP(2),
    @SerializedName(value="3")
    WeixinH5(3),
    @SerializedName(value="4")
    WweixnMiniProgram(4),
    @SerializedName(value="11")
    AlipayAPP(11),
    @SerializedName(value="12")
    AlipayWAP(12),
    @SerializedName(value="21")
    CmbpayPc(21),
    @SerializedName(value="22")
    CmbpayH5(22),
    @SerializedName(value="31")
    xjpayZy(31),
    @SerializedName(value="32")
    ExBank(32),
    @SerializedName(value="100")
    AppleIAP(100);
    
    /**
     * The code fixed by the constructor; it is not a position, so it differs from ordinal() for
     * every constant after the fifth.
     */
    private final int value;

    private PayWay(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only the listed codes match; any gap value such as 5, 13 or 99 returns null, as does any
     * code above 100.
     */
    public static PayWay findByValue(int value) {
        switch (value) {
            case 0: {
                return Unknown;
            }
            case 1: {
                return WeixinAPP;
            }
            case 2: {
                return WeixinMP;
            }
            case 3: {
                return WeixinH5;
            }
            case 4: {
                return WweixnMiniProgram;
            }
            case 11: {
                return AlipayAPP;
            }
            case 12: {
                return AlipayWAP;
            }
            case 21: {
                return CmbpayPc;
            }
            case 22: {
                return CmbpayH5;
            }
            case 31: {
                return xjpayZy;
            }
            case 32: {
                return ExBank;
            }
            case 100: {
                return AppleIAP;
            }
        }
        return null;
    }
}
