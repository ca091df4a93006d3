/*
 * Holds the request and response bodies for a paged list of UserSongInfo entries. The request
 * carries an int song type and a PaginationStruct. The response wraps an error number, error text
 * and ts around a data object with the list and an int total count. These are mutable holders
 * whose callers write the public fields, and a missing nested object stays null rather than
 * defaulting, so readers of pagination or data need null checks. equals and hashCode each cover
 * every field, and clone is Object's shallow copy, which shares nested objects.
 */
package com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetFollowSongList {
  @RpcKeep
  public static final class SongV1GetFollowSongListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("song_type")
    public int songType;

    /**
     * Equality and hashing of pagination depend on PaginationStruct's own equals and hashCode. A
     * request without pagination equals only another request without it.
     */
    @RpcFieldTag(
        Wb = 2
    )
    public Pb_EfApiCommon.PaginationStruct pagination;

    public SongV1GetFollowSongListRequest() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1GetFollowSongListRequest)) {
        return super.equals(other);
      } else {
        SongV1GetFollowSongListRequest request = (SongV1GetFollowSongListRequest)other;
        if (this.songType != request.songType) {
          return false;
        } else {
          if (this.pagination != null) {
            if (!this.pagination.equals(request.pagination)) {
              return false;
            }
          } else if (request.pagination != null) {
            return false;
          }

          return true;
        }
      }
    }

    /**
     * Example: songType 2 with null pagination hashes to (0*31+2)*31+0 = 62.
     */
    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.songType;
      hash = hash * 31 + (this.pagination != null?this.pagination.hashCode():0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1FollowSongListData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("follow_song_list")
    public List<Pb_EfApiCommon.UserSongInfo> followSongList;

    /**
     * totalCount is held apart from the list, and nothing here checks it against the list's size.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("total_count")
    public int totalCount;

    public SongV1FollowSongListData() {
    }

    /**
     * The list is compared before totalCount, so two objects with the same count but lists in a
     * different order are unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1FollowSongListData)) {
        return super.equals(other);
      } else {
        SongV1FollowSongListData data = (SongV1FollowSongListData)other;
        if (this.followSongList != null) {
          if (!this.followSongList.equals(data.followSongList)) {
            return false;
          }
        } else if (data.followSongList != null) {
          return false;
        }

        if (this.totalCount != data.totalCount) {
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
      hash = hash * 31 + this.totalCount;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1GetFollowSongListResponse implements Serializable, Cloneable {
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

    @RpcFieldTag(
        Wb = 4
    )
    public SongV1FollowSongListData data;

    public SongV1GetFollowSongListResponse() {
    }

    /**
     * data is compared with SongV1FollowSongListData.equals rather than by reference. Responses
     * holding distinct but equal data objects therefore still count as equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SongV1GetFollowSongListResponse)) {
        return super.equals(other);
      } else {
        SongV1GetFollowSongListResponse response = (SongV1GetFollowSongListResponse)other;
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
     * Covers the same four fields as equals, so objects that equals accepts always hash alike. A
     * field added to one method must be added to the other.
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
     * The copy shares data, so changing data.followSongList through the clone changes the original
     * too.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
