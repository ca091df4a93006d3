/*
 * Request for a user page that carries only the two optional shared blocks, named BizCommonParam
 * and AgwCommonParam for Gson. equals checks the blocks in that order: each must be missing on
 * both sides or present and equal on both. hashCode uses the same order and adds a presence marker
 * for each block, plus the block's hash when it is present.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserPageRequest implements Serializable {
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
    return (other == null) ? false : ((other instanceof GetUserPageRequest) ? equals((GetUserPageRequest)other) : false);
  }
  
  public boolean equals(GetUserPageRequest request) {
    if (request == null)
      return false; 
    if (this == request)
      return true; 
    boolean thisSet = isSetBizCommonParam();
    boolean thatSet = request.isSetBizCommonParam();
    // False when exactly one side has BizCommonParam, or when both have it and the two differ;
    // otherwise control moves on to AgwCommonParam.
    if ((thisSet || thatSet) && (!thisSet || !thatSet || !this.bizCommonParam.equals(request.bizCommonParam)))
      return false; 
    thisSet = isSetAgwCommonParam();
    thatSet = request.isSetAgwCommonParam();
    return !(thisSet || thatSet) ? true : ((thisSet && thatSet && this.agwCommonParam.equals(request.agwCommonParam)));
  }
  
  public int hashCode() {
    // Both blocks null gives 8191 + 524287 = 532,478 at this step; int arithmetic wraps once the
    // block hashes are mixed in.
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
