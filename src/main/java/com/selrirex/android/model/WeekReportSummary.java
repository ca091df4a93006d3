/*
 * Describes one week report entry as six optional strings that Gson maps from JSON, two of them
 * under snake_case keys. Each string has an isSet method that is only a null check. equals and
 * hashCode both walk the six fields in declared order using those checks, so equal objects share a
 * hash.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class WeekReportSummary implements java.io.Serializable{
  /**
   * Kept fixed so that Java serialization accepts streams written with the same field layout.
   * Changing it makes instances serialized earlier fail to load.
   */
  private static final long serialVersionUID = 0L;
  
  
  @SerializedName("week_report_id")
  public String weekReportId;
  @SerializedName("generate_time")
  public String generateTime;
  /**
   * Fields without an annotation are matched by Gson to JSON keys spelled exactly like the field
   * name.
   */
  public String cover;
  public String unit;
  public String week;
  public String url;
  
  private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof WeekReportSummary) {
      return equals((WeekReportSummary)other);
    }
    return false;
  }
  
  /**
   * Called by equals(Object) after the type check, and it returns false at the first field that
   * differs. For each field, both null counts as a match and one null as a mismatch. Two values
   * are compared with String.equals, which is case-sensitive.
   */
  public boolean equals(WeekReportSummary that) {
    if (that == null)
      return false;
    if (this == that)
      return true;
    
    boolean this_present_weekReportId = isSetWeekReportId();
    boolean that_present_weekReportId = that.isSetWeekReportId();
    if (this_present_weekReportId || that_present_weekReportId) {
      if (!(this_present_weekReportId && that_present_weekReportId))
        return false;
      if (!this.weekReportId.equals(that.weekReportId))
        return false;
    }
    
    boolean this_present_generateTime = isSetGenerateTime();
    boolean that_present_generateTime = that.isSetGenerateTime();
    if (this_present_generateTime || that_present_generateTime) {
      if (!(this_present_generateTime && that_present_generateTime))
        return false;
      if (!this.generateTime.equals(that.generateTime))
        return false;
    }
    
    boolean this_present_cover = isSetCover();
    boolean that_present_cover = that.isSetCover();
    if (this_present_cover || that_present_cover) {
      if (!(this_present_cover && that_present_cover))
        return false;
      if (!this.cover.equals(that.cover))
        return false;
    }
    
    boolean this_present_unit = isSetUnit();
    boolean that_present_unit = that.isSetUnit();
    if (this_present_unit || that_present_unit) {
      if (!(this_present_unit && that_present_unit))
        return false;
      if (!this.unit.equals(that.unit))
        return false;
    }
    
    boolean this_present_week = isSetWeek();
    boolean that_present_week = that.isSetWeek();
    if (this_present_week || that_present_week) {
      if (!(this_present_week && that_present_week))
        return false;
      if (!this.week.equals(that.week))
        return false;
    }
    
    boolean this_present_url = isSetUrl();
    boolean that_present_url = that.isSetUrl();
    if (this_present_url || that_present_url) {
      if (!(this_present_url && that_present_url))
        return false;
      if (!this.url.equals(that.url))
        return false;
    }
    
    return true;
  }
  
  @Override
  public int hashCode() {
    int hashCode = 1;
    
    // Each field first adds a presence marker: 131071 when set and 524287 when null, so a null
    // field still changes the hash. Only a set field then mixes in its String hash. Example with
    // only weekReportId "a" (hash 97): 1*8191+131071 = 139262, then 139262*8191+97 = 1140695139.
    // The later null fields keep multiplying and adding 524287, and int overflow wraps silently.
    hashCode = hashCode * 8191 + ((isSetWeekReportId()) ? 131071 : 524287);
    if (isSetWeekReportId())
      hashCode = hashCode * 8191 + weekReportId.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetGenerateTime()) ? 131071 : 524287);
    if (isSetGenerateTime())
      hashCode = hashCode * 8191 + generateTime.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetCover()) ? 131071 : 524287);
    if (isSetCover())
      hashCode = hashCode * 8191 + cover.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetUnit()) ? 131071 : 524287);
    if (isSetUnit())
      hashCode = hashCode * 8191 + unit.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetWeek()) ? 131071 : 524287);
    if (isSetWeek())
      hashCode = hashCode * 8191 + week.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetUrl()) ? 131071 : 524287);
    if (isSetUrl())
      hashCode = hashCode * 8191 + url.hashCode();
    
    return hashCode;
  }
  
  /**
   * Null is the only unset state; any non-null string counts as set.
   */
  public boolean isSetWeekReportId() {
    return weekReportId != null;
  }
  
  public boolean isSetGenerateTime() {
    return generateTime != null;
  }
  
  public boolean isSetCover() {
    return cover != null;
  }
  
  public boolean isSetUnit() {
    return unit != null;
  }
  
  public boolean isSetWeek() {
    return week != null;
  }
  
  public boolean isSetUrl() {
    return url != null;
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    WeekReportSummary o = (WeekReportSummary)super.clone();
    return o;
  }
  
}
