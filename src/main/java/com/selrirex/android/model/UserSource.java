/*
 * Names the user-source codes 0 to 4. Gson converts between each constant and its digit string,
 * while getValue and findByValue convert to and from the int code.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UserSource {
    @SerializedName("0")
    Unknown (0),
    @SerializedName("1")
    Web (1),
    @SerializedName("2")
    H5 (2),
    @SerializedName("3")
    DouyinInbox (3),
    @SerializedName("4")
    WechatOfficialAccount (4);

    private final int value;

    UserSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each case repeats the constructor argument of its constant, so a new constant also needs a
     * new case here; an unknown code such as 7 returns null.
     */
    public static UserSource findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Web;
            case 2:
                return H5;
            case 3:
                return DouyinInbox;
            case 4:
                return WechatOfficialAccount;
            default:
                return null;
        }
    }
}
