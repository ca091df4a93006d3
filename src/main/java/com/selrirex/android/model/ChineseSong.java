/*
 * Describes one song entry with a key, name, type, content, course info and four int-valued
 * fields, for use with Gson and Java serialization. Reference fields (the two strings,
 * ResourceContent, SongCourseInfo and the boxed canAttendClass) are compared and hashed only when
 * non-null. The int fields always take part: they are compared with != and added to the hash
 * directly. equals and hashCode visit the same nine fields in the same order, so equal songs hash
 * alike. ChineseGallery relies on both methods when comparing and hashing its song list.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChineseSong implements Serializable {
    /**
     * Fixed serialization version; Java serialization checks streams against this constant.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("song_key")
    public String songKey;
    @SerializedName("song_name")
    public String songName;
    /**
     * Plain int, so a missing JSON key becomes 0, and equality cannot tell that apart from an
     * explicit 0.
     */
    @SerializedName("song_type")
    public int songType;
    /**
     * Compared and hashed through ResourceContent's own equals and hashCode; courseInfo works the
     * same way with SongCourseInfo.
     */
    @SerializedName("song_content")
    public ResourceContent songContent;
    @SerializedName("course_info")
    public SongCourseInfo courseInfo;
    @SerializedName("is_lock")
    public int isLock;
    @SerializedName("can_listen_demo")
    public int canListenDemo;
    @SerializedName("is_buy_course")
    public int isBuyCourse;
    /**
     * Boxed, unlike isLock, canListenDemo and isBuyCourse. A null here counts as absent and is
     * unequal to any set value, 0 included.
     */
    @SerializedName("can_attend_class")
    public Integer canAttendClass;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ChineseSong)
            return this.equals((ChineseSong) obj);
        return false;
    }

    /**
     * Walks the fields in declaration order and returns false at the first difference. Reference
     * fields use the presence rule: both null skips the field, one null fails, and both set defers
     * to equals. Int fields bypass that rule because both flags are constant true. For example,
     * two songs equal except isLock 1 versus 0 pass the first five fields and fail at the sixth.
     */
    public boolean equals(ChineseSong chineseSong) {
        if (chineseSong == null) {
            return false;
        }
        if (this == chineseSong) {
            return true;
        }

        boolean this_present_songKey = true && this.isSetSongKey();
        boolean that_present_songKey = true && chineseSong.isSetSongKey();
        if (this_present_songKey || that_present_songKey) {
            if (!(this_present_songKey && that_present_songKey)) {
                return false;
            }
            if (!this.songKey.equals(chineseSong.songKey)) {
                return false;
            }
        }

        boolean this_present_songName = true && this.isSetSongName();
        boolean that_present_songName = true && chineseSong.isSetSongName();
        if (this_present_songName || that_present_songName) {
            if (!(this_present_songName && that_present_songName)) {
                return false;
            }
            if (!this.songName.equals(chineseSong.songName)) {
                return false;
            }
        }

        boolean this_present_songType = true;
        boolean that_present_songType = true;
        if (this_present_songType || that_present_songType) {
            if (!(this_present_songType && that_present_songType)) {
                return false;
            }
            if (this.songType != chineseSong.songType) {
                return false;
            }
        }

        boolean this_present_songContent = true && this.isSetSongContent();
        boolean that_present_songContent = true && chineseSong.isSetSongContent();
        if (this_present_songContent || that_present_songContent) {
            if (!(this_present_songContent && that_present_songContent)) {
                return false;
            }
            if (!this.songContent.equals(chineseSong.songContent)) {
                return false;
            }
        }

        boolean this_present_courseInfo = true && this.isSetCourseInfo();
        boolean that_present_courseInfo = true && chineseSong.isSetCourseInfo();
        if (this_present_courseInfo || that_present_courseInfo) {
            if (!(this_present_courseInfo && that_present_courseInfo)) {
                return false;
            }
            if (!this.courseInfo.equals(chineseSong.courseInfo)) {
                return false;
            }
        }

        boolean this_present_isLock = true;
        boolean that_present_isLock = true;
        if (this_present_isLock || that_present_isLock) {
            if (!(this_present_isLock && that_present_isLock)) {
                return false;
            }
            if (this.isLock != chineseSong.isLock) {
                return false;
            }
        }

        boolean this_present_canListenDemo = true;
        boolean that_present_canListenDemo = true;
        if (this_present_canListenDemo || that_present_canListenDemo) {
            if (!(this_present_canListenDemo && that_present_canListenDemo)) {
                return false;
            }
            if (this.canListenDemo != chineseSong.canListenDemo) {
                return false;
            }
        }

        boolean this_present_isBuyCourse = true;
        boolean that_present_isBuyCourse = true;
        if (this_present_isBuyCourse || that_present_isBuyCourse) {
            if (!(this_present_isBuyCourse && that_present_isBuyCourse)) {
                return false;
            }
            if (this.isBuyCourse != chineseSong.isBuyCourse) {
                return false;
            }
        }

        boolean this_present_canAttendClass = true && this.isSetCanAttendClass();
        boolean that_present_canAttendClass = true && chineseSong.isSetCanAttendClass();
        if (this_present_canAttendClass || that_present_canAttendClass) {
            if (!(this_present_canAttendClass && that_present_canAttendClass)) {
                return false;
            }
            if (!this.canAttendClass.equals(chineseSong.canAttendClass)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetSongKey()) ? 131071 : 524287);
        if (isSetSongKey())
            hashCode = hashCode * 8191 + songKey.hashCode();

        hashCode = hashCode * 8191 + ((isSetSongName()) ? 131071 : 524287);
        if (isSetSongName())
            hashCode = hashCode * 8191 + songName.hashCode();

        hashCode = hashCode * 8191 + songType;

        hashCode = hashCode * 8191 + ((isSetSongContent()) ? 131071 : 524287);
        if (isSetSongContent())
            hashCode = hashCode * 8191 + songContent.hashCode();

        hashCode = hashCode * 8191 + ((isSetCourseInfo()) ? 131071 : 524287);
        if (isSetCourseInfo())
            hashCode = hashCode * 8191 + courseInfo.hashCode();

        hashCode = hashCode * 8191 + isLock;

        hashCode = hashCode * 8191 + canListenDemo;

        hashCode = hashCode * 8191 + isBuyCourse;

        hashCode = hashCode * 8191 + ((isSetCanAttendClass()) ? 131071 : 524287);
        if (isSetCanAttendClass())
            hashCode = hashCode * 8191 + canAttendClass.hashCode();

        return hashCode;
    }

    public boolean isSetSongKey() {
        return this.songKey != null;
    }

    public boolean isSetSongName() {
        return this.songName != null;
    }

    public boolean isSetSongContent() {
        return this.songContent != null;
    }

    public boolean isSetCourseInfo() {
        return this.courseInfo != null;
    }

    /**
     * Only reference fields have an isSet method; the int fields have no absent state to report.
     */
    public boolean isSetCanAttendClass() {
        return this.canAttendClass != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
