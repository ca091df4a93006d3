/*
 * Describes how a course price is shown: original and current prices as ints, optional custom text
 * for each, and int show values, all filled by Gson. equals compares all seven fields, each string
 * by the null-aware rule. hashCode mixes the same seven fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CoursePriceInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 原价
     */
  @SerializedName("origin_price")
  public int originPrice;
  /**
   * The show values are plain ints. Nothing in this class links them to the fields beside them
   * when comparing or hashing.
   */
  @SerializedName("show_origin_price")
  public int showOriginPrice;
    /**
     * 原价自定义展示文案
     */
  @SerializedName("origin_price_custom_desc")
  public String originPriceCustomDesc;
  @SerializedName("show_origin_price_custom_desc")
  public int showOriginPriceCustomDesc;
    /**
     * 现价
     */
  @SerializedName("current_price")
  public int currentPrice;
    /**
     * 现价自定义展示文案
     */
  @SerializedName("current_price_custom_desc")
  public String currentPriceCustomDesc;
  @SerializedName("show_current_price")
  public int showCurrentPrice;

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CoursePriceInfo)
      return this.equals((CoursePriceInfo)that);
    return false;
  }

  public boolean equals(CoursePriceInfo that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Each show value and the value it sits beside are compared on their own. Two infos with the
    // same show values still differ if their prices differ.
    if (this.showOriginPrice != that.showOriginPrice)
      return false;

    if (this.originPrice != that.originPrice)
      return false;

    if (this.showOriginPriceCustomDesc != that.showOriginPriceCustomDesc)
      return false;

    boolean this_present_originPriceCustomDesc = true && this.isSetOriginPriceCustomDesc();
    boolean that_present_originPriceCustomDesc = true && that.isSetOriginPriceCustomDesc();
    if (this_present_originPriceCustomDesc || that_present_originPriceCustomDesc) {
      if (!(this_present_originPriceCustomDesc && that_present_originPriceCustomDesc))
        return false;
      if (!this.originPriceCustomDesc.equals(that.originPriceCustomDesc))
        return false;
    }

    // The current price side repeats the original price pattern: show value, then price, then
    // custom text.
    if (this.showCurrentPrice != that.showCurrentPrice)
      return false;

    if (this.currentPrice != that.currentPrice)
      return false;

    boolean this_present_currentPriceCustomDesc = true && this.isSetCurrentPriceCustomDesc();
    boolean that_present_currentPriceCustomDesc = true && that.isSetCurrentPriceCustomDesc();
    if (this_present_currentPriceCustomDesc || that_present_currentPriceCustomDesc) {
      if (!(this_present_currentPriceCustomDesc && that_present_currentPriceCustomDesc))
        return false;
      if (!this.currentPriceCustomDesc.equals(that.currentPriceCustomDesc))
        return false;
    }

    return true;
  }

  
  /**
   * Example: showOriginPrice 1 and originPrice 100. h = 1*8191+1 = 8192, then 8192*8191+100 =
   * 67100772. Later steps overflow int and wrap.
   */
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.showOriginPrice;

    hashCode = hashCode * 8191 + this.originPrice;

    hashCode = hashCode * 8191 + this.showOriginPriceCustomDesc;

    hashCode = hashCode * 8191 + ((isSetOriginPriceCustomDesc()) ? 131071 : 524287);
    if (isSetOriginPriceCustomDesc())
      hashCode = hashCode * 8191 + this.originPriceCustomDesc.hashCode();

    hashCode = hashCode * 8191 + this.showCurrentPrice;

    hashCode = hashCode * 8191 + this.currentPrice;

    hashCode = hashCode * 8191 + ((isSetCurrentPriceCustomDesc()) ? 131071 : 524287);
    if (isSetCurrentPriceCustomDesc())
      hashCode = hashCode * 8191 + this.currentPriceCustomDesc.hashCode();

    return hashCode;
  }

  /**
   * Set means non-null, so empty custom text counts as present. Both equals and hashCode branch on
   * these checks.
   */
  public boolean isSetOriginPriceCustomDesc() {
    return this.originPriceCustomDesc != null;
  }

  public boolean isSetCurrentPriceCustomDesc() {
    return this.currentPriceCustomDesc != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
