/*
 * Defines the message shapes for fetching a shared song: a request with a song key and a token,
 * and a response carrying error number, error text, timestamp and a data wrapper around a
 * UserSongInfo from Pb_EfApiCommon. Gson uses the @SerializedName keys and the RPC layer uses
 * @RpcFieldTag values, so both must stay aligned with the remote schema. Each class compares all
 * fields null-safely, hashes them in declaration order with a 31 multiplier, and clones shallowly,
 * so the response's equality and hash depend on the nested song info.
 */
package com.bytedance.ef.ef_api_song_v1_get_share_song_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * song v1 get share song info
 */
public final class Pb_EfApiSongV1GetShareSongInfo {

  @RpcKeep
  public static final class SongV1GetShareSongInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("song_key")
    @RpcFieldTag(
	    Wb = 1
	)
    public String songKey;

    @RpcFieldTag(
	    Wb = 2
	)
    public String token;

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }

      if (!(object instanceof SongV1GetShareSongInfoRequest)) {
        return super.equals(object);
      }

      SongV1GetShareSongInfoRequest thiz = (SongV1GetShareSongInfoRequest) object;
      // Both key and token must match for two requests to be equal; a null matches only a null.
      if (this.songKey != null ? !this.songKey.equals(thiz.songKey) : thiz.songKey != null) {
        return false;
      }

      if (this.token != null ? !this.token.equals(thiz.token) : thiz.token != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (songKey != null ? songKey.hashCode() : 0);
      // Order matters: with a null song key the first step leaves 0, so the hash equals the
      // token's hash alone.
      result = result * 31 + (token != null ? token.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1ShareSongInfoData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("song_info")
    @RpcFieldTag(
	    Wb = 1
	)
    public Pb_EfApiCommon.UserSongInfo songInfo;

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }

      if (!(object instanceof SongV1ShareSongInfoData)) {
        return super.equals(object);
      }

      SongV1ShareSongInfoData thiz = (SongV1ShareSongInfoData) object;
      // Song equality is delegated to UserSongInfo.equals; a null song info equals only another
      // null.
      if (this.songInfo != null ? !this.songInfo.equals(thiz.songInfo) : thiz.songInfo != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (songInfo != null ? songInfo.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1GetShareSongInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(
	    Wb = 1
	)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(
	    Wb = 2
	)
    public String errTips;

    @RpcFieldTag(
	    Wb = 3
	)
    public long ts;

    @RpcFieldTag(
	    Wb = 4
	)
    public SongV1ShareSongInfoData data;

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }

      // A non-response argument reaches Object identity, which already failed above, so this
      // returns false.
      if (!(object instanceof SongV1GetShareSongInfoResponse)) {
        return super.equals(object);
      }

      SongV1GetShareSongInfoResponse thiz = (SongV1GetShareSongInfoResponse) object;
      if (this.errNo != thiz.errNo) {
        return false;
      }

      if (this.errTips != null ? !this.errTips.equals(thiz.errTips) : thiz.errTips != null) {
        return false;
      }

      if (this.ts != thiz.ts) {
        return false;
      }

      if (this.data != null ? !this.data.equals(thiz.data) : thiz.data != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + errNo;
      result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
      // Each step multiplies the running total by 31 before adding, so errNo 1 with everything
      // else null or zero gives 1*31^3 = 29791.
      result = result * 31 + (int)(ts ^ (ts >>> 32));
      result = result * 31 + (data != null ? data.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: the clone and the original share the same data and song info objects.
      return super.clone();
    }
  }
}
