/*
 * Combines the BizCommonParam and AgwCommonParam pair with the profile fields avatar, sex,
 * englishName, chineseName and birthday, mapped to JSON keys by annotation or field name. equals
 * and hashCode go through the profile fields first and the two common params last, in the same
 * order as each other. The four reference fields are null-aware via their isSet methods; sex and
 * birthday are primitives compared by value with no absent state. The profile fields mirror those
 * in EnlightenmentUserV1PersonalInfo, but each class checks instanceof of its own type, so
 * instances of the two are never equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1SubmitPersonalInfoRequest implements Serializable {

    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public String avatar;

    /**
     * Primitive with default 0, so omitting it cannot be told apart from sending 0; equals and
     * hashCode treat both the same.
     */
    public int sex;

    @SerializedName("english_name")
    public String englishName;

    @SerializedName("chinese_name")
    public String chineseName;

    /**
     * Compared with != and hashed through TBaseHelper, so the full 64-bit value counts for
     * equality while the hash sees a folded int.
     */
    public long birthday;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1SubmitPersonalInfoRequest() {
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1SubmitPersonalInfoRequest)
            return equals((EnlightenmentUserV1SubmitPersonalInfoRequest) _that);
        return false;
    }

    /**
     * Stops at the first mismatch in the order avatar, sex, englishName, chineseName, birthday,
     * bizCommonParam, agwCommonParam; the order affects only how soon it stops.
     */
    public boolean equals(EnlightenmentUserV1SubmitPersonalInfoRequest _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // Presence rule for every reference field below: both null passes, one null fails before
        // the dereference, and both set compares by equals. So a null avatar and an empty avatar
        // string differ.
        boolean this_present_avatar = isSetAvatar();
        boolean that_present_avatar = _that.isSetAvatar();
        if ((this_present_avatar || that_present_avatar)) {
            if (!(this_present_avatar && that_present_avatar))
                return false;
            if (!this.avatar.equals(_that.avatar))
                return false;
        }

        if (this.sex != _that.sex) {
            return false;
        }
        boolean this_present_englishName = isSetEnglishName();
        boolean that_present_englishName = _that.isSetEnglishName();
        if ((this_present_englishName || that_present_englishName)) {
            if (!(this_present_englishName && that_present_englishName))
                return false;
            if (!this.englishName.equals(_that.englishName))
                return false;
        }

        boolean this_present_chineseName = isSetChineseName();
        boolean that_present_chineseName = _that.isSetChineseName();
        if ((this_present_chineseName || that_present_chineseName)) {
            if (!(this_present_chineseName && that_present_chineseName))
                return false;
            if (!this.chineseName.equals(_that.chineseName))
                return false;
        }

        if (this.birthday != _that.birthday) {
            return false;
        }
        boolean this_present_bizCommonParam = isSetBizCommonParam();
        boolean that_present_bizCommonParam = _that.isSetBizCommonParam();
        if ((this_present_bizCommonParam || that_present_bizCommonParam)) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(_that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = isSetAgwCommonParam();
        boolean that_present_agwCommonParam = _that.isSetAgwCommonParam();
        if ((this_present_agwCommonParam || that_present_agwCommonParam)) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(_that.agwCommonParam))
                return false;
        }

        return true;
    }

    /**
     * Seven steps in the same order as equals, with int overflow wrapping. Each later step
     * multiplies the running value by 8191, so a change in an early field such as avatar passes
     * through every later step, while a change in agwCommonParam alters only the last additions.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetAvatar()) ? 131071 : 524287);
        if (isSetAvatar())
            hashCode = hashCode * 8191 + avatar.hashCode();

        hashCode = hashCode * 8191 + sex;

        hashCode = hashCode * 8191 + ((isSetEnglishName()) ? 131071 : 524287);
        if (isSetEnglishName())
            hashCode = hashCode * 8191 + englishName.hashCode();

        hashCode = hashCode * 8191 + ((isSetChineseName()) ? 131071 : 524287);
        if (isSetChineseName())
            hashCode = hashCode * 8191 + chineseName.hashCode();

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(birthday);

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }


    public boolean isSetAvatar() {
        return this.avatar != null;
    }


    public boolean isSetEnglishName() {
        return this.englishName != null;
    }


    public boolean isSetChineseName() {
        return this.chineseName != null;
    }


    /**
     * Checked by equals and hashCode after the profile fields; this class treats both common
     * params as optional.
     */
    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }


    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
