/*
 * Holds four int values for a song course: courseType from course_type, plus level, unit and week
 * read under their own field names. Because every field is primitive, equals is a plain value
 * comparison of all four, and hashCode folds them in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * song course info
 *
 */
@RpcKeep
public class SongCourseInfo implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class<?> fieldTypeClassRef = FieldType.class;
  @SerializedName("course_type")
  public int courseType;
  public int level;
  public int unit;
  public int week;

  /**
   * All four fields start at 0, so a JSON object missing every key yields an instance equal to new
   * SongCourseInfo().
   */
  public SongCourseInfo() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SongCourseInfo) {
      return this.equals((SongCourseInfo) that);
    }
    return false;
  }

  public boolean equals(SongCourseInfo that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_courseType = true;
    boolean that_present_courseType = true;
    if (this_present_courseType || that_present_courseType) {
      if (!(this_present_courseType && that_present_courseType)) {
        return false;
      }
      if (this.courseType != that.courseType) {
        return false;
      }
    }

    boolean this_present_level = true;
    boolean that_present_level = true;
    if (this_present_level || that_present_level) {
      if (!(this_present_level && that_present_level)) {
        return false;
      }
      if (this.level != that.level) {
        return false;
      }
    }

    boolean this_present_unit = true;
    boolean that_present_unit = true;
    if (this_present_unit || that_present_unit) {
      if (!(this_present_unit && that_present_unit)) {
        return false;
      }
      if (this.unit != that.unit) {
        return false;
      }
    }

    boolean this_present_week = true;
    boolean that_present_week = true;
    if (this_present_week || that_present_week) {
      if (!(this_present_week && that_present_week)) {
        return false;
      }
      if (this.week != that.week) {
        return false;
      }
    }

    return true;
  }

  /**
   * Example: with courseType 1 and the rest 0, the first step gives 1*8191+1 = 8192, the next
   * gives 8192*8191 = 67100672, and two more multiplications follow with int wraparound. Because
   * order matters, swapping the unit and week values generally changes the result.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + courseType;

    hashCode = hashCode * 8191 + level;

    hashCode = hashCode * 8191 + unit;

    hashCode = hashCode * 8191 + week;

    return hashCode;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
