/*
 * Holds a list of course tab metadata and an int force-update value, filled by Gson. equals and
 * hashCode both cover the two fields. The list goes through List.equals and List.hashCode, so
 * element order and each element's own equality both count.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CourseMetaListData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

    /**
     * meta 列表
     */
  @SerializedName("course_tab_meta")
  public List<CourseTabMeta> courseTabMeta;
  @SerializedName("is_need_force_update")
  public int isNeedForceUpdate;

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CourseMetaListData)
      return this.equals((CourseMetaListData)that);
    return false;
  }

  public boolean equals(CourseMetaListData that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_courseTabMeta = true && this.isSetCourseTabMeta();
    boolean that_present_courseTabMeta = true && that.isSetCourseTabMeta();
    if (this_present_courseTabMeta || that_present_courseTabMeta) {
      if (!(this_present_courseTabMeta && that_present_courseTabMeta))
        return false;
      // Reached only with both lists non-null. Equal lists need the same length and equal
      // CourseTabMeta elements at each position.
      if (!this.courseTabMeta.equals(that.courseTabMeta))
        return false;
    }

    // Compared as a raw int, so any differing value makes the objects unequal even when the lists
    // match.
    if (this.isNeedForceUpdate != that.isNeedForceUpdate)
      return false;

    return true;
  }

  
  /**
   * Example: null list and isNeedForceUpdate 1. h = 1*8191+524287 = 532478, then 532478*8191+1,
   * which overflows and wraps to 66560003.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetCourseTabMeta()) ? 131071 : 524287);
    if (isSetCourseTabMeta())
      hashCode = hashCode * 8191 + this.courseTabMeta.hashCode();

    hashCode = hashCode * 8191 + this.isNeedForceUpdate;

    return hashCode;
  }

  public boolean isSetCourseTabMeta() {
    return this.courseTabMeta != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
