/*
 * Carries a course feature label: an int show value plus the label text and its color text, all
 * filled by Gson. equals checks the int and then each string with the null-aware rule these models
 * share. hashCode mixes the same three fields in the same order, so equal instances hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CourseFeatureInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("show_course_feature")
  public int showCourseFeature;
  @SerializedName("course_feature")
  public String courseFeature;
  @SerializedName("course_feature_color")
  public String courseFeatureColor;

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CourseFeatureInfo)
      return this.equals((CourseFeatureInfo)that);
    return false;
  }

  public boolean equals(CourseFeatureInfo that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The int is compared as a raw value, so any two different numbers make instances unequal, not
    // only zero against nonzero.
    if (this.showCourseFeature != that.showCourseFeature)
      return false;

    boolean this_present_courseFeature = true && this.isSetCourseFeature();
    boolean that_present_courseFeature = true && that.isSetCourseFeature();
    if (this_present_courseFeature || that_present_courseFeature) {
      if (!(this_present_courseFeature && that_present_courseFeature))
        return false;
      // Reached only when both texts are non-null. Comparison is exact and case-sensitive, as
      // String.equals is.
      if (!this.courseFeature.equals(that.courseFeature))
        return false;
    }

    boolean this_present_courseFeatureColor = true && this.isSetCourseFeatureColor();
    boolean that_present_courseFeatureColor = true && that.isSetCourseFeatureColor();
    if (this_present_courseFeatureColor || that_present_courseFeatureColor) {
      if (!(this_present_courseFeatureColor && that_present_courseFeatureColor))
        return false;
      if (!this.courseFeatureColor.equals(that.courseFeatureColor))
        return false;
    }

    return true;
  }

  
  /**
   * Example: showCourseFeature 1 with both strings null. h = 1*8191+1 = 8192, then
   * 8192*8191+524287 = 67624959, then 67624959*8191+524287. That last step overflows and wraps to
   * -134217728.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.showCourseFeature;

    hashCode = hashCode * 8191 + ((isSetCourseFeature()) ? 131071 : 524287);
    if (isSetCourseFeature())
      hashCode = hashCode * 8191 + this.courseFeature.hashCode();

    hashCode = hashCode * 8191 + ((isSetCourseFeatureColor()) ? 131071 : 524287);
    if (isSetCourseFeatureColor())
      hashCode = hashCode * 8191 + this.courseFeatureColor.hashCode();

    return hashCode;
  }

  /**
   * Returns true for any non-null text, empty included. Both equals and hashCode branch on this.
   */
  public boolean isSetCourseFeature() {
    return this.courseFeature != null;
  }

  public boolean isSetCourseFeatureColor() {
    return this.courseFeatureColor != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
