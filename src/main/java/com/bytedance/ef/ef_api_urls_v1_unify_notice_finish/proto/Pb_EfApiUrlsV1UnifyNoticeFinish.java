/*
 * Message classes of the ef_api route `ef_api_urls_v1_unify_notice_finish` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_urls_v1_unify_notice_finish.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a request naming one notice by its id and a response with only the usual error number,
 * tips and ts.
 */
public final class Pb_EfApiUrlsV1UnifyNoticeFinish {
  @RpcKeep
  public static final class UrlsV1UnifyNoticeFinishRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Same JSON key and String type as UserNoticeInfo.noticeId in
     * Pb_EfApiUrlsV1GetUserUnifyNotice.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("notice_id")
    public String noticeId;

    public UrlsV1UnifyNoticeFinishRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UrlsV1UnifyNoticeFinishResponse implements Serializable, Cloneable {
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

    /**
     * A long keyed as ts that reads as 0 when absent.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    public UrlsV1UnifyNoticeFinishResponse() {
    }

    /**
     * All fields are Strings or primitives, so the shallow copy is independent of the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
