/*
 * Message classes of the ef_api route `ef_api_urls_v1_get_singsound_token` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_urls_v1_get_singsound_token.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a request carrying an app key and a response that returns a token string next to the usual
 * error number, tips and ts.
 */
public final class Pb_EfApiUrlsV1GetSingsoundToken {
  @RpcKeep
  public static final class UrlsV1GetSingSoundTokenRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("app_key")
    public String appKey;

    public UrlsV1GetSingSoundTokenRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UrlsV1GetSingSoundTokenResponse implements Serializable, Cloneable {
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
    public String token;

    public UrlsV1GetSingSoundTokenResponse() {
    }

    /**
     * Every field is a String or a primitive, so the shallow copy can be changed without touching
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
