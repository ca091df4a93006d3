/*
 * Describes one user-profile entry: a subject name, an avatar, an int sex code, English and
 * Chinese names each paired with an int show flag, a birthday stored as a long, and an int
 * selected flag. Gson binds the snake_case JSON keys to these fields. The same class is held on
 * its own by UserInfoCompletePage and as list elements by UserInfoSelectionPage. Its equals and
 * hashCode therefore decide how those two classes compare.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInfoPageItem implements Serializable {
    @SerializedName("subject_name")
    public String subjectName;
    public String avatar;
    public int sex;
    @SerializedName("english_name")
    public String englishName;
    @SerializedName("show_english_name")
    public int showEnglishName;
    @SerializedName("chinese_name")
    public String chineseName;
    @SerializedName("show_chinese_name")
    public int showChineseName;
    public long birthday;
    public int selected;

    public UserInfoPageItem() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserInfoPageItem)
            return this.equals((UserInfoPageItem)that);
        return false;
    }

    /**
     * Walks all nine fields in declaration order and returns false at the first mismatch. The four
     * String fields use the null-aware rule: both null is equal, one null is unequal, and
     * otherwise String.equals decides. sex, the two show flags, birthday and selected compare by
     * value.
     */
    public boolean equals(UserInfoPageItem that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_subjectName = true && this.isSetSubjectName();
        boolean that_present_subjectName = true && that.isSetSubjectName();
        if (this_present_subjectName || that_present_subjectName) {
            if (!(this_present_subjectName && that_present_subjectName))
                return false;
            if (!this.subjectName.equals(that.subjectName))
                return false;
        }

        boolean this_present_avatar = true && this.isSetAvatar();
        boolean that_present_avatar = true && that.isSetAvatar();
        if (this_present_avatar || that_present_avatar) {
            if (!(this_present_avatar && that_present_avatar))
                return false;
            if (!this.avatar.equals(that.avatar))
                return false;
        }

        if (this.sex != that.sex)
            return false;

        boolean this_present_englishName = true && this.isSetEnglishName();
        boolean that_present_englishName = true && that.isSetEnglishName();
        if (this_present_englishName || that_present_englishName) {
            if (!(this_present_englishName && that_present_englishName))
                return false;
            if (!this.englishName.equals(that.englishName))
                return false;
        }

        // The show flag is compared separately from the name, so two items with the same English
        // name but different flags are unequal, and so are two items with null names and different
        // flags.
        if (this.showEnglishName != that.showEnglishName)
            return false;

        boolean this_present_chineseName = true && this.isSetChineseName();
        boolean that_present_chineseName = true && that.isSetChineseName();
        if (this_present_chineseName || that_present_chineseName) {
            if (!(this_present_chineseName && that_present_chineseName))
                return false;
            if (!this.chineseName.equals(that.chineseName))
                return false;
        }

        if (this.showChineseName != that.showChineseName)
            return false;

        if (this.birthday != that.birthday)
            return false;

        if (this.selected != that.selected)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same nine fields as equals, in the same order, so equal items always hash
        // alike.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetSubjectName()) ? 131071 : 524287);
        if (isSetSubjectName())
            hashCode = hashCode * 8191 + subjectName.hashCode();

        hashCode = hashCode * 8191 + ((isSetAvatar()) ? 131071 : 524287);
        if (isSetAvatar())
            hashCode = hashCode * 8191 + avatar.hashCode();

        hashCode = hashCode * 8191 + sex;

        hashCode = hashCode * 8191 + ((isSetEnglishName()) ? 131071 : 524287);
        if (isSetEnglishName())
            hashCode = hashCode * 8191 + englishName.hashCode();

        hashCode = hashCode * 8191 + showEnglishName;

        hashCode = hashCode * 8191 + ((isSetChineseName()) ? 131071 : 524287);
        if (isSetChineseName())
            hashCode = hashCode * 8191 + chineseName.hashCode();

        hashCode = hashCode * 8191 + showChineseName;

        // birthday is a long and goes through Thrift's helper to become an int; the int fields
        // before and after it are added directly.
        hashCode = hashCode * 8191 + org.apache.thrift.TBaseHelper.hashCode(birthday);

        hashCode = hashCode * 8191 + selected;

        return hashCode;
    }

    /**
     * Set means non-null, so an empty subjectName still counts as present.
     */
    public boolean isSetSubjectName() {
        return this.subjectName != null;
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

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
