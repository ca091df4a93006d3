/*
 * Message classes of the ef_api route `ef_api_song_v1_success_share_task` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_song_v1_success_share_task.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the request and response for one call. The request names a song and a task, and the
 * response carries only the error number, error tips and ts fields that every response class in
 * these routes begins with.
 */
public final class Pb_EfApiSongV1SuccessShareTask {
  @RpcKeep
  public static final class SongV1SuccessShareTaskRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A primitive long, so an unset song id is sent as 0, because Gson writes primitive fields
     * even at their default.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("song_id")
    public long songId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("task_id")
    public String taskId;

    public SongV1SuccessShareTaskRequest() {
    }

    /**
     * Every field is a String or a primitive, so the shallow copy from Object.clone is independent
     * of the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongV1SuccessShareTaskResponse implements Serializable, Cloneable {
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

    public SongV1SuccessShareTaskResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
