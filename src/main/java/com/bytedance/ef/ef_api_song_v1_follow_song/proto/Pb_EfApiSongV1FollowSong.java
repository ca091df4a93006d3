/*
 * Holds the two message bodies of one call as mutable value objects: a request with a song id and
 * a follow flag, and a response with an error number, error text and ts. Callers set the public
 * fields directly. Annotations from the RPC annotation package and Gson's SerializedName, which
 * fixes the JSON keys, tie each field to its wire name. Each class compares and hashes by all of
 * its fields in the same order, so equal objects always hash alike, and clone returns a
 * field-by-field copy.
 */
package com.bytedance.ef.ef_api_song_v1_follow_song.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiSongV1FollowSong {
  @RpcKeep
  public static final class SongV1FollowSongRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("song_id")
    public long songId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("is_follow")
    public boolean isFollow;

    public SongV1FollowSongRequest() {
    }

    /**
     * Objects of another type, and null, fall through to Object.equals. That check is identity,
     * which the first branch already ruled out, so they yield false.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1FollowSongRequest)) {
        return super.equals(other);
      } else {
        SongV1FollowSongRequest request = (SongV1FollowSongRequest)other;
        if (this.songId != request.songId) {
          return false;
        } else if (this.isFollow != request.isFollow) {
          return false;
        } else {
          return true;
        }
      }
    }

    /**
     * Folds the long id into an int by XOR-ing its high and low halves, then mixes in the flag.
     * For songId 5 and isFollow true the result is (0*31+5)*31+1 = 156.
     */
    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (int)(this.songId ^ this.songId >>> 32);
      hash = hash * 31 + (this.isFollow?1:0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1FollowSongResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    public SongV1FollowSongResponse() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1FollowSongResponse)) {
        return super.equals(other);
      } else {
        SongV1FollowSongResponse response = (SongV1FollowSongResponse)other;
        if (this.errNo != response.errNo) {
          return false;
        } else {
          if (this.errTips != null) {
            if (!this.errTips.equals(response.errTips)) {
              return false;
            }
          } else if (response.errTips != null) {
            return false;
          }

          if (this.ts != response.ts) {
            return false;
          } else {
            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (this.errTips != null?this.errTips.hashCode():0);
      hash = hash * 31 + (int)(this.ts ^ this.ts >>> 32);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
