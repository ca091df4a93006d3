/*
 * Holds one page of followed songs from the server, with a flag for more pages, an error code, an
 * error message and a long stamp. equals and hashCode take the fields in declaration order. They
 * always compare the int and long fields, and compare the list and the message only when non-null.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentSongV1GetFollowedSongListResponse implements Serializable {
  /**
   * A null list and an empty list are treated differently: equals and hashCode count null as
   * absent but an empty list as present.
   */
  @SerializedName("use_song_info")
  public List<FollowedSongInfo> useSongInfo;
  /**
   * Stored as an int, so equals compares the exact number received.
   */
  @SerializedName("has_more")
  public int hasMore;
  @SerializedName("err_no")
  public int errNo;
  @SerializedName("err_tips")
  public String errTips;
  public long ts;

  public EnlightenmentSongV1GetFollowedSongListResponse() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentSongV1GetFollowedSongListResponse) {
      return this.equals((EnlightenmentSongV1GetFollowedSongListResponse)peer);
    }
    return false;
  }

  public boolean equals(EnlightenmentSongV1GetFollowedSongListResponse peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_useSongInfo = true && this.isSetUseSongInfo();
    boolean that_present_useSongInfo = true && peer.isSetUseSongInfo();
    if (this_present_useSongInfo || that_present_useSongInfo) {
      if (!(this_present_useSongInfo && that_present_useSongInfo))
        return false;
      // List.equals compares element by element in order, so the same songs in another order make
      // the responses unequal. Element equality rests on FollowedSongInfo.equals.
      if (!this.useSongInfo.equals(peer.useSongInfo))
        return false;
    }

    boolean this_present_hasMore = true;
    boolean that_present_hasMore = true;
    if (this_present_hasMore || that_present_hasMore) {
      if (!(this_present_hasMore && that_present_hasMore))
        return false;
      if (this.hasMore != peer.hasMore)
        return false;
    }

    boolean this_present_errNo = true;
    boolean that_present_errNo = true;
    if (this_present_errNo || that_present_errNo) {
      if (!(this_present_errNo && that_present_errNo))
        return false;
      if (this.errNo != peer.errNo)
        return false;
    }

    boolean this_present_errTips = true && this.isSetErrTips();
    boolean that_present_errTips = true && peer.isSetErrTips();
    if (this_present_errTips || that_present_errTips) {
      if (!(this_present_errTips && that_present_errTips))
        return false;
      if (!this.errTips.equals(peer.errTips))
        return false;
    }

    boolean this_present_ts = true;
    boolean that_present_ts = true;
    if (this_present_ts || that_present_ts) {
      if (!(this_present_ts && that_present_ts))
        return false;
      if (this.ts != peer.ts)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetUseSongInfo()) ? 131071 : 524287);
    if (isSetUseSongInfo())
      hashCode = hashCode * 8191 + this.useSongInfo.hashCode();

    hashCode = hashCode * 8191 + this.hasMore;

    hashCode = hashCode * 8191 + this.errNo;

    hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
    if (isSetErrTips())
      hashCode = hashCode * 8191 + this.errTips.hashCode();

    // ts is folded to an int by Thrift's TBaseHelper and is the last field mixed into the hash.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.ts);

    return hashCode;
  }

  public boolean isSetUseSongInfo() {
    return this.useSongInfo != null;
  }

  public boolean isSetErrTips() {
    return this.errTips != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
