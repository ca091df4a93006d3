/*
 * Response envelope for the subject gallery list call: a SubjectGalleryList payload, err_no and
 * err_tips mapped by Gson, and a long ts. equals tests data, errNo, errTips and ts in turn and
 * returns false at the first mismatch. hashCode combines the same fields in the same order, with
 * set/unset markers for the two nullable ones.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetSubjectGalleryListResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  
  private static Class fieldTypeClassRef;
  
  /**
   * Null means no payload; both equals and hashCode read this through isSetData.
   */
  public SubjectGalleryList data;
  
  @SerializedName("err_no")
  public int errNo;
  
  @SerializedName("err_tips")
  public String errTips;
  
  public long ts;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
  
  public boolean equals(Object other) {
    return (other == null) ? false : ((other instanceof GetSubjectGalleryListResponse) ? equals((GetSubjectGalleryListResponse)other) : false);
  }
  
  public boolean equals(GetSubjectGalleryListResponse response) {
    if (response == null)
      return false; 
    if (this == response)
      return true; 
    boolean thisSet = isSetData();
    boolean thatSet = response.isSetData();
    // A response with data never equals one without it, even if every other field matches.
    if ((thisSet || thatSet) && (!thisSet || !thatSet || !this.data.equals(response.data)))
      return false; 
    if (this.errNo != response.errNo)
      return false; 
    thisSet = isSetErrTips();
    thatSet = response.isSetErrTips();
    // errTips must match by String.equals, or both be null, before ts is compared.
    return ((thisSet || thatSet) && (!thisSet || !thatSet || !this.errTips.equals(response.errTips))) ? false : ((this.ts != response.ts) ? false : true);
  }
  
  public int hashCode() {
    // Example with no data and errNo 2: 532,478 * 8191 + 2, then the errTips marker and the ts
    // hash, each after a further multiply by 8191; overflow wraps silently.
    int hash = 8191 + (isSetData() ? 131071 : 524287);
    if (isSetData())
      hash = hash * 8191 + this.data.hashCode(); 
    hash = hash * 8191 + this.errNo;
    hash = hash * 8191 + (isSetErrTips() ? 131071 : 524287);
    if (isSetErrTips())
      hash = hash * 8191 + this.errTips.hashCode(); 
    return hash * 8191 + TBaseHelper.hashCode(this.ts);
  }
  
  public boolean isSetData() {
    return (this.data != null);
  }
  
  public boolean isSetErrTips() {
    return (this.errTips != null);
  }
  
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
