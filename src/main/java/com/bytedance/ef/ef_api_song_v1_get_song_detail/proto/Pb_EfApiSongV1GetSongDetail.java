/*
 * Holds the request and response shapes for fetching one song's detail. The request carries only a
 * song key. The response carries errNo, errTips, a ts value and a data wrapper whose single field
 * is a Pb_EfApiCommon.SongDetail. RpcFieldTag numbers fix each field's slot for the RPC layer, and
 * SerializedName supplies the JSON key Gson uses. Every class compares and hashes over exactly the
 * same fields, so equal instances always hash alike, and clone returns a shallow copy.
 */
package com.bytedance.ef.ef_api_song_v1_get_song_detail.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiSongV1GetSongDetail {
  @RpcKeep
  public static final class SongV1SongDetailData implements Serializable, Cloneable {

    /**
     * Pinned explicitly so Java serialization does not compute an ID from the class layout; adding
     * or removing fields keeps this value.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(tag = 1)
    @SerializedName("song_detail")
    public Pb_EfApiCommon.SongDetail songDetail;

    public SongV1SongDetailData() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1SongDetailData)) {
        // For null or any other type this defers to Object.equals, which compares identity and so
        // yields false, because the identity check above already failed.
        return super.equals(obj);
      }
      SongV1SongDetailData tmp = (SongV1SongDetailData) obj;
      // Two null details count as equal and a null and a non-null do not; otherwise
      // SongDetail.equals decides.
      if (this.songDetail != null ? !this.songDetail.equals(tmp.songDetail) : tmp.songDetail != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.songDetail != null ? this.songDetail.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies fields shallowly, so the copy shares the same SongDetail instance, and
      // mutating it through one object shows in the other.
      SongV1SongDetailData result = (SongV1SongDetailData) super.clone();
      return result;
    }
  }

  @RpcKeep
  public static final class SongV1GetSongDetailResponse implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(tag = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(tag = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * No SerializedName here, so Gson by default uses the field name ts itself as the JSON key;
     * the same holds for data below.
     */
    @RpcFieldTag(tag = 3)
    public long ts;

    @RpcFieldTag(tag = 4)
    public SongV1SongDetailData data;

    public SongV1GetSongDetailResponse() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1GetSongDetailResponse)) {
        return super.equals(obj);
      }
      SongV1GetSongDetailResponse tmp = (SongV1GetSongDetailResponse) obj;
      if (this.errNo != tmp.errNo) {
        return false;
      }
      if (this.errTips != null ? !this.errTips.equals(tmp.errTips) : tmp.errTips != null) {
        return false;
      }
      if (this.ts != tmp.ts) {
        return false;
      }
      if (this.data != null ? !this.data.equals(tmp.data) : tmp.data != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds fields in declaration order with multiplier 31, and nulls add 0: errNo 0, errTips
      // null, ts 1 and data null give 0, 0, 1, then 1*31 = 31.
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      hash = hash * 31 + (int)(this.ts ^ (this.ts >>> 32));
      hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      SongV1GetSongDetailResponse result = (SongV1GetSongDetailResponse) super.clone();
      return result;
    }
  }

  @RpcKeep
  public static final class SongV1GetSongDetailRequest implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(tag = 1)
    @SerializedName("song_key")
    public String songKey;

    public SongV1GetSongDetailRequest() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1GetSongDetailRequest)) {
        return super.equals(obj);
      }
      SongV1GetSongDetailRequest tmp = (SongV1GetSongDetailRequest) obj;
      if (this.songKey != null ? !this.songKey.equals(tmp.songKey) : tmp.songKey != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.songKey != null ? this.songKey.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      SongV1GetSongDetailRequest result = (SongV1GetSongDetailRequest) super.clone();
      return result;
    }
  }
}
