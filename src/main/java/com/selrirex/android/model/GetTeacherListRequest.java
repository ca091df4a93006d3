/*
 * Request for the teacher list that holds just the two optional shared blocks, which Gson
 * serializes as BizCommonParam and AgwCommonParam. Null means a block is absent. equals requires
 * each block to be absent on both sides or present and equal on both, checking BizCommonParam
 * first. hashCode mirrors that order, adding 131071 or 524287 for presence and then the block's
 * hash when present.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTeacherListRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  
  private static Class fieldTypeClassRef;
  
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
  
  public boolean equals(Object other) {
    return (other == null) ? false : ((other instanceof GetTeacherListRequest) ? equals((GetTeacherListRequest)other) : false);
  }
  
  public boolean equals(GetTeacherListRequest request) {
    if (request == null)
      return false; 
    if (this == request)
      return true; 
    boolean thisSet = isSetBizCommonParam();
    boolean thatSet = request.isSetBizCommonParam();
    // Exits early only on a mismatch; a match, including both blocks null, continues to
    // AgwCommonParam.
    if ((thisSet || thatSet) && (!thisSet || !thatSet || !this.bizCommonParam.equals(request.bizCommonParam)))
      return false; 
    thisSet = isSetAgwCommonParam();
    thatSet = request.isSetAgwCommonParam();
    // The final result is true when neither side has AgwCommonParam, or when both have it and the
    // two are equal.
    return !(thisSet || thatSet) ? true : ((thisSet && thatSet && this.agwCommonParam.equals(request.agwCommonParam)));
  }
  
  public int hashCode() {
    // Both blocks null gives 8191 + 524287 = 532,478 here; setting BizCommonParam changes the
    // marker to 131071 and adds its hash after a multiply by 8191.
    int hash = 8191 + (isSetBizCommonParam() ? 131071 : 524287);
    if (isSetBizCommonParam())
      hash = hash * 8191 + this.bizCommonParam.hashCode(); 
    hash = hash * 8191 + (isSetAgwCommonParam() ? 131071 : 524287);
    if (isSetAgwCommonParam())
      hash = hash * 8191 + this.agwCommonParam.hashCode(); 
    return hash;
  }
  
  public boolean isSetBizCommonParam() {
    return (this.bizCommonParam != null);
  }
  
  public boolean isSetAgwCommonParam() {
    return (this.agwCommonParam != null);
  }
  
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
