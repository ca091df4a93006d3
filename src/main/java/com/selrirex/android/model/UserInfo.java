/*
 * Holds one user's profile as plain public fields that Gson fills from JSON and writes back to it,
 * using the snake_case keys in the SerializedName annotations where a key differs from the field
 * name. Equality and hashing cover every field. The four String fields go through the isSet
 * checks, so a null field only matches another null. The numeric fields are compared by value, and
 * a number missing from the JSON stays at Java's default of zero. Instances share no state and
 * need no particular call order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInfo implements Serializable {
    public String name;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("sina_user_id")
    public long sinaUserId;
    @SerializedName("tencent_user_id")
    public long tencentUserId;
    @SerializedName("user_register_time")
    public long userRegisterTime;
    @SerializedName("media_id")
    public long mediaId;
    @SerializedName("ugc_publish_media_id")
    public long ugcPublishMediaId;
    @SerializedName("user_auth_info")
    public String userAuthInfo;
    @SerializedName("user_auth_type")
    public int userAuthType;
    @SerializedName("is_expert")
    public int isExpert;
    @SerializedName("ban_status")
    public long banStatus;
    @SerializedName("punish_status")
    public String punishStatus;

    public UserInfo() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserInfo)
            return this.equals((UserInfo)that);
        return false;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. Each
     * String follows one rule: both null counts as equal, exactly one null gives false, and
     * otherwise String.equals decides, so a null field never reaches a method call on null.
     */
    public boolean equals(UserInfo that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        // Example: name null here and "a" on the other side makes the OR true and the AND false,
        // so the method returns false before avatarUrl is looked at.
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        boolean this_present_avatarUrl = true && this.isSetAvatarUrl();
        boolean that_present_avatarUrl = true && that.isSetAvatarUrl();
        if (this_present_avatarUrl || that_present_avatarUrl) {
            if (!(this_present_avatarUrl && that_present_avatarUrl))
                return false;
            if (!this.avatarUrl.equals(that.avatarUrl))
                return false;
        }

        // Primitive fields have no unset state, so zero is compared like any other number.
        if (this.sinaUserId != that.sinaUserId)
            return false;

        if (this.tencentUserId != that.tencentUserId)
            return false;

        if (this.userRegisterTime != that.userRegisterTime)
            return false;

        if (this.mediaId != that.mediaId)
            return false;

        if (this.ugcPublishMediaId != that.ugcPublishMediaId)
            return false;

        boolean this_present_userAuthInfo = true && this.isSetUserAuthInfo();
        boolean that_present_userAuthInfo = true && that.isSetUserAuthInfo();
        if (this_present_userAuthInfo || that_present_userAuthInfo) {
            if (!(this_present_userAuthInfo && that_present_userAuthInfo))
                return false;
            if (!this.userAuthInfo.equals(that.userAuthInfo))
                return false;
        }

        if (this.userAuthType != that.userAuthType)
            return false;

        if (this.isExpert != that.isExpert)
            return false;

        if (this.banStatus != that.banStatus)
            return false;

        boolean this_present_punishStatus = true && this.isSetPunishStatus();
        boolean that_present_punishStatus = true && that.isSetPunishStatus();
        if (this_present_punishStatus || that_present_punishStatus) {
            if (!(this_present_punishStatus && that_present_punishStatus))
                return false;
            if (!this.punishStatus.equals(that.punishStatus))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same fields and in the same order as equals, multiplying the
        // running value by 8191 before each addition, so equal objects always hash alike; int
        // overflow wraps silently, which still gives a repeatable value.
        int hashCode = 1;

        // A set field adds one marker constant and a null field adds another, before the field's
        // own hash, so a null still changes the result; with name null the first step gives 1 *
        // 8191 + 524287 = 532478.
        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        hashCode = hashCode * 8191 + ((isSetAvatarUrl()) ? 131071 : 524287);
        if (isSetAvatarUrl())
            hashCode = hashCode * 8191 + avatarUrl.hashCode();

        // TBaseHelper.hashCode from Apache Thrift reduces each long to an int so it can be mixed
        // into the int accumulator.
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(sinaUserId);

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(tencentUserId);

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(userRegisterTime);

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(mediaId);

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(ugcPublishMediaId);

        hashCode = hashCode * 8191 + ((isSetUserAuthInfo()) ? 131071 : 524287);
        if (isSetUserAuthInfo())
            hashCode = hashCode * 8191 + userAuthInfo.hashCode();

        // int fields are added as they are, without a helper.
        hashCode = hashCode * 8191 + userAuthType;

        hashCode = hashCode * 8191 + isExpert;

        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(banStatus);

        hashCode = hashCode * 8191 + ((isSetPunishStatus()) ? 131071 : 524287);
        if (isSetPunishStatus())
            hashCode = hashCode * 8191 + punishStatus.hashCode();

        return hashCode;
    }

    /**
     * Presence means non-null only; an empty string counts as set and takes part in equals and
     * hashCode.
     */
    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetAvatarUrl() {
        return this.avatarUrl != null;
    }

    public boolean isSetUserAuthInfo() {
        return this.userAuthInfo != null;
    }

    public boolean isSetPunishStatus() {
        return this.punishStatus != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fixed UID for Java serialization, so the stream identifier does not change when fields or
     * methods are edited.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
