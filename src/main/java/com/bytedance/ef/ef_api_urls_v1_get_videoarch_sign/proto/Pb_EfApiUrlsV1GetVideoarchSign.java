/*
 * Message classes of the ef_api route `ef_api_urls_v1_get_videoarch_sign` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_urls_v1_get_videoarch_sign.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds three classes. The request has a video id and a namespace number, a result has a sign
 * string and an access key, and the response nests that result under data after the usual error
 * number, tips and ts.
 */
public final class Pb_EfApiUrlsV1GetVideoarchSign {
  @RpcKeep
  public static final class UrlsV1GetVideoarchSignRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String vid;

    @RpcFieldTag(
        Wb = 2
    )
    public int namespace;

    public UrlsV1GetVideoarchSignRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Unlike its two neighbours, the name has no Request or Response suffix; this class is the
   * payload under the response's data key.
   */
  @RpcKeep
  public static final class UrlsV1GetVideoarchSign implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String sign;

    /**
     * Gson leaves this field and sign null when their keys are absent.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("access_key")
    public String accessKey;

    public UrlsV1GetVideoarchSign() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UrlsV1GetVideoarchSignResponse implements Serializable, Cloneable {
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
     * Null when the reply has no data object.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public UrlsV1GetVideoarchSign data;

    public UrlsV1GetVideoarchSignResponse() {
    }

    /**
     * Shallow copy: the clone shares the same UrlsV1GetVideoarchSign object as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
