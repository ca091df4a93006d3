/*
 * Defines the message shapes for fetching share-card information for a task: a request holding a
 * task id string, and a response with error number, error text, timestamp and a data wrapper
 * around a SongShareTaskCardInfo from Pb_EfApiCommon. Gson keys come from @SerializedName and the
 * RPC codec reads @RpcFieldTag, so both must match the remote schema. Every class compares its
 * fields null-safely, hashes them in the same order with a 31 multiplier and clones shallowly.
 */
package com.bytedance.ef.ef_api_song_v1_get_share_card_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * song v1 get share card info
 */
public final class Pb_EfApiSongV1GetShareCardInfo {

  @RpcKeep
  public static final class SongV1GetShareCardInfoRequest implements Serializable, Cloneable {
    /**
     * Fixed at 0 so the serialized form's id does not shift when fields are added or removed.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("task_id")
    @RpcFieldTag(
	    Wb = 1
	)
    public String taskId;

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }

      if (!(object instanceof SongV1GetShareCardInfoRequest)) {
        return super.equals(object);
      }

      SongV1GetShareCardInfoRequest thiz = (SongV1GetShareCardInfoRequest) object;
      // A null task id equals only another null task id; otherwise String.equals decides.
      if (this.taskId != null ? !this.taskId.equals(thiz.taskId) : thiz.taskId != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + (taskId != null ? taskId.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1ShareCardInfoData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("card_info")
    @RpcFieldTag(
	    Wb = 1
	)
    public Pb_EfApiCommon.SongShareTaskCardInfo cardInfo;

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }

      if (!(object instanceof SongV1ShareCardInfoData)) {
        return super.equals(object);
      }

      SongV1ShareCardInfoData thiz = (SongV1ShareCardInfoData) object;
      // Card equality is whatever SongShareTaskCardInfo.equals decides; a null card matches only a
      // null card.
      if (this.cardInfo != null ? !this.cardInfo.equals(thiz.cardInfo) : thiz.cardInfo != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // A null card contributes 0, so an empty wrapper hashes to 0.
      result = result * 31 + (cardInfo != null ? cardInfo.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1GetShareCardInfoResponse implements Serializable, Cloneable {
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
    public SongV1ShareCardInfoData data;

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }

      if (!(object instanceof SongV1GetShareCardInfoResponse)) {
        // Any object of another type falls through to Object identity, which already failed, so
        // the result is false.
        return super.equals(object);
      }

      SongV1GetShareCardInfoResponse thiz = (SongV1GetShareCardInfoResponse) object;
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
      // ts is folded to 32 bits by XORing its halves; e.g. ts 10 has a zero high half and
      // contributes 10.
      result = result * 31 + (int)(ts ^ (ts >>> 32));
      result = result * 31 + (data != null ? data.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone refers to the same data and card objects as the original.
      return super.clone();
    }
  }
}
