/*
 * Groups a list of course cards under a course type name, both filled from JSON by Gson. Equality
 * and hashing treat each field as either null on both sides or non-null and equal. The list is
 * compared with List.equals, which walks the elements in order and applies CourseCardInfo's equals
 * to each.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CourseCardListInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Order counts for equality: the same cards in another order make two instances unequal. An
   * empty list is set, so it differs from null.
   */
  @SerializedName("course_card_list")
  public List<CourseCardInfo> courseCardList;
  @SerializedName("course_type_name")
  public String courseTypeName;

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CourseCardListInfo)
      return this.equals((CourseCardListInfo)that);
    return false;
  }

  public boolean equals(CourseCardListInfo that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_courseCardList = true && this.isSetCourseCardList();
    boolean that_present_courseCardList = true && that.isSetCourseCardList();
    if (this_present_courseCardList || that_present_courseCardList) {
      if (!(this_present_courseCardList && that_present_courseCardList))
        return false;
      if (!this.courseCardList.equals(that.courseCardList))
        return false;
    }

    boolean this_present_courseTypeName = true && this.isSetCourseTypeName();
    boolean that_present_courseTypeName = true && that.isSetCourseTypeName();
    if (this_present_courseTypeName || that_present_courseTypeName) {
      if (!(this_present_courseTypeName && that_present_courseTypeName))
        return false;
      if (!this.courseTypeName.equals(that.courseTypeName))
        return false;
    }

    return true;
  }

  
  /**
   * List.hashCode combines each card's hashCode in order, which keeps this hash consistent with
   * the order-sensitive equals above.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetCourseCardList()) ? 131071 : 524287);
    if (isSetCourseCardList())
      hashCode = hashCode * 8191 + this.courseCardList.hashCode();

    hashCode = hashCode * 8191 + ((isSetCourseTypeName()) ? 131071 : 524287);
    if (isSetCourseTypeName())
      hashCode = hashCode * 8191 + this.courseTypeName.hashCode();

    return hashCode;
  }

  public boolean isSetCourseCardList() {
    return this.courseCardList != null;
  }

  public boolean isSetCourseTypeName() {
    return this.courseTypeName != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
