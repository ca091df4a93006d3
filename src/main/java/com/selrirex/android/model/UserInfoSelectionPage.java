/*
 * Carries a list of UserInfoPageItem entries from the JSON key user_info_list plus an int show
 * flag, and bases both equality and hashing on the two.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserInfoSelectionPage implements Serializable {
    @SerializedName("user_info_list")
    public List<UserInfoPageItem> userInfoList;
    public int show;

    public UserInfoSelectionPage() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserInfoSelectionPage)
            return this.equals((UserInfoSelectionPage)that);
        return false;
    }

    /**
     * A null list equals only another null list, and an empty list counts as set, so it differs
     * from null. Two non-null lists go through List.equals, which needs the same size and pairwise
     * equal items in the same order, so reordered items make two pages unequal.
     */
    public boolean equals(UserInfoSelectionPage that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        if (this.show != that.show)
            return false;

        boolean this_present_userInfoList = true && this.isSetUserInfoList();
        boolean that_present_userInfoList = true && that.isSetUserInfoList();
        if (this_present_userInfoList || that_present_userInfoList) {
            if (!(this_present_userInfoList && that_present_userInfoList))
                return false;
            if (!this.userInfoList.equals(that.userInfoList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order, which matches the order-sensitive equals; a null
        // list adds only the 524287 marker.
        int hashCode = 1;

        hashCode = hashCode * 8191 + show;

        hashCode = hashCode * 8191 + ((isSetUserInfoList()) ? 131071 : 524287);
        if (isSetUserInfoList())
            hashCode = hashCode * 8191 + userInfoList.hashCode();

        return hashCode;
    }

    public boolean isSetUserInfoList() {
        return this.userInfoList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
