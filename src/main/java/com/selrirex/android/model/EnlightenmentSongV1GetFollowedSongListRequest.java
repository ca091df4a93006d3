/*
 * Holds a paged query for the followed-song list: a String cursor field, a page size, an optional
 * page number and two shared parameter objects. equals and hashCode visit the five fields in one
 * fixed order. pageSize, being a primitive, always takes part, while the other four take part only
 * when non-null.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentSongV1GetFollowedSongListRequest implements Serializable {
  @SerializedName("follow_time_lt")
  public String followTimeLt;
  @SerializedName("page_size")
  public int pageSize;
  /**
   * Boxed, unlike pageSize, so it can be left null. equals and hashCode then treat it as absent,
   * not as 0.
   */
  @SerializedName("page_no")
  public Integer pageNo;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  public EnlightenmentSongV1GetFollowedSongListRequest() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentSongV1GetFollowedSongListRequest) {
      return this.equals((EnlightenmentSongV1GetFollowedSongListRequest)peer);
    }
    return false;
  }

  public boolean equals(EnlightenmentSongV1GetFollowedSongListRequest peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_followTimeLt = true && this.isSetFollowTimeLt();
    boolean that_present_followTimeLt = true && peer.isSetFollowTimeLt();
    if (this_present_followTimeLt || that_present_followTimeLt) {
      if (!(this_present_followTimeLt && that_present_followTimeLt))
        return false;
      if (!this.followTimeLt.equals(peer.followTimeLt))
        return false;
    }

    // pageSize is compared even at its default, so a request that never assigned it equals one
    // that set it to 0.
    boolean this_present_pageSize = true;
    boolean that_present_pageSize = true;
    if (this_present_pageSize || that_present_pageSize) {
      if (!(this_present_pageSize && that_present_pageSize))
        return false;
      if (this.pageSize != peer.pageSize)
        return false;
    }

    boolean this_present_pageNo = true && this.isSetPageNo();
    boolean that_present_pageNo = true && peer.isSetPageNo();
    if (this_present_pageNo || that_present_pageNo) {
      if (!(this_present_pageNo && that_present_pageNo))
        return false;
      // Uses Integer.equals, so two distinct boxed objects holding the same number match.
      if (!this.pageNo.equals(peer.pageNo))
        return false;
    }

    boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
    boolean that_present_bizCommonParam = true && peer.isSetBizCommonParam();
    if (this_present_bizCommonParam || that_present_bizCommonParam) {
      if (!(this_present_bizCommonParam && that_present_bizCommonParam))
        return false;
      if (!this.bizCommonParam.equals(peer.bizCommonParam))
        return false;
    }

    boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
    boolean that_present_agwCommonParam = true && peer.isSetAgwCommonParam();
    if (this_present_agwCommonParam || that_present_agwCommonParam) {
      if (!(this_present_agwCommonParam && that_present_agwCommonParam))
        return false;
      if (!this.agwCommonParam.equals(peer.agwCommonParam))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // Example with every reference field null and pageSize 20: this step gives 1 * 8191 + 524287 =
    // 532478. The pageSize step then computes 532478 * 8191 + 20, which overflows int and wraps.
    hashCode = hashCode * 8191 + ((isSetFollowTimeLt()) ? 131071 : 524287);
    if (isSetFollowTimeLt())
      hashCode = hashCode * 8191 + this.followTimeLt.hashCode();

    hashCode = hashCode * 8191 + this.pageSize;

    hashCode = hashCode * 8191 + ((isSetPageNo()) ? 131071 : 524287);
    if (isSetPageNo())
      hashCode = hashCode * 8191 + this.pageNo.hashCode();

    hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
    if (isSetBizCommonParam())
      hashCode = hashCode * 8191 + this.bizCommonParam.hashCode();

    hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
    if (isSetAgwCommonParam())
      hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();

    return hashCode;
  }

  public boolean isSetFollowTimeLt() {
    return this.followTimeLt != null;
  }

  /**
   * A pageNo of 0 still counts as set here, so it differs from null in both equals and hashCode.
   */
  public boolean isSetPageNo() {
    return this.pageNo != null;
  }

  public boolean isSetBizCommonParam() {
    return this.bizCommonParam != null;
  }

  public boolean isSetAgwCommonParam() {
    return this.agwCommonParam != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
