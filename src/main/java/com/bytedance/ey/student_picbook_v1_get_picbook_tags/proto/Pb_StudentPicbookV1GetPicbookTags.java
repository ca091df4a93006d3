/*
 * Describes the picture-book tag data as a two-level tree: a list of age groups, each with its own
 * list of themes, plus a current age tag and an int named locateAwardPicbook. The request type has
 * no fields, and the response wraps the tree with errNo, errTips and ts in the same envelope shape
 * as the list endpoint. Every class compares and hashes all of its fields in declaration order, so
 * equality of a response descends through data, each AgeInfo and each ThemeInfo. Lists are
 * compared and hashed by position, so the same tags in another order give unequal objects.
 */
package com.bytedance.ey.student_picbook_v1_get_picbook_tags.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentPicbookV1GetPicbookTags {

  /**
   * Leaf of the tag tree: a theme identified by an int tag, with a text label.
   */
  @RpcKeep
  public static final class ThemeInfo implements Serializable, Cloneable {

    /**
     * A fixed id keeps Java serialization from deriving one from the class shape, so field changes
     * do not alter it.
     */
    private static final long serialVersionUID = 0L;
    // 主题 tag
    @SerializedName("theme_tag")
    @RpcFieldTag(Wb = 1)
    public int themeTag;

    // 主题名
    @SerializedName("theme_text")
    @RpcFieldTag(Wb = 2)
    public String themeText;

    /**
     * Compares the tag as an int, then the text with String.equals, so any difference in case or
     * whitespace makes two themes unequal; a null text matches only a null.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof ThemeInfo)) {
        return super.equals(other);
      }
      ThemeInfo that = (ThemeInfo) other;
      if (this.themeTag != that.themeTag) {
        return false;
      }
      if (this.themeText == null) {
        if (that.themeText != null) {
          return false;
        }
      } else if (!this.themeText.equals(that.themeText)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example themeTag 3 with a null text gives 31*3+0 = 93.
      int __result = 0;
      __result = 31 * __result + themeTag;
      __result = 31 * __result + (themeText == null ? 0 : themeText.hashCode());
      return __result;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }


  /**
   * Middle level of the tag tree: one age group with the themes nested under it.
   */
  @RpcKeep
  public static final class AgeInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    // 年龄段 tag
    @SerializedName("age_tag")
    @RpcFieldTag(Wb = 1)
    public int ageTag;

    // 年龄段 text
    @SerializedName("age_text")
    @RpcFieldTag(Wb = 2)
    public String ageText;

    // 主题列表
    @SerializedName("theme_info_list")
    @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
    public List<ThemeInfo> themeInfoList;

    /**
     * Compares ageTag, ageText and then themeInfoList; the list check calls ThemeInfo.equals pair
     * by pair in order, so reordering the themes breaks equality.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof AgeInfo)) {
        return super.equals(other);
      }
      AgeInfo that = (AgeInfo) other;
      if (this.ageTag != that.ageTag) {
        return false;
      }
      if (this.ageText == null) {
        if (that.ageText != null) {
          return false;
        }
      } else if (!this.ageText.equals(that.ageText)) {
        return false;
      }
      if (this.themeInfoList == null) {
        if (that.themeInfoList != null) {
          return false;
        }
      } else if (!this.themeInfoList.equals(that.themeInfoList)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With ageTag 1 and both ageText and themeInfoList null: 1, then 31, then 961.
      int __result = 0;
      __result = 31 * __result + ageTag;
      __result = 31 * __result + (ageText == null ? 0 : ageText.hashCode());
      __result = 31 * __result + (themeInfoList == null ? 0 : themeInfoList.hashCode());
      return __result;
    }


    /**
     * Shallow copy: the clone and the original share one themeInfoList and the same ThemeInfo
     * objects.
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }


  @RpcKeep
  public static final class StudentPicbookV1GetPicbookTags implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    // 年龄列表
    @SerializedName("age_info_list")
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    public List<AgeInfo> ageInfoList;

    // 当前年龄
    @SerializedName("current_age_tag")
    @RpcFieldTag(Wb = 2)
    public int currentAgeTag;

    @SerializedName("locate_award_picbook")
    @RpcFieldTag(Wb = 3)
    public int locateAwardPicbook;

    /**
     * currentAgeTag is only compared as an int; nothing checks that it matches an ageTag found in
     * ageInfoList.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentPicbookV1GetPicbookTags)) {
        return super.equals(other);
      }
      StudentPicbookV1GetPicbookTags that = (StudentPicbookV1GetPicbookTags) other;
      if (this.ageInfoList == null) {
        if (that.ageInfoList != null) {
          return false;
        }
      } else if (!this.ageInfoList.equals(that.ageInfoList)) {
        return false;
      }
      if (this.currentAgeTag != that.currentAgeTag) {
        return false;
      }
      if (this.locateAwardPicbook != that.locateAwardPicbook) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The list is hashed first here because it is declared first; an empty list hashes to 1
      // under List.hashCode, so an empty list and a null list give different results.
      int __result = 0;
      __result = 31 * __result + (ageInfoList == null ? 0 : ageInfoList.hashCode());
      __result = 31 * __result + currentAgeTag;
      __result = 31 * __result + locateAwardPicbook;
      return __result;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }


  /**
   * Has no fields, so any two instances are equal and all of them hash to 0, which keeps equals
   * and hashCode consistent.
   */
  @RpcKeep
  public static final class StudentPicbookV1GetPicbookTagsRequest implements Serializable,
      Cloneable {

    private static final long serialVersionUID = 0L;
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentPicbookV1GetPicbookTagsRequest)) {
        return super.equals(other);
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 0;
      return __result;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }


  @RpcKeep
  public static final class StudentPicbookV1GetPicbookTagsResponse implements Serializable,
      Cloneable {

    private static final long serialVersionUID = 0L;
    // 错误码
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    // 错误提示
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    // 时间戳
    @RpcFieldTag(Wb = 3)
    public long ts;

    // 返回数据
    @RpcFieldTag(Wb = 4)
    public StudentPicbookV1GetPicbookTags data;

    /**
     * Compares errNo, errTips, ts and then data, the last check recursing through
     * StudentPicbookV1GetPicbookTags, AgeInfo and ThemeInfo.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentPicbookV1GetPicbookTagsResponse)) {
        return super.equals(other);
      }
      StudentPicbookV1GetPicbookTagsResponse that = (StudentPicbookV1GetPicbookTagsResponse) other;
      if (this.errNo != that.errNo) {
        return false;
      }
      if (this.errTips == null) {
        if (that.errTips != null) {
          return false;
        }
      } else if (!this.errTips.equals(that.errTips)) {
        return false;
      }
      if (this.ts != that.ts) {
        return false;
      }
      if (this.data == null) {
        if (that.data != null) {
          return false;
        }
      } else if (!this.data.equals(that.data)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 0;
      __result = 31 * __result + errNo;
      __result = 31 * __result + (errTips == null ? 0 : errTips.hashCode());
      // Same high-and-low XOR fold of the long timestamp as Long.hashCode, so ts values differing
      // only in their upper 32 bits can still collide.
      __result = 31 * __result + (int)(ts ^ (ts >>> 32));
      __result = 31 * __result + (data == null ? 0 : data.hashCode());
      return __result;
    }


    /**
     * Shallow copy: the clone and the original share one data object, so a change to
     * data.ageInfoList made through either is seen through both.
     */
    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

}
