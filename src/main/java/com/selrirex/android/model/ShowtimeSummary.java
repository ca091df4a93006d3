/*
 * Holds a summary of one class decoded from JSON under the @SerializedName keys, with public
 * fields that callers read and assign directly. equals and hashCode cover all thirteen instance
 * fields in one shared order, which is their declaration order. Six reference fields (title,
 * gifUrl, classId, lessonName, lessonInfo, moduleName) are null-aware through the isSet helpers.
 * The seven int fields are compared and hashed as raw values.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 课堂概要
 *
 */
@RpcKeep
public class ShowtimeSummary implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class<?> fieldTypeClassRef = FieldType.class;

  /**
   * Matched with String.equals, so any difference in case or whitespace makes two summaries
   * unequal.
   */
  @SerializedName("title")
  public String title;
  /**
   * Null and set are distinguished: a summary with gifUrl null never equals one whose gifUrl is an
   * empty string.
   */
  @SerializedName("gif_url")
  public String gifUrl;
  /**
   * Compared as a string and never parsed, so "07" and "7" are different.
   */
  @SerializedName("class_id")
  public String classId;
  /**
   * Plain int compared by value; a key missing from JSON leaves 0, which equals an explicit 0 on
   * another instance.
   */
  @SerializedName("can_attend_class")
  public int canAttendClass;
  /**
   * Separate from lessonInfo; the two take part in equals and hashCode independently.
   */
  @SerializedName("lesson_name")
  public String lessonName;
  @SerializedName("is_lock")
  public int isLock;
  /**
   * Delegates to LessonInfo.equals and LessonInfo.hashCode when non-null.
   */
  @SerializedName("lesson_info")
  public LessonInfo lessonInfo;
  // 二级模块类型
  @SerializedName("module_type")
  public int moduleType;
  // 模块对应的排序
  @SerializedName("module_seq")
  public int moduleSeq;
  /**
   * Null when absent from JSON, which isSetModuleName reports to both equals and hashCode.
   */
  @SerializedName("module_name")
  public String moduleName;
  /**
   * Kept alongside isDone; the two are compared as separate ints, and no rule here links them.
   */
  @SerializedName("class_finish")
  public int classFinish;
  // 是否看课完成
  @SerializedName("is_done")
  public int isDone;
  @SerializedName("is_buy_course")
  public int isBuyCourse;

  /**
   * Leaves references null and ints 0. Gson calls a no-argument constructor when one exists, so an
   * empty JSON object yields an instance equal to a fresh new ShowtimeSummary().
   */
  public ShowtimeSummary() {
  }

  /**
   * Returns false for null or for any non-ShowtimeSummary; otherwise it uses the typed overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ShowtimeSummary) {
      return this.equals((ShowtimeSummary) that);
    }
    return false;
  }

  /**
   * Walks the fields in declaration order and stops at the first difference. Example: two
   * summaries with equal strings but isLock 0 and 1 pass the first five checks and fail at isLock.
   * If lessonName is null on one side and "L1" on the other, they fail at the lessonName check
   * instead.
   */
  public boolean equals(ShowtimeSummary that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title)) {
        return false;
      }
      if (!this.title.equals(that.title)) {
        return false;
      }
    }

    boolean this_present_gifUrl = true && this.isSetGifUrl();
    boolean that_present_gifUrl = true && that.isSetGifUrl();
    if (this_present_gifUrl || that_present_gifUrl) {
      if (!(this_present_gifUrl && that_present_gifUrl)) {
        return false;
      }
      if (!this.gifUrl.equals(that.gifUrl)) {
        return false;
      }
    }

    boolean this_present_classId = true && this.isSetClassId();
    boolean that_present_classId = true && that.isSetClassId();
    if (this_present_classId || that_present_classId) {
      if (!(this_present_classId && that_present_classId)) {
        return false;
      }
      if (!this.classId.equals(that.classId)) {
        return false;
      }
    }

    boolean this_present_canAttendClass = true;
    boolean that_present_canAttendClass = true;
    if (this_present_canAttendClass || that_present_canAttendClass) {
      if (!(this_present_canAttendClass && that_present_canAttendClass)) {
        return false;
      }
      if (this.canAttendClass != that.canAttendClass) {
        return false;
      }
    }

    boolean this_present_lessonName = true && this.isSetLessonName();
    boolean that_present_lessonName = true && that.isSetLessonName();
    if (this_present_lessonName || that_present_lessonName) {
      if (!(this_present_lessonName && that_present_lessonName)) {
        return false;
      }
      if (!this.lessonName.equals(that.lessonName)) {
        return false;
      }
    }

    boolean this_present_isLock = true;
    boolean that_present_isLock = true;
    if (this_present_isLock || that_present_isLock) {
      if (!(this_present_isLock && that_present_isLock)) {
        return false;
      }
      if (this.isLock != that.isLock) {
        return false;
      }
    }

    boolean this_present_lessonInfo = true && this.isSetLessonInfo();
    boolean that_present_lessonInfo = true && that.isSetLessonInfo();
    if (this_present_lessonInfo || that_present_lessonInfo) {
      if (!(this_present_lessonInfo && that_present_lessonInfo)) {
        return false;
      }
      if (!this.lessonInfo.equals(that.lessonInfo)) {
        return false;
      }
    }

    boolean this_present_moduleType = true;
    boolean that_present_moduleType = true;
    if (this_present_moduleType || that_present_moduleType) {
      if (!(this_present_moduleType && that_present_moduleType)) {
        return false;
      }
      if (this.moduleType != that.moduleType) {
        return false;
      }
    }

    boolean this_present_moduleSeq = true;
    boolean that_present_moduleSeq = true;
    if (this_present_moduleSeq || that_present_moduleSeq) {
      if (!(this_present_moduleSeq && that_present_moduleSeq)) {
        return false;
      }
      if (this.moduleSeq != that.moduleSeq) {
        return false;
      }
    }

    boolean this_present_moduleName = true && this.isSetModuleName();
    boolean that_present_moduleName = true && that.isSetModuleName();
    if (this_present_moduleName || that_present_moduleName) {
      if (!(this_present_moduleName && that_present_moduleName)) {
        return false;
      }
      if (!this.moduleName.equals(that.moduleName)) {
        return false;
      }
    }

    boolean this_present_classFinish = true;
    boolean that_present_classFinish = true;
    if (this_present_classFinish || that_present_classFinish) {
      if (!(this_present_classFinish && that_present_classFinish)) {
        return false;
      }
      if (this.classFinish != that.classFinish) {
        return false;
      }
    }

    boolean this_present_isDone = true;
    boolean that_present_isDone = true;
    if (this_present_isDone || that_present_isDone) {
      if (!(this_present_isDone && that_present_isDone)) {
        return false;
      }
      if (this.isDone != that.isDone) {
        return false;
      }
    }

    boolean this_present_isBuyCourse = true;
    boolean that_present_isBuyCourse = true;
    if (this_present_isBuyCourse || that_present_isBuyCourse) {
      if (!(this_present_isBuyCourse && that_present_isBuyCourse)) {
        return false;
      }
      if (this.isBuyCourse != that.isBuyCourse) {
        return false;
      }
    }

    return true;
  }

  /**
   * Uses the same fold as equals' field order: multiply by 8191, then add a marker (131071 set,
   * 524287 null) and the field hash for references, or the raw value for ints. Example: with title
   * and gifUrl both null, the hash goes from 1 to 532478. Then 532478*8191 overflows and wraps to
   * 66560002, and adding 524287 gives 67084289.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle()) {
      hashCode = hashCode * 8191 + title.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetGifUrl()) ? 131071 : 524287);
    if (isSetGifUrl()) {
      hashCode = hashCode * 8191 + gifUrl.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetClassId()) ? 131071 : 524287);
    if (isSetClassId()) {
      hashCode = hashCode * 8191 + classId.hashCode();
    }

    hashCode = hashCode * 8191 + canAttendClass;

    hashCode = hashCode * 8191 + ((isSetLessonName()) ? 131071 : 524287);
    if (isSetLessonName()) {
      hashCode = hashCode * 8191 + lessonName.hashCode();
    }

    hashCode = hashCode * 8191 + isLock;

    hashCode = hashCode * 8191 + ((isSetLessonInfo()) ? 131071 : 524287);
    if (isSetLessonInfo()) {
      hashCode = hashCode * 8191 + lessonInfo.hashCode();
    }

    hashCode = hashCode * 8191 + moduleType;

    hashCode = hashCode * 8191 + moduleSeq;

    hashCode = hashCode * 8191 + ((isSetModuleName()) ? 131071 : 524287);
    if (isSetModuleName()) {
      hashCode = hashCode * 8191 + moduleName.hashCode();
    }

    hashCode = hashCode * 8191 + classFinish;

    hashCode = hashCode * 8191 + isDone;

    hashCode = hashCode * 8191 + isBuyCourse;

    return hashCode;
  }

  /**
   * Shared null test; an empty string counts as set.
   */
  public boolean isSetTitle() {
    return this.title != null;
  }

  public boolean isSetGifUrl() {
    return this.gifUrl != null;
  }

  public boolean isSetClassId() {
    return this.classId != null;
  }

  public boolean isSetLessonName() {
    return this.lessonName != null;
  }

  public boolean isSetLessonInfo() {
    return this.lessonInfo != null;
  }

  public boolean isSetModuleName() {
    return this.moduleName != null;
  }

  /**
   * Delegates to Object.clone, so any CloneNotSupportedException reaches the caller.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
