/*
 * Holds one page of week report summaries plus a more-results flag, as a data object that Gson
 * maps from JSON and that Java serialization can also store. equals and hashCode read the same two
 * fields, so equal instances always hash alike, and a null list is treated as absent rather than
 * as empty.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public class WeekReportList implements java.io.Serializable{
  private static final long serialVersionUID = 0L;
  
  
  /**
   * Gson reads and writes the list under this JSON key. When the key is missing, the field stays
   * null, and isSetWeekReportSummaryList reports it as unset.
   */
  @SerializedName("week_report_summary_list")
  public List<WeekReportSummary> weekReportSummaryList;
  @SerializedName("has_more")
  public int hasMore;
  
  private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof WeekReportList) {
      return equals((WeekReportList)other);
    }
    return false;
  }
  
  public boolean equals(WeekReportList that) {
    if (that == null)
      return false;
    if (this == that)
      return true;
    
    // The int flag is compared first. For the list, null on both sides counts as equal and null on
    // one side as unequal. Otherwise List.equals compares the elements in order.
    if (this.hasMore != that.hasMore)
      return false;
    boolean this_present_weekReportSummaryList = isSetWeekReportSummaryList();
    boolean that_present_weekReportSummaryList = that.isSetWeekReportSummaryList();
    if (this_present_weekReportSummaryList || that_present_weekReportSummaryList) {
      if (!(this_present_weekReportSummaryList && that_present_weekReportSummaryList))
        return false;
      if (!this.weekReportSummaryList.equals(that.weekReportSummaryList))
        return false;
    }
    
    return true;
  }
  
  @Override
  public int hashCode() {
    int hashCode = 1;
    
    // Worked value: hasMore 1 with a null list gives 1*8191+1 = 8192, then 8192*8191+524287 =
    // 67624959. With a list present, the marker is 131071 and the list's own hash is folded in
    // after it.
    hashCode = hashCode * 8191 + hasMore;
    
    hashCode = hashCode * 8191 + ((isSetWeekReportSummaryList()) ? 131071 : 524287);
    if (isSetWeekReportSummaryList())
      hashCode = hashCode * 8191 + weekReportSummaryList.hashCode();
    
    return hashCode;
  }
  
  public boolean isSetWeekReportSummaryList() {
    return weekReportSummaryList != null;
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    WeekReportList o = (WeekReportList)super.clone();
    return o;
  }
  
}
