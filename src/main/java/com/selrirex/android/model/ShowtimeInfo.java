/*
 * Holds the detail payload for one class: a resource list carried as a raw JSON string, a nested
 * StudyWork object and an int flag, all decoded through the @SerializedName keys. equals and
 * hashCode use these three fields in the same order. A null string or object counts as absent, so
 * two nulls match, while null against a set value does not. The isSet helpers supply the null test
 * that both methods share.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 课堂详细信息
 *
 */
@RpcKeep
public class ShowtimeInfo implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class<?> fieldTypeClassRef = FieldType.class;
  // 资源列表对应的JSON数据
  @SerializedName("resource_json_data")
  public String resourceJsonData;
  /**
   * Compared and hashed through StudyWork's own equals and hashCode when non-null.
   */
  @SerializedName("study_work")
  public StudyWork studyWork;
  //展示分享标签
  @SerializedName("show_share_tag")
  public int showShareTag;

  public ShowtimeInfo() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ShowtimeInfo) {
      return this.equals((ShowtimeInfo) that);
    }
    return false;
  }

  /**
   * Returns false at the first mismatch. resourceJsonData is compared as plain text, so two JSON
   * strings with the same content but different spacing or key order are unequal.
   */
  public boolean equals(ShowtimeInfo that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_resourceJsonData = true && this.isSetResourceJsonData();
    boolean that_present_resourceJsonData = true && that.isSetResourceJsonData();
    if (this_present_resourceJsonData || that_present_resourceJsonData) {
      if (!(this_present_resourceJsonData && that_present_resourceJsonData)) {
        return false;
      }
      if (!this.resourceJsonData.equals(that.resourceJsonData)) {
        return false;
      }
    }

    boolean this_present_studyWork = true && this.isSetStudyWork();
    boolean that_present_studyWork = true && that.isSetStudyWork();
    if (this_present_studyWork || that_present_studyWork) {
      if (!(this_present_studyWork && that_present_studyWork)) {
        return false;
      }
      if (!this.studyWork.equals(that.studyWork)) {
        return false;
      }
    }

    boolean this_present_showShareTag = true;
    boolean that_present_showShareTag = true;
    if (this_present_showShareTag || that_present_showShareTag) {
      if (!(this_present_showShareTag && that_present_showShareTag)) {
        return false;
      }

      if (this.showShareTag != that.showShareTag) {
        return false;
      }
    }

    return true;
  }

  /**
   * Starts at 1, multiplies by 8191 per field, and adds 131071 for a set reference or 524287 for a
   * null one. With both references null and showShareTag 0, the result is
   * ((1*8191+524287)*8191+524287)*8191, wrapped to int.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetResourceJsonData()) ? 131071 : 524287);
    if (isSetResourceJsonData()) {
      hashCode = hashCode * 8191 + resourceJsonData.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetStudyWork()) ? 131071 : 524287);
    if (isSetStudyWork()) {
      hashCode = hashCode * 8191 + studyWork.hashCode();
    }

    hashCode = hashCode * 8191  + showShareTag;

    return hashCode;
  }

  public boolean isSetResourceJsonData() {
    return this.resourceJsonData != null;
  }

  public boolean isSetStudyWork() {
    return this.studyWork != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
