/*
 * Response holding one optional string, which Gson reads from the JSON key specific_channel. A
 * null value counts as unset: two unset responses are equal and an unset one never equals a set
 * one. Set values are compared with String.equals, and hashCode mixes in the same set/unset
 * distinction.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSpecificChannelResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  
  private static Class fieldTypeClassRef;
  
  @SerializedName("specific_channel")
  public String specificChannel;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
  
  public boolean equals(Object other) {
    return (other == null) ? false : ((other instanceof GetSpecificChannelResponse) ? equals((GetSpecificChannelResponse)other) : false);
  }
  
  public boolean equals(GetSpecificChannelResponse response) {
    if (response == null)
      return false; 
    if (this == response)
      return true; 
    boolean thisSet = isSetSpecificChannel();
    boolean thatSet = response.isSetSpecificChannel();
    // An empty string counts as set, so it does not equal a null channel.
    return !(thisSet || thatSet) ? true : ((thisSet && thatSet && this.specificChannel.equals(response.specificChannel)));
  }
  
  public int hashCode() {
    // Worked numbers: unset gives 8191 + 524287 = 532,478; set gives (8191 + 131071) * 8191 =
    // 1,140,695,042 plus the string's hash, which wraps on int overflow.
    int hash = 8191 + (isSetSpecificChannel() ? 131071 : 524287);
    return isSetSpecificChannel() ? (hash * 8191 + this.specificChannel.hashCode()) : hash;
  }
  
  public boolean isSetSpecificChannel() {
    return (this.specificChannel != null);
  }
  
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
