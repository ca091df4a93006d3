/*
 * Request body for a showtime list call: a numeric level, optional pagination and two optional
 * shared parameter blocks, which Gson writes under the JSON keys BizCommonParam and
 * AgwCommonParam. equals and hashCode handle each object field the same way, through its isSet
 * check. A null field counts as unset, two unset fields match, and a set field never matches an
 * unset one. level is a primitive, so it has no unset state and always takes part in both methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetShowtimeListRequest implements Serializable {
  /**
   * A serialized stream that carries a different serialVersionUID fails to deserialize with
   * InvalidClassException, so changing this value breaks instances already stored.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef;
  
  /**
   * An unassigned level reads as 0, which equals and hashCode cannot tell apart from an explicit
   * 0.
   */
  public int level;
  
  public Pagination pagination;
  
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
  
  public boolean equals(Object other) {
    // Only instances of this class or a subclass reach the typed overload; null and any other type
    // are unequal.
    return (other == null) ? false : ((other instanceof GetShowtimeListRequest) ? equals((GetShowtimeListRequest)other) : false);
  }
  
  public boolean equals(GetShowtimeListRequest request) {
    if (request == null)
      return false; 
    if (this == request)
      return true; 
    if (this.level != request.level)
      return false; 
    boolean thisSet = isSetPagination();
    boolean thatSet = request.isSetPagination();
    // Returns false when exactly one side has pagination, or when both have it and
    // Pagination.equals disagrees; two null values fall through to the next field.
    if ((thisSet || thatSet) && (!thisSet || !thatSet || !this.pagination.equals(request.pagination)))
      return false; 
    thisSet = isSetBizCommonParam();
    thatSet = request.isSetBizCommonParam();
    if ((thisSet || thatSet) && (!thisSet || !thatSet || !this.bizCommonParam.equals(request.bizCommonParam)))
      return false; 
    thisSet = isSetAgwCommonParam();
    thatSet = request.isSetAgwCommonParam();
    return !(thisSet || thatSet) ? true : ((thisSet && thatSet && this.agwCommonParam.equals(request.agwCommonParam)));
  }
  
  public int hashCode() {
    // Each object field adds a marker, 131071 when set and 524287 when null, then its own hash if
    // set, and int overflow wraps silently. Example with level 0 and pagination null: (0 + 8191) *
    // 8191 + 524287 = 67,616,768.
    int hash = (this.level + 8191) * 8191 + (isSetPagination() ? 131071 : 524287);
    if (isSetPagination())
      hash = hash * 8191 + this.pagination.hashCode(); 
    hash = hash * 8191 + (isSetBizCommonParam() ? 131071 : 524287);
    if (isSetBizCommonParam())
      hash = hash * 8191 + this.bizCommonParam.hashCode(); 
    hash = hash * 8191 + (isSetAgwCommonParam() ? 131071 : 524287);
    if (isSetAgwCommonParam())
      hash = hash * 8191 + this.agwCommonParam.hashCode(); 
    return hash;
  }
  
  public boolean isSetPagination() {
    return (this.pagination != null);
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
