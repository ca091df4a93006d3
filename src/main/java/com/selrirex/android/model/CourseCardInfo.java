/*
 * Holds one course card as public fields that Gson fills from the JSON keys named in
 * @SerializedName, with nested price and label objects. The typed equals checks all eleven fields.
 * A reference field matches only when both sides are null, or both are non-null and equal; the
 * isSet methods supply those null tests. hashCode folds the same eleven fields in the same order,
 * so two cards that equals accepts always produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class CourseCardInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 课程卡片样式，0-未知，1-默认样式，2-小图样式，3-大图样式
     * @see CourseCardTemplate
     */
  @SerializedName("card_template")
  public int cardTemplate;
    /**
     * 课程类型名称
     */
  @SerializedName("course_type_name")
  public String courseTypeName;
    /**
     * 课程名称
     */
  @SerializedName("course_name")
  public String courseName;
    /**
     * 课程类型
     */
  @SerializedName("course_type")
  public int courseType;
    /**
     * 开课时间
     */
  @SerializedName("class_start_time")
  public long classStartTime;
    /**
     * 价格
     */
  @SerializedName("course_price_info")
  public CoursePriceInfo coursePriceInfo;
    /**
     * 标签信息
     */
  @SerializedName("course_label_info")
  public CourseFeatureInfo courseLabelInfo;
    /**
     * 课程卡片背景图片
     */
  @SerializedName("course_card_bg_pic")
  public String courseCardBgPic;
    /**
     * 售卖页 url
     */
  @SerializedName("sale_page_url")
  public String salePageUrl;
  public String id;
    /**
     * 业务 id
     */
  @SerializedName("biz_id")
  public int bizId;

  /**
   * Sends CourseCardInfo instances, subclasses included, to the typed overload. Null and any other
   * type give false without touching fields.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CourseCardInfo)
      return this.equals((CourseCardInfo)that);
    return false;
  }

  public boolean equals(CourseCardInfo that) {
    if (that == null)
      return false;
    // A card always equals itself, so the field walk is skipped for the same reference.
    if (this == that)
      return true;

    if (this.cardTemplate != that.cardTemplate)
      return false;

    // The presence rule repeats for each reference field. Both null is a match and exactly one
    // null is a mismatch. Values are compared only when both are set, so the equals call below
    // never runs on null. isSet tests only for null, so an empty string counts as present and
    // differs from null.
    boolean this_present_courseTypeName = true && this.isSetCourseTypeName();
    boolean that_present_courseTypeName = true && that.isSetCourseTypeName();
    if (this_present_courseTypeName || that_present_courseTypeName) {
      if (!(this_present_courseTypeName && that_present_courseTypeName))
        return false;
      if (!this.courseTypeName.equals(that.courseTypeName))
        return false;
    }

    boolean this_present_courseName = true && this.isSetCourseName();
    boolean that_present_courseName = true && that.isSetCourseName();
    if (this_present_courseName || that_present_courseName) {
      if (!(this_present_courseName && that_present_courseName))
        return false;
      if (!this.courseName.equals(that.courseName))
        return false;
    }

    if (this.courseType != that.courseType)
      return false;

    if (this.classStartTime != that.classStartTime)
      return false;

    // The nested price compares through CoursePriceInfo's own field-by-field equals. Two
    // separately parsed cards with identical prices therefore match, even though the objects
    // differ.
    boolean this_present_coursePriceInfo = true && this.isSetCoursePriceInfo();
    boolean that_present_coursePriceInfo = true && that.isSetCoursePriceInfo();
    if (this_present_coursePriceInfo || that_present_coursePriceInfo) {
      if (!(this_present_coursePriceInfo && that_present_coursePriceInfo))
        return false;
      if (!this.coursePriceInfo.equals(that.coursePriceInfo))
        return false;
    }

    boolean this_present_courseLabelInfo = true && this.isSetCourseLabelInfo();
    boolean that_present_courseLabelInfo = true && that.isSetCourseLabelInfo();
    if (this_present_courseLabelInfo || that_present_courseLabelInfo) {
      if (!(this_present_courseLabelInfo && that_present_courseLabelInfo))
        return false;
      if (!this.courseLabelInfo.equals(that.courseLabelInfo))
        return false;
    }

    boolean this_present_courseCardBgPic = true && this.isSetCourseCardBgPic();
    boolean that_present_courseCardBgPic = true && that.isSetCourseCardBgPic();
    if (this_present_courseCardBgPic || that_present_courseCardBgPic) {
      if (!(this_present_courseCardBgPic && that_present_courseCardBgPic))
        return false;
      if (!this.courseCardBgPic.equals(that.courseCardBgPic))
        return false;
    }

    boolean this_present_salePageUrl = true && this.isSetSalePageUrl();
    boolean that_present_salePageUrl = true && that.isSetSalePageUrl();
    if (this_present_salePageUrl || that_present_salePageUrl) {
      if (!(this_present_salePageUrl && that_present_salePageUrl))
        return false;
      if (!this.salePageUrl.equals(that.salePageUrl))
        return false;
    }

    // id has no JSON name override but follows the same null-aware rule as the other strings.
    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    if (this.bizId != that.bizId)
      return false;

    return true;
  }

  
  /**
   * Starts at 1 and, for each field, multiplies by 8191 before adding. A reference field first
   * adds 131071 when set or 524287 when null, then adds its own hash only if set, so null never
   * reaches hashCode. Example: with cardTemplate 2, the first step gives 1*8191+2 = 8193. Later
   * steps overflow int and wrap around, which Java defines.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.cardTemplate;

    hashCode = hashCode * 8191 + ((isSetCourseTypeName()) ? 131071 : 524287);
    if (isSetCourseTypeName())
      hashCode = hashCode * 8191 + this.courseTypeName.hashCode();

    hashCode = hashCode * 8191 + ((isSetCourseName()) ? 131071 : 524287);
    if (isSetCourseName())
      hashCode = hashCode * 8191 + this.courseName.hashCode();

    hashCode = hashCode * 8191 + this.courseType;

    // The long start time goes through the Thrift helper to yield an int before it is mixed into
    // the int accumulator.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.classStartTime);

    hashCode = hashCode * 8191 + ((isSetCoursePriceInfo()) ? 131071 : 524287);
    if (isSetCoursePriceInfo())
      hashCode = hashCode * 8191 + this.coursePriceInfo.hashCode();

    hashCode = hashCode * 8191 + ((isSetCourseLabelInfo()) ? 131071 : 524287);
    if (isSetCourseLabelInfo())
      hashCode = hashCode * 8191 + this.courseLabelInfo.hashCode();

    hashCode = hashCode * 8191 + ((isSetCourseCardBgPic()) ? 131071 : 524287);
    if (isSetCourseCardBgPic())
      hashCode = hashCode * 8191 + this.courseCardBgPic.hashCode();

    hashCode = hashCode * 8191 + ((isSetSalePageUrl()) ? 131071 : 524287);
    if (isSetSalePageUrl())
      hashCode = hashCode * 8191 + this.salePageUrl.hashCode();

    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + this.id.hashCode();

    hashCode = hashCode * 8191 + this.bizId;

    return hashCode;
  }

  /**
   * Set means non-null only. equals and hashCode both rely on these tests to keep null values out
   * of method calls.
   */
  public boolean isSetCourseTypeName() {
    return this.courseTypeName != null;
  }

  public boolean isSetCourseName() {
    return this.courseName != null;
  }

  public boolean isSetCoursePriceInfo() {
    return this.coursePriceInfo != null;
  }

  public boolean isSetCourseLabelInfo() {
    return this.courseLabelInfo != null;
  }

  public boolean isSetCourseCardBgPic() {
    return this.courseCardBgPic != null;
  }

  public boolean isSetSalePageUrl() {
    return this.salePageUrl != null;
  }

  public boolean isSetId() {
    return this.id != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
