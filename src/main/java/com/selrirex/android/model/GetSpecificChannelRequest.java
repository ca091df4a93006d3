/*
 * Request that carries a single long iid; two requests are equal exactly when their iid values
 * match, and the hash depends on iid alone.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetSpecificChannelRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  
  /**
   * Primitive long, so an unassigned iid reads as 0 and equals an explicit 0.
   */
  public long iid;
  
  public boolean equals(Object other) {
    return (other == null) ? false : ((other instanceof GetSpecificChannelRequest) ? equals((GetSpecificChannelRequest)other) : false);
  }
  
  public boolean equals(GetSpecificChannelRequest request) {
    return (request == null) ? false : ((this == request) ? true : ((this.iid != request.iid) ? false : true));
  }
  
  public int hashCode() {
    // Two requests with the same iid produce the same 8191 + TBaseHelper.hashCode(iid), as the
    // equals contract requires.
    return 8191 + TBaseHelper.hashCode(this.iid);
  }
  
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
