/*
 * Holds a user's profile fields (avatar, sex, English and Chinese names, birthday, student id, a
 * list of UserBuyInfo and a PopupInfo), with Gson keys given by annotation where the JSON name
 * differs from the field. equals and hashCode walk the same eight fields in the same order. The
 * six reference fields use an isSet null check as their presence flag, while sex and birthday are
 * primitives compared directly. Nested objects and list elements contribute through their own
 * equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentUserV1PersonalInfo implements Serializable {

    public String avatar;

    /**
     * Primitive, so it defaults to 0 and has no presence flag; an unset value and 0 are
     * indistinguishable.
     */
    public int sex;

    @SerializedName("english_name")
    public String englishName;

    @SerializedName("chinese_name")
    public String chineseName;

    /**
     * Like sex, always compared, with 0 as the default; its unit is not fixed by this class.
     */
    public long birthday;

    /**
     * A null list counts as absent, but an empty list is set, so null on one side and an empty
     * list on the other make two objects unequal.
     */
    @SerializedName("buy_info_list")
    public List<UserBuyInfo> buyInfoList;

    @SerializedName("user_info_popup")
    public PopupInfo userInfoPopup;

    @SerializedName("student_id")
    public String studentId;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1PersonalInfo() {
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1PersonalInfo)
            return equals((EnlightenmentUserV1PersonalInfo) _that);
        return false;
    }

    public boolean equals(EnlightenmentUserV1PersonalInfo _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // Each presence pair below follows one pattern: absent on both sides passes, absent on one
        // side fails, present on both compares by value. A null avatar against an empty string is
        // therefore a mismatch.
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
        boolean this_present_buyInfoList = isSetBuyInfoList();
        boolean that_present_buyInfoList = _that.isSetBuyInfoList();
        // List equality is element by element in order under the java.util.List contract, so the
        // same purchases in another order make the objects unequal.
        if ((this_present_buyInfoList || that_present_buyInfoList)) {
            if (!(this_present_buyInfoList && that_present_buyInfoList))
                return false;
            if (!this.buyInfoList.equals(_that.buyInfoList))
                return false;
        }

        boolean this_present_userInfoPopup = isSetUserInfoPopup();
        boolean that_present_userInfoPopup = _that.isSetUserInfoPopup();
        if ((this_present_userInfoPopup || that_present_userInfoPopup)) {
            if (!(this_present_userInfoPopup && that_present_userInfoPopup))
                return false;
            if (!this.userInfoPopup.equals(_that.userInfoPopup))
                return false;
        }

        boolean this_present_studentId = isSetStudentId();
        boolean that_present_studentId = _that.isSetStudentId();
        if ((this_present_studentId || that_present_studentId)) {
            if (!(this_present_studentId && that_present_studentId))
                return false;
            if (!this.studentId.equals(_that.studentId))
                return false;
        }

        return true;
    }

    /**
     * Starts at 1 and, per field, multiplies by 8191 and adds either a presence marker (131071
     * set, 524287 null) followed by the field hash, or the primitive's value; int overflow wraps
     * silently. Adding a marker even for null fields keeps a null avatar and an empty one, whose
     * String hash is 0, from contributing the same amount.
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

        // birthday is a long, so Thrift's TBaseHelper folds it to an int before it is mixed in;
        // sex, an int, is added as is.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(birthday);

        hashCode = hashCode * 8191 + ((isSetBuyInfoList()) ? 131071 : 524287);
        if (isSetBuyInfoList())
            hashCode = hashCode * 8191 + buyInfoList.hashCode();

        hashCode = hashCode * 8191 + ((isSetUserInfoPopup()) ? 131071 : 524287);
        if (isSetUserInfoPopup())
            hashCode = hashCode * 8191 + userInfoPopup.hashCode();

        hashCode = hashCode * 8191 + ((isSetStudentId()) ? 131071 : 524287);
        if (isSetStudentId())
            hashCode = hashCode * 8191 + studentId.hashCode();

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


    public boolean isSetBuyInfoList() {
        return this.buyInfoList != null;
    }


    public boolean isSetUserInfoPopup() {
        return this.userInfoPopup != null;
    }


    public boolean isSetStudentId() {
        return this.studentId != null;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
