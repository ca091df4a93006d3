/*
 * Models a paged song-list call. The request sends level, songType and a
 * Pb_EfApiCommon.PaginationStruct. The response returns errNo, errTips, ts and a data object
 * holding a list of Pb_EfApiCommon.UserSongInfo plus totalCount, totalUnlock and
 * existCanUnlockSong. The list's tag is labelled REPEATED, marking it as a sequence of entries. In
 * each class equals and hashCode walk the same fields in the same order, and clone returns a
 * shallow copy that shares lists and nested objects.
 */
package com.bytedance.ef.ef_api_song_v1_get_song_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiSongV1GetSongList {
  @RpcKeep
  public static final class SongV1SongListData implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 is REPEATED and carries zero or more entries; a null list and an empty list are not
     * equal under equals below, and they hash as 0 and 1 respectively.
     */
    @RpcFieldTag(tag = 1, label = RpcFieldTag.Tag.REPEATED)
    @SerializedName("song_list")
    public List<Pb_EfApiCommon.UserSongInfo> songList;

    @RpcFieldTag(tag = 2)
    @SerializedName("total_count")
    public int totalCount;

    @RpcFieldTag(tag = 3)
    @SerializedName("total_unlock")
    public int totalUnlock;

    @RpcFieldTag(tag = 4)
    @SerializedName("exist_can_unlock_song")
    public boolean existCanUnlockSong;

    public SongV1SongListData() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1SongListData)) {
        return super.equals(obj);
      }
      SongV1SongListData tmp = (SongV1SongListData) obj;
      // List.equals compares element by element in order, so the same songs in a different order
      // make the objects unequal.
      if (this.songList != null ? !this.songList.equals(tmp.songList) : tmp.songList != null) {
        return false;
      }
      if (this.totalCount != tmp.totalCount) {
        return false;
      }
      if (this.totalUnlock != tmp.totalUnlock) {
        return false;
      }
      if (this.existCanUnlockSong != tmp.existCanUnlockSong) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: null songList, totalCount 2, totalUnlock 1 and existCanUnlockSong true give 0,
      // then 2, then 63, then 63*31+1 = 1954.
      int hash = 0;
      hash = hash * 31 + (this.songList != null ? this.songList.hashCode() : 0);
      hash = hash * 31 + this.totalCount;
      hash = hash * 31 + this.totalUnlock;
      hash = hash * 31 + (this.existCanUnlockSong ? 1 : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow: the clone holds the same songList instance, so adding or removing songs through
      // either object changes both.
      SongV1SongListData result = (SongV1SongListData) super.clone();
      return result;
    }
  }

  @RpcKeep
  public static final class SongV1GetSongListResponse implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(tag = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(tag = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * Neither ts nor data has SerializedName, so Gson's default naming keys both by their field
     * names.
     */
    @RpcFieldTag(tag = 3)
    public long ts;

    @RpcFieldTag(tag = 4)
    public SongV1SongListData data;

    public SongV1GetSongListResponse() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1GetSongListResponse)) {
        return super.equals(obj);
      }
      SongV1GetSongListResponse tmp = (SongV1GetSongListResponse) obj;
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
      // The high and low 32 bits of ts are XORed before narrowing, so a value such as 1L<<32 still
      // contributes 1 rather than 0.
      hash = hash * 31 + (int)(this.ts ^ (this.ts >>> 32));
      hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      SongV1GetSongListResponse result = (SongV1GetSongListResponse) super.clone();
      return result;
    }
  }

  @RpcKeep
  public static final class SongV1GetSongListRequest implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * level has no SerializedName, so under Gson's default naming its JSON key is the field name.
     */
    @RpcFieldTag(tag = 1)
    public int level;

    @RpcFieldTag(tag = 2)
    @SerializedName("song_type")
    public int songType;

    /**
     * pagination may be null; equals treats two nulls as equal, and hashCode adds 0 for it.
     */
    @RpcFieldTag(tag = 3)
    public Pb_EfApiCommon.PaginationStruct pagination;

    /**
     * Fields start at their defaults: level and songType 0, pagination null.
     */
    public SongV1GetSongListRequest() {}

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SongV1GetSongListRequest)) {
        return super.equals(obj);
      }
      SongV1GetSongListRequest tmp = (SongV1GetSongListRequest) obj;
      if (this.level != tmp.level) {
        return false;
      }
      if (this.songType != tmp.songType) {
        return false;
      }
      if (this.pagination != null ? !this.pagination.equals(tmp.pagination) : tmp.pagination != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.level;
      hash = hash * 31 + this.songType;
      hash = hash * 31 + (this.pagination != null ? this.pagination.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      SongV1GetSongListRequest result = (SongV1GetSongListRequest) super.clone();
      return result;
    }
  }
}
