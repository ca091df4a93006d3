/*
 * Wraps an int show value and a list of subject course entries, both filled by Gson. equals and
 * hashCode cover both fields by value, with the list handled by List.equals and List.hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CourseInfoPage implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 是否展示
     */
  public int show;
    /**
     * 科目课程列表
     */
  @SerializedName("subject_list")
  public List<SubjectCourseInfo> subjectList;

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CourseInfoPage)
      return this.equals((CourseInfoPage)that);
    return false;
  }

  public boolean equals(CourseInfoPage that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // show has no @SerializedName, so Gson's default naming reads it from the key show. It is
    // compared as a raw int.
    if (this.show != that.show)
      return false;

    // List.equals is order-sensitive and compares element by element using SubjectCourseInfo's
    // equals. A null list and an empty list are not equal.
    boolean this_present_subjectList = true && this.isSetSubjectList();
    boolean that_present_subjectList = true && that.isSetSubjectList();
    if (this_present_subjectList || that_present_subjectList) {
      if (!(this_present_subjectList && that_present_subjectList))
        return false;
      if (!this.subjectList.equals(that.subjectList))
        return false;
    }

    return true;
  }

  
  /**
   * Example: show 1 and a null list. h = 1*8191+1 = 8192, then 8192*8191+524287 = 67624959.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.show;

    hashCode = hashCode * 8191 + ((isSetSubjectList()) ? 131071 : 524287);
    if (isSetSubjectList())
      hashCode = hashCode * 8191 + this.subjectList.hashCode();

    return hashCode;
  }

  public boolean isSetSubjectList() {
    return this.subjectList != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
