/*
 * Carries an int lightColor (JSON light_color) and an optional tips string, both compared and
 * hashed by value. The typed equals checks lightColor first, then requires tips to be either null
 * on both sides or equal strings. hashCode walks the fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SubjectGalleryStatus implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("light_color")
  public int lightColor;
  public String tips;

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SubjectGalleryStatus) {
      return this.equals((SubjectGalleryStatus)that);
    }
    return false;
  }

  public boolean equals(SubjectGalleryStatus that) {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    if (this.lightColor != that.lightColor) {
      return false;
    }
    // Presence here means non-null, so an empty string counts as set and is compared with
    // String.equals.
    boolean this_present_tips = true && this.isSetTips();
    boolean that_present_tips = true && that.isSetTips();
    if (this_present_tips || that_present_tips) {
      if (!(this_present_tips && that_present_tips)) {
        return false;
      }
      if (!this.tips.equals(that.tips)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // lightColor is added as a raw int. For example, lightColor 2 gives 1*8191 + 2 = 8193 before
    // the tips presence marker is mixed in.
    hashCode = hashCode * 8191 + lightColor;
    hashCode = hashCode * 8191 + ((isSetTips()) ? 131071 : 524287);
    if (isSetTips())
      hashCode = hashCode * 8191 + tips.hashCode();
    return hashCode;
  }

  public boolean isSetTips() {
    return this.tips != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
