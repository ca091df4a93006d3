/*
 * Plain data holders for one schedule-list RPC: a request carrying week count, search order and
 * query timestamp, and a response wrapping an error code, tips, a timestamp and a payload. The
 * payload nests a schedule block, a course card and shared schedule and notification types from
 * the common proto. Each holder has public mutable fields mapped to JSON keys through Gson's
 * SerializedName and to RPC tags, and hand-written value equals and hashCode over every field.
 * Clone is shallow, so copies share lists and nested objects.
 */
package com.bytedance.ey.student_class_schedule_v1_get_schedule_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassScheduleV1GetScheduleList {

  /**
   * Any field added here must also go into equals and hashCode, or equal requests could hash
   * differently.
   */
  @RpcKeep
  public static final class StudentClassScheduleV1GetScheduleListRequest implements Serializable, Cloneable {
    /**
     * A fixed id keeps Java serialization from deriving one from the class shape, so adding fields
     * does not change it.
     */
    private static final long serialVersionUID = 0L;
    /**
   * 期待返回的周数
   */
  @SerializedName("week_count")
  @RpcFieldTag(Wb = 3)
  public int weekCount;
  /**
   * 搜索顺序
   */
  @SerializedName("search_order")
  @RpcFieldTag(Wb = 1)
  public int searchOrder;
  /**
   * 查询时间戳
   */
  @SerializedName("search_time")
  @RpcFieldTag(Wb = 2)
  public long searchTime;

  @Override
  public boolean equals(Object rhs) {
    if (rhs == this) {
      return true;
    }
    if (!(rhs instanceof StudentClassScheduleV1GetScheduleListRequest)) {
      // Object.equals compares identity, which the check above already ruled out, so any other
      // type yields false, including null.
      return super.equals(rhs);
    }
    StudentClassScheduleV1GetScheduleListRequest other = (StudentClassScheduleV1GetScheduleListRequest)rhs;
    // All three primitive fields are compared, and the first difference returns false.
    if (searchOrder != other.searchOrder) {
      return false;
    }
    if (searchTime != other.searchTime) {
      return false;
    }
    if (weekCount != other.weekCount) {
      return false;
    }
    return true;
    }

    @Override
    public int hashCode() {
      // Hash builds by repeated multiply-by-31 in equals order: weekCount=2, searchOrder=1,
      // searchTime=0 gives 31*(31*1+0)+2 = 963.
      int result = 0;
      result = 31 * result + searchOrder;
      // A long is folded to an int by XORing its high and low halves: 0x100000002 becomes 0x2 ^
      // 0x1 = 3.
      result = 31 *result + (int)(searchTime ^ (searchTime >>> 32));
      result = 31 *result + weekCount;
      return result;
    }

    /**
     * Object.clone copies the fields one by one; the class implements Cloneable, so the declared
     * exception is not raised here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassScheduleV1GetScheduleListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
  @SerializedName("err_no")
  @RpcFieldTag(Wb = 1)
  public int errNo;
  @SerializedName("err_tips")
  @RpcFieldTag(Wb = 2)
  public String errTips;
  /**
   * Without SerializedName, Gson takes the JSON key from the field name under whatever naming
   * policy the Gson instance uses.
   */
  @RpcFieldTag(Wb = 3)
  public long ts;
  @RpcFieldTag(Wb = 4)
  public StudentClassScheduleV1GetScheduleList data;

  @Override
  public boolean equals(Object rhs) {
    if (rhs == this) {
      return true;
    }
    if (!(rhs instanceof StudentClassScheduleV1GetScheduleListResponse)) {
      return super.equals(rhs);
    }
    StudentClassScheduleV1GetScheduleListResponse other = (StudentClassScheduleV1GetScheduleListResponse)rhs;
    if (errNo != other.errNo) {
      return false;
    }
    // Null-safe string comparison: two null tips are equal, while null against any string, even an
    // empty one, is not.
    if (!(errTips == null ? other.errTips == null : errTips.equals(other.errTips))) {
      return false;
    }
    if (ts != other.ts) {
      return false;
    }
    if (!(data == null ? other.data == null : data.equals(other.data))) {
      return false;
    }
    return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = 31 * result + errNo;
      // A null reference contributes 0, matching equals, where two nulls count as equal.
      result = 31 *result + (errTips == null ? 0 : errTips.hashCode());
      result = 31 *result + (int)(ts ^ (ts >>> 32));
      result = 31 *result + (data == null ? 0 : data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone and the original share the same errTips string and data object.
      return super.clone();
    }
  }

  /**
   * Wraps one page of sessions with the time span they cover.
   */
  @RpcKeep
  public static final class StudentClassScheduleInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
   * 课次数据
   */
  @SerializedName("schedule_list")
  @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
  public List<Pb_StudentCommon.StudentClassScheduleV2Info> scheduleList;
  @SerializedName("start_time")
  @RpcFieldTag(Wb = 2)
  public long startTime;
  @SerializedName("end_time")
  @RpcFieldTag(Wb = 3)
  public long endTime;

  @Override
  public boolean equals(Object rhs) {
    if (rhs == this) {
      return true;
    }
    if (!(rhs instanceof StudentClassScheduleInfo)) {
      return super.equals(rhs);
    }
    StudentClassScheduleInfo other = (StudentClassScheduleInfo)rhs;
    // List.equals compares elements in order, so the same sessions in a different order, or a null
    // list against an empty one, are unequal.
    if (!(scheduleList == null ? other.scheduleList == null : scheduleList.equals(other.scheduleList))) {
      return false;
    }
    if (startTime != other.startTime) {
      return false;
    }
    if (endTime != other.endTime) {
      return false;
    }
    return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // List.hashCode depends on element order, which matches the order-sensitive equality above.
      result = 31 * result + (scheduleList == null ? 0 : scheduleList.hashCode());
      result = 31 *result + (int)(startTime ^ (startTime >>> 32));
      result = 31 *result + (int)(endTime ^ (endTime >>> 32));
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares the scheduleList instance, so adding to one copy's list changes the
      // other.
      return super.clone();
    }
  }

  /**
   * Payload inside the response; every field is optional on the wire, so reference fields may be
   * null after parsing.
   */
  @RpcKeep
  public static final class StudentClassScheduleV1GetScheduleList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
   * 是否已购买课程
   */
  @SerializedName("has_buy_course")
  @RpcFieldTag(Wb = 1)
  public boolean hasBuyCourse;
  /**
   * 是否正在学习
   */
  @SerializedName("is_studying")
  @RpcFieldTag(Wb = 2)
  public boolean isStudying;
  /**
   * 正在学习中需要提醒的排课数据
   */
  @SerializedName("count_down_list")
  @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 3)
  public List<Pb_StudentCommon.StudentClassScheduleV2Info> countDownList;
  /**
   * 课表次数据
   */
  @SerializedName("schedule_info")
  @RpcFieldTag(Wb = 4)
  public StudentClassScheduleInfo scheduleInfo;
  /**
   * 明日课表预览
   */
  @SerializedName("tomorrow_forecast")
  @RpcFieldTag(Wb = 5)
  public Pb_StudentCommon.StudentClassScheduleV2Info tomorrowForecast;
  /**
   * No JSON key is declared here or on lowerNotification, so the Java field name and the Gson
   * naming policy decide the key.
   */
  @RpcFieldTag(Wb = 6)
  public Pb_StudentCommon.Notification upperNotification;
  @RpcFieldTag(Wb = 7)
  public Pb_StudentCommon.Notification lowerNotification;
  /**
   * 班型卡片信息
   */
  @RpcFieldTag(Wb = 8)
  public StudentClassScheduleV1CourseCard card;
  /**
   * 课表次数据是否有更多
   */
  @SerializedName("has_more")
  @RpcFieldTag(Wb = 9)
  public boolean hasMore;

  /**
   * Compares nine fields: two flags, one list, five nested objects and hasMore. Nested objects
   * delegate to their own equals.
   */
  @Override
  public boolean equals(Object rhs) {
    if (rhs == this) {
      return true;
    }
    if (!(rhs instanceof StudentClassScheduleV1GetScheduleList)) {
      // Object.equals compares identity, already ruled out above, so this returns false.
      return super.equals(rhs);
    }
    StudentClassScheduleV1GetScheduleList other = (StudentClassScheduleV1GetScheduleList)rhs;
    if (hasBuyCourse != other.hasBuyCourse) {
      return false;
    }
    if (isStudying != other.isStudying) {
      return false;
    }
    if (!(countDownList == null ? other.countDownList == null : countDownList.equals(other.countDownList))) {
      return false;
    }
    if (!(scheduleInfo == null ? other.scheduleInfo == null : scheduleInfo.equals(other.scheduleInfo))) {
      return false;
    }
    if (!(tomorrowForecast == null ? other.tomorrowForecast == null : tomorrowForecast.equals(other.tomorrowForecast))) {
      return false;
    }
    if (!(upperNotification == null ? other.upperNotification == null : upperNotification.equals(other.upperNotification))) {
      return false;
    }
    if (!(lowerNotification == null ? other.lowerNotification == null : lowerNotification.equals(other.lowerNotification))) {
      return false;
    }
    if (!(card == null ? other.card == null : card.equals(other.card))) {
      return false;
    }
    if (hasMore != other.hasMore) {
      return false;
    }
    return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // A boolean hashes as 1 or 0 so it can join the 31-based sum.
      result = 31 * result + (hasBuyCourse ? 1 : 0);
      result = 31 *result + (isStudying ? 1 : 0);
      result = 31 *result + (countDownList == null ? 0 : countDownList.hashCode());
      result = 31 *result + (scheduleInfo == null ? 0 : scheduleInfo.hashCode());
      result = 31 *result + (tomorrowForecast == null ? 0 : tomorrowForecast.hashCode());
      result = 31 *result + (upperNotification == null ? 0 : upperNotification.hashCode());
      result = 31 *result + (lowerNotification == null ? 0 : lowerNotification.hashCode());
      result = 31 *result + (card == null ? 0 : card.hashCode());
      result = 31 *result + (hasMore ? 1 : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow: countDownList, scheduleInfo, card and both notifications are shared with the
      // original.
      return super.clone();
    }
  }

  /**
   * Holds the course-card details placed in the payload's card field.
   */
  @RpcKeep
  public static final class StudentClassScheduleV1CourseCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Strings such as this URL may be null; equals and hashCode below handle that without
     * throwing.
     */
    @SerializedName("h5_url")
  @RpcFieldTag(Wb = 1)
  public String h5Url;
  @SerializedName("course_type")
  @RpcFieldTag(Wb = 2)
  public int courseType;
  @SerializedName("course_name")
  @RpcFieldTag(Wb = 3)
  public String courseName;
  /**
   * Compared and hashed like the other longs, by value and by high/low XOR folding.
   */
  @SerializedName("begin_time")
  @RpcFieldTag(Wb = 4)
  public long beginTime;
  @SerializedName("sale_term")
  @RpcFieldTag(Wb = 5)
  public int saleTerm;
  /**
   * 推荐理由
   */
  @SerializedName("recommend_desc")
  @RpcFieldTag(Wb = 6)
  public String recommendDesc;

  /**
   * Six fields in declaration order; each string uses a null-safe check, so null and empty text
   * differ.
   */
  @Override
  public boolean equals(Object rhs) {
    if (rhs == this) {
      return true;
    }
    if (!(rhs instanceof StudentClassScheduleV1CourseCard)) {
      return super.equals(rhs);
    }
    StudentClassScheduleV1CourseCard other = (StudentClassScheduleV1CourseCard)rhs;
    if (!(h5Url == null ? other.h5Url == null : h5Url.equals(other.h5Url))) {
      return false;
    }
    if (courseType != other.courseType) {
      return false;
    }
    if (!(courseName == null ? other.courseName == null : courseName.equals(other.courseName))) {
      return false;
    }
    if (beginTime != other.beginTime) {
      return false;
    }
    if (saleTerm != other.saleTerm) {
      return false;
    }
    if (!(recommendDesc == null ? other.recommendDesc == null : recommendDesc.equals(other.recommendDesc))) {
      return false;
    }
    return true;
    }

    /**
     * Uses the same field order as equals; reordering either one still keeps them consistent, but
     * leaving a field out of one breaks the hash contract.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = 31 * result + (h5Url == null ? 0 : h5Url.hashCode());
      result = 31 *result + courseType;
      result = 31 *result + (courseName == null ? 0 : courseName.hashCode());
      result = 31 *result + (int)(beginTime ^ (beginTime >>> 32));
      result = 31 *result + saleTerm;
      result = 31 *result + (recommendDesc == null ? 0 : recommendDesc.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy shares the three string references, which are immutable, so changes through one
      // copy never show in the other.
      return super.clone();
    }
  }
}
