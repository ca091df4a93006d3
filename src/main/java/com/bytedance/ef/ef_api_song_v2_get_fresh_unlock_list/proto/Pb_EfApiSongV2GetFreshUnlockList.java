/*
 * Message classes of the ef_api route `ef_api_song_v2_get_fresh_unlock_list` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a paged request with a page number and size, and a response that adds a list of
 * Pb_EfApiCommon.UserSongInfo entries to the usual error number, tips and ts.
 */
public final class Pb_EfApiSongV2GetFreshUnlockList {
  @RpcKeep
  public static final class SongV2GetFreshUnlockListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Both page fields are ints that default to 0 if never set, and Gson sends that 0 as is.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("page_no")
    public int pageNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("page_size")
    public int pageSize;

    public SongV2GetFreshUnlockListRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV2GetFreshUnlockListResponse implements Serializable, Cloneable {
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
     * Gson leaves this null, not empty, when the reply has no fresh_unlock_list key, so check it
     * before iterating.
     */
    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("fresh_unlock_list")
    public List<Pb_EfApiCommon.UserSongInfo> freshUnlockList;

    public SongV2GetFreshUnlockListResponse() {
    }

    /**
     * The copy from Object.clone shares one list object with the original, so adding to or
     * removing from either list shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
