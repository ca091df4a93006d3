/*
 * Holds the request and response bodies for a list of UserSongInfo entries paged by a long
 * follow-time value and a page size. The request has a song type, followTimeLt and pageSize. The
 * response wraps an error number, error text and ts around a data object holding the list and a
 * hasMore flag. All classes are mutable holders that compare and hash by every field and clone
 * shallowly.
 */
package com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetFollowSongListByFollowTime {
  @RpcKeep
  public static final class SongV1GetFollowSongListByFollowTimeRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("song_type")
    public int songType;

    /**
     * followTimeLt and pageSize are both long, so each takes the high-half fold in hashCode. Their
     * JSON keys are the snake_case names given in SerializedName.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("follow_time_lt")
    public long followTimeLt;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("page_size")
    public long pageSize;

    public SongV1GetFollowSongListByFollowTimeRequest() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1GetFollowSongListByFollowTimeRequest)) {
        return super.equals(other);
      } else {
        SongV1GetFollowSongListByFollowTimeRequest request = (SongV1GetFollowSongListByFollowTimeRequest)other;
        if (this.songType != request.songType) {
          return false;
        } else if (this.followTimeLt != request.followTimeLt) {
          return false;
        } else if (this.pageSize != request.pageSize) {
          return false;
        } else {
          return true;
        }
      }
    }

    /**
     * Example: songType 1, followTimeLt 0 and pageSize -1 give 1, then 1*31 + 0 = 31, then 31*31 +
     * 0 = 961. The last term is 0 because -1L XOR its unsigned shift right by 32 leaves only the
     * high 32 bits set, and those cast to int as 0.
     */
    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.songType;
      hash = hash * 31 + (int)(this.followTimeLt ^ this.followTimeLt >>> 32);
      hash = hash * 31 + (int)(this.pageSize ^ this.pageSize >>> 32);
      return hash;
    }

    /**
     * Every field is primitive, so this shallow copy is fully independent of the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1FollowSongListByFollowTimeData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("follow_song_list")
    public List<Pb_EfApiCommon.UserSongInfo> followSongList;

    /**
     * A default-constructed object has hasMore false and a null list. It equals another default
     * object and hashes to 0.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("has_more")
    public boolean hasMore;

    public SongV1FollowSongListByFollowTimeData() {
    }

    /**
     * Checks the reference first, then the list, then the flag. A null list is equal only to a
     * null list, so an empty list and a missing one differ.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1FollowSongListByFollowTimeData)) {
        return super.equals(other);
      } else {
        SongV1FollowSongListByFollowTimeData data = (SongV1FollowSongListByFollowTimeData)other;
        if (this.followSongList != null) {
          if (!this.followSongList.equals(data.followSongList)) {
            return false;
          }
        } else if (data.followSongList != null) {
          return false;
        }

        if (this.hasMore != data.hasMore) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.followSongList != null?this.followSongList.hashCode():0);
      hash = hash * 31 + (this.hasMore?1:0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1GetFollowSongListByFollowTimeResponse implements Serializable, Cloneable {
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

    /**
     * data is a nested holder compared through its own equals. Two responses are therefore equal
     * when their lists hold equal elements in the same order and hasMore matches, even if the list
     * objects differ.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public SongV1FollowSongListByFollowTimeData data;

    public SongV1GetFollowSongListByFollowTimeResponse() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1GetFollowSongListByFollowTimeResponse)) {
        return super.equals(other);
      } else {
        SongV1GetFollowSongListByFollowTimeResponse response = (SongV1GetFollowSongListByFollowTimeResponse)other;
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
            if (this.data != null) {
              if (!this.data.equals(response.data)) {
                return false;
              }
            } else if (response.data != null) {
              return false;
            }

            return true;
          }
        }
      }
    }

    /**
     * Terms are added in field order with a 31 multiplier. Reordering them changes every hash
     * value, though equality stays the same.
     */
    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (this.errTips != null?this.errTips.hashCode():0);
      hash = hash * 31 + (int)(this.ts ^ this.ts >>> 32);
      hash = hash * 31 + (this.data != null?this.data.hashCode():0);
      return hash;
    }

    /**
     * No CloneNotSupportedException is thrown here because the class implements Cloneable. The
     * copy shares data with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
