/*
 * Carries one schedule round as a string id plus three int fields, mapped from JSON by Gson.
 * equals and hashCode cover all four fields. Only the id can be absent, and isSetRoundId handles
 * its null. The ints hold 0 when the JSON omits them.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class WeekendScheduleRound implements java.io.Serializable{
  private static final long serialVersionUID = 0L;
  
  
  @SerializedName("round_id")
  public String roundId;
  @SerializedName("begin_time")
  public int beginTime;
  public int applyed;
  public int status;
  
  private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof WeekendScheduleRound) {
      return equals((WeekendScheduleRound)other);
    }
    return false;
  }
  
  public boolean equals(WeekendScheduleRound that) {
    if (that == null)
      return false;
    if (this == that)
      return true;
    
    boolean this_present_roundId = isSetRoundId();
    boolean that_present_roundId = that.isSetRoundId();
    if (this_present_roundId || that_present_roundId) {
      if (!(this_present_roundId && that_present_roundId))
        return false;
      if (!this.roundId.equals(that.roundId))
        return false;
    }
    
    // The ints are compared directly, so a value missing from the JSON (left at 0) equals an
    // explicit 0.
    if (this.beginTime != that.beginTime)
      return false;
    if (this.applyed != that.applyed)
      return false;
    if (this.status != that.status)
      return false;
    
    return true;
  }
  
  @Override
  public int hashCode() {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + ((isSetRoundId()) ? 131071 : 524287);
    if (isSetRoundId())
      hashCode = hashCode * 8191 + roundId.hashCode();
    
    // Each int is added raw after the multiply, so the result depends on field order. Visiting the
    // same data in another order would give a different hash.
    hashCode = hashCode * 8191 + beginTime;
    
    hashCode = hashCode * 8191 + applyed;
    
    hashCode = hashCode * 8191 + status;
    
    return hashCode;
  }
  
  public boolean isSetRoundId() {
    return roundId != null;
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    WeekendScheduleRound o = (WeekendScheduleRound)super.clone();
    return o;
  }
  
}
