/*
 * Wraps a list of Installation objects for one request. Equality and hash depend only on that
 * list, and a null list counts as unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MDumpInstallRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 安装列表
   */
  public List<Installation> installs;

  public MDumpInstallRequest() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MDumpInstallRequest)
      return this.equals((MDumpInstallRequest)that);
    return false;
  }

  public boolean equals(MDumpInstallRequest that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Two requests match if both lists are null, or if both are non-null and List.equals holds,
    // which checks size, order and each element's own equals.
    boolean this_present_installs = true && this.isSetInstalls();
    boolean that_present_installs = true && that.isSetInstalls();
    if (this_present_installs || that_present_installs) {
      if (!(this_present_installs && that_present_installs))
        return false;
      if (!this.installs.equals(that.installs))
        return false;
    }

    return true;
  }

  public int hashCode() {
    // The marker 131071 for a set list or 524287 for a null one keeps a null list and an empty
    // list apart. The list's own hash is mixed in only when the list is set, after multiplying by
    // 8191.
    int hash = 1;
    hash = hash * 8191 + ((isSetInstalls()) ? 131071 : 524287);
    if (isSetInstalls())
      hash = hash * 8191 + installs.hashCode();
    return hash;
  }

  /**
   * 安装列表
   */
  public boolean isSetInstalls() {
    return this.installs != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
