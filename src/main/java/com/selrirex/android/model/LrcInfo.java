/*
 * Carries a lyrics file's URL and name as two nullable strings. Equality and hashing treat a null
 * string as unset, so two instances with both fields null are equal and hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class LrcInfo implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 歌词文件url
   */
  public String url;

  /**
   * 名称。
   */
  public String name;

  public LrcInfo() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof LrcInfo)
      return this.equals((LrcInfo)that);
    return false;
  }

  // Compares url, then name. For each field, both null passes, one null fails, and both set falls
  // to String.equals, which is case sensitive.
  public boolean equals(LrcInfo that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_url = true && this.isSetUrl();
    boolean that_present_url = true && that.isSetUrl();
    if (this_present_url || that_present_url) {
      if (!(this_present_url && that_present_url))
        return false;
      if (!this.url.equals(that.url))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    return true;
  }

  public int hashCode() {
    // Starting from 1, each field multiplies by 8191 and adds 131071 when set or 524287 when null,
    // then adds the string's hash if set. With both fields null, 1*8191+524287 = 532478; then
    // 532478*8191 wraps in int to 66560002, and adding 524287 gives 67084289.
    int hash = 1;
    hash = hash * 8191 + ((isSetUrl()) ? 131071 : 524287);
    if (isSetUrl())
      hash = hash * 8191 + url.hashCode();
    hash = hash * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName())
      hash = hash * 8191 + name.hashCode();
    return hash;
  }

  /**
   * 歌词文件url
   */
  public boolean isSetUrl() {
    return this.url != null;
  }

  /**
   * 名称。
   */
  public boolean isSetName() {
    return this.name != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
