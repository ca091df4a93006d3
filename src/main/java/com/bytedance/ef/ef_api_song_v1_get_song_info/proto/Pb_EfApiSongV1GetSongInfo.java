/*
 * Describes the request and response for fetching one song's info. The request sends a song key.
 * The response returns errNo, errTips, ts and a data object wrapping one
 * Pb_EfApiCommon.UserSongInfo. RpcFieldTag numbers assign wire slots, and SerializedName gives
 * Gson its JSON keys where the field name differs. In each class equals and hashCode cover the
 * same fields, and clone yields a shallow copy.
 */
package com.bytedance.ef.ef_api_song_v1_get_song_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiSongV1GetSongInfo {
  /**
   * Wrapper whose only field is the user song info; a null songInfo is equal only to another null
   * songInfo.
   */
  @RpcKeep
  public static final class SongV1SongInfoData implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(tag = 1)
    @SerializedName("song_info")
    public Pb_EfApiCommon.UserSongInfo songInfo;

    public SongV1SongInfoData() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1SongInfoData)) {
        // Non-matching types, null included, fall through to Object.equals, which is identity and
        // so returns false at this point.
        return super.equals(obj);
      }
      SongV1SongInfoData tmp = (SongV1SongInfoData) obj;
      if (this.songInfo != null ? !this.songInfo.equals(tmp.songInfo) : tmp.songInfo != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      // With a null songInfo the hash is 0; otherwise it equals songInfo.hashCode(), since 0*31
      // adds nothing.
      hash = hash * 31 + (this.songInfo != null ? this.songInfo.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      SongV1SongInfoData result = (SongV1SongInfoData) super.clone();
      return result;
    }
  }

  @RpcKeep
  public static final class SongV1GetSongInfoResponse implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(tag = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(tag = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * Tag 3 has no JSON name, so Gson's default naming keys it as ts.
     */
    @RpcFieldTag(tag = 3)
    public long ts;

    @RpcFieldTag(tag = 4)
    public SongV1SongInfoData data;

    public SongV1GetSongInfoResponse() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1GetSongInfoResponse)) {
        return super.equals(obj);
      }
      SongV1GetSongInfoResponse tmp = (SongV1GetSongInfoResponse) obj;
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
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit ts into 32 bits by XORing its high and low halves, the same result as
      // Long.hashCode; ts = 1L<<32 gives 1.
      hash = hash * 31 + (int)(this.ts ^ (this.ts >>> 32));
      hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone points at the same data object, so changes to data.songInfo are
      // visible from both.
      SongV1GetSongInfoResponse result = (SongV1GetSongInfoResponse) super.clone();
      return result;
    }
  }

  @RpcKeep
  public static final class SongV1GetSongInfoRequest implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Song key sent under JSON key song_key and wire tag 1; null is allowed and equals only
     * another null key.
     */
    @RpcFieldTag(tag = 1)
    @SerializedName("song_key")
    public String songKey;

    public SongV1GetSongInfoRequest() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1GetSongInfoRequest)) {
        return super.equals(obj);
      }
      SongV1GetSongInfoRequest tmp = (SongV1GetSongInfoRequest) obj;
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
      SongV1GetSongInfoRequest result = (SongV1GetSongInfoRequest) super.clone();
      return result;
    }
  }
}
