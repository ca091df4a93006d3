/*
 * Holds one course list response from Gson: a list of mission day collections, the ints hasMore,
 * nextStartTime, startTime and isNeedForceUpdate, and nested operation and unread message objects.
 * equals checks the first three ints, then the list, the fourth int and the two nested objects.
 * The reference fields use the null-aware rule. hashCode visits the same seven fields in that same
 * order rather than in declaration order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CourseListIntegrationData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("mission_day_collection")
  public List<MissionDayCollection> missionDayCollection;
    /**
     * 有无更多
     */
  @SerializedName("has_more")
  public int hasMore;
    /**
     * 下一次获取的开始值
     */
  @SerializedName("next_start_time")
  public int nextStartTime;
  @SerializedName("operation_info")
  public OperationInfo operationInfo;
  @SerializedName("start_time")
  public int startTime;
  @SerializedName("is_need_force_update")
  public int isNeedForceUpdate;
  @SerializedName("unread_msg_info")
  public UnReadMsgInfo unreadMsgInfo;

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CourseListIntegrationData)
      return this.equals((CourseListIntegrationData)that);
    return false;
  }

  public boolean equals(CourseListIntegrationData that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // The order of checks does not change the result of equals. hashCode, however, follows this
    // order, and it must take in every field that equals compares so that equal objects keep
    // hashing alike.
    if (this.hasMore != that.hasMore)
      return false;

    if (this.nextStartTime != that.nextStartTime)
      return false;

    if (this.startTime != that.startTime)
      return false;

    boolean this_present_missionDayCollection = true && this.isSetMissionDayCollection();
    boolean that_present_missionDayCollection = true && that.isSetMissionDayCollection();
    if (this_present_missionDayCollection || that_present_missionDayCollection) {
      if (!(this_present_missionDayCollection && that_present_missionDayCollection))
        return false;
      // The mission day list is compared in order, element by element, by List.equals. Null and
      // empty are different.
      if (!this.missionDayCollection.equals(that.missionDayCollection))
        return false;
    }

    if (this.isNeedForceUpdate != that.isNeedForceUpdate)
      return false;

    boolean this_present_operationInfo = true && this.isSetOperationInfo();
    boolean that_present_operationInfo = true && that.isSetOperationInfo();
    if (this_present_operationInfo || that_present_operationInfo) {
      if (!(this_present_operationInfo && that_present_operationInfo))
        return false;
      // Both nested objects are compared by their own equals, and only after both are known to be
      // non-null.
      if (!this.operationInfo.equals(that.operationInfo))
        return false;
    }

    boolean this_present_unreadMsgInfo = true && this.isSetUnreadMsgInfo();
    boolean that_present_unreadMsgInfo = true && that.isSetUnreadMsgInfo();
    if (this_present_unreadMsgInfo || that_present_unreadMsgInfo) {
      if (!(this_present_unreadMsgInfo && that_present_unreadMsgInfo))
        return false;
      if (!this.unreadMsgInfo.equals(that.unreadMsgInfo))
        return false;
    }

    return true;
  }

  
  /**
   * Example: hasMore 1 and nextStartTime 0. h = 1*8191+1 = 8192, then 8192*8191+0 = 67100672.
   * Later steps overflow int and wrap.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.hasMore;

    hashCode = hashCode * 8191 + this.nextStartTime;

    hashCode = hashCode * 8191 + this.startTime;

    hashCode = hashCode * 8191 + ((isSetMissionDayCollection()) ? 131071 : 524287);
    if (isSetMissionDayCollection())
      hashCode = hashCode * 8191 + this.missionDayCollection.hashCode();

    hashCode = hashCode * 8191 + this.isNeedForceUpdate;

    hashCode = hashCode * 8191 + ((isSetOperationInfo()) ? 131071 : 524287);
    if (isSetOperationInfo())
      hashCode = hashCode * 8191 + this.operationInfo.hashCode();

    hashCode = hashCode * 8191 + ((isSetUnreadMsgInfo()) ? 131071 : 524287);
    if (isSetUnreadMsgInfo())
      hashCode = hashCode * 8191 + this.unreadMsgInfo.hashCode();

    return hashCode;
  }

  /**
   * Non-null means set. An empty collection list is set.
   */
  public boolean isSetMissionDayCollection() {
    return this.missionDayCollection != null;
  }

  public boolean isSetOperationInfo() {
    return this.operationInfo != null;
  }

  public boolean isSetUnreadMsgInfo() {
    return this.unreadMsgInfo != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
