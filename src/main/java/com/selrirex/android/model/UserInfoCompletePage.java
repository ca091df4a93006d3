/*
 * Wraps one UserInfoPageItem, read from the JSON key user_info, together with an int show flag;
 * equals and hashCode combine show with the wrapped item and pass the item comparison on to
 * UserInfoPageItem's own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInfoCompletePage implements Serializable {
    @SerializedName("user_info")
    public UserInfoPageItem userInfo;
    public int show;

    public UserInfoCompletePage() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserInfoCompletePage)
            return this.equals((UserInfoCompletePage)that);
        return false;
    }

    /**
     * Checks the show flag first, then userInfo: both null is equal, one null is unequal, and
     * otherwise UserInfoPageItem.equals decides.
     */
    public boolean equals(UserInfoCompletePage that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        if (this.show != that.show)
            return false;

        boolean this_present_userInfo = true && this.isSetUserInfo();
        boolean that_present_userInfo = true && that.isSetUserInfo();
        if (this_present_userInfo || that_present_userInfo) {
            if (!(this_present_userInfo && that_present_userInfo))
                return false;
            if (!this.userInfo.equals(that.userInfo))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example with show 0 and no userInfo: 1 * 8191 + 0 = 8191, then 8191 * 8191 + 524287 =
        // 67616768.
        int hashCode = 1;

        hashCode = hashCode * 8191 + show;

        hashCode = hashCode * 8191 + ((isSetUserInfo()) ? 131071 : 524287);
        if (isSetUserInfo())
            hashCode = hashCode * 8191 + userInfo.hashCode();

        return hashCode;
    }

    public boolean isSetUserInfo() {
        return this.userInfo != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
