/*
 * Holds one class entry decoded from JSON, with each public field filled under its @SerializedName
 * key and read or assigned directly by callers. equals and hashCode work as a pair over the same
 * thirteen instance fields, in declaration order. A String or LessonInfo field that is null counts
 * as absent: two absent values match, one absent and one set do not, and two set values are
 * compared by their own equals. Every int field is compared and hashed by its raw value. The isSet
 * methods are the single null test that both rely on.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 课堂列表
 *
 */
@RpcKeep
public class ShowTime implements Serializable {

  /**
   * Fixed serialization version; a stream written with a different value fails to deserialize with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 0L;
  private static Class<?> fieldTypeClassRef = FieldType.class;
  // 课程名称
  @SerializedName("title")
  public String title;
  // show picture
  @SerializedName("cover")
  public String cover;
  /**
   * Compared and hashed as a plain string, so null is treated as absent rather than as an error.
   */
  @SerializedName("class_id")
  public String classId;
  // 是否看课完成
  @SerializedName("is_done")
  public int isDone;
  // 是否锁定
  @SerializedName("is_lock")
  public int isLock;
  // 是否已购买课程
  @SerializedName("is_buy_course")
  public int isBuyCourse;
  // 是否有资格学习该课程
  @SerializedName("can_attend_class")
  public int canAttendClass;
  /**
   * Compared and hashed through LessonInfo's own equals and hashCode, so a change there also
   * changes equality of this class.
   */
  @SerializedName("lesson_info")
  public LessonInfo lessonInfo;
  // 二级模块类型
  @SerializedName("module_type")
  public int moduleType;
  // 模块对应的排序
  @SerializedName("module_seq")
  public int moduleSeq;
  // 模块名称
  @SerializedName("module_name")
  public String moduleName;
  // 课程完成标识
  @SerializedName("class_finish")
  public int classFinish;
  // 课程链接
  @SerializedName("sale_url")
  public String saleUrl;

  /**
   * Leaves every String and LessonInfo field null and every int field 0 until a deserializer or
   * caller assigns them. Gson uses a no-argument constructor when one exists, so JSON keys that
   * are absent keep these defaults.
   */
  public ShowTime() {
  }

  /**
   * Returns false for null and for any object that is not a ShowTime; otherwise it hands off to
   * the typed overload below.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ShowTime) {
      return this.equals((ShowTime) that);
    }
    return false;
  }

  /**
   * Compares field by field and returns false at the first difference. For each reference field,
   * neither set passes, exactly one set fails, and both set compares with equals. For example,
   * title null on both sides passes, while title "A" against null fails. The int presence flags
   * are fixed to true, so int fields are always compared by value, and a 0 left by a missing JSON
   * key matches an explicit 0.
   */
  public boolean equals(ShowTime that) {
    if (that == null) {
      return false;
    }

    // Skips the field checks when both references are the same instance.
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

    boolean this_present_cover = true && this.isSetCover();
    boolean that_present_cover = true && that.isSetCover();
    if (this_present_cover || that_present_cover) {
      if (!(this_present_cover && that_present_cover)) {
        return false;
      }
      if (!this.cover.equals(that.cover)) {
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

    // Presence is constant for primitive fields, so only the value comparison below can fail.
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

    boolean this_present_saleUrl = true && this.isSetSaleUrl();
    boolean that_present_saleUrl = true && that.isSetSaleUrl();
    if (this_present_saleUrl || that_present_saleUrl) {
      if (!(this_present_saleUrl && that_present_saleUrl)) {
        return false;
      }
      if (!this.saleUrl.equals(that.saleUrl)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Folds the fields in the order equals checks them, multiplying by 8191 at each step with silent
   * int wraparound. Each reference field first adds 131071 when set or 524287 when null, then adds
   * its own hash if set. Example: with title null, the first step gives 1*8191+524287 = 532478.
   * With title set, it gives 139262, which is multiplied by 8191 (1140695042) before
   * title.hashCode() is added. Int fields are added directly.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle()) {
      hashCode = hashCode * 8191 + title.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetCover()) ? 131071 : 524287);
    if (isSetCover()) {
      hashCode = hashCode * 8191 + cover.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetClassId()) ? 131071 : 524287);
    if (isSetClassId()) {
      hashCode = hashCode * 8191 + classId.hashCode();
    }

    hashCode = hashCode * 8191 + isDone;

    hashCode = hashCode * 8191 + isLock;

    hashCode = hashCode * 8191 + isBuyCourse;

    hashCode = hashCode * 8191 + canAttendClass;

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

    hashCode = hashCode * 8191 + ((isSetSaleUrl()) ? 131071 : 524287);
    if (isSetSaleUrl()) {
      hashCode = hashCode * 8191 + saleUrl.hashCode();
    }

    return hashCode;
  }

  /**
   * Null test shared by equals and hashCode; an empty string counts as set.
   */
  public boolean isSetTitle() {
    return this.title != null;
  }

  public boolean isSetCover() {
    return this.cover != null;
  }

  public boolean isSetClassId() {
    return this.classId != null;
  }

  public boolean isSetLessonInfo() {
    return this.lessonInfo != null;
  }

  public boolean isSetModuleName() {
    return this.moduleName != null;
  }

  public boolean isSetSaleUrl() {
    return this.saleUrl != null;
  }

  /**
   * Delegates to Object.clone, so any CloneNotSupportedException it raises goes to the caller.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
