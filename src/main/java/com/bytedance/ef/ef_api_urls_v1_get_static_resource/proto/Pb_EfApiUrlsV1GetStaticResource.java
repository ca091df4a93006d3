/*
 * Message classes of the ef_api route `ef_api_urls_v1_get_static_resource` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_urls_v1_get_static_resource.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a request with one resource key and a response whose data wraps a list of
 * Pb_EfApiCommon.DanceWorkTpl. The list sits one level down, inside StaticResourceData, rather
 * than on the response itself.
 */
public final class Pb_EfApiUrlsV1GetStaticResource {
  @RpcKeep
  public static final class UrlsV1GetStaticResourceRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("resource_key")
    public String resourceKey;

    public UrlsV1GetStaticResourceRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Wraps the list so that the reply's data key maps to a JSON object with a dance_work_tpl array
   * inside it.
   */
  @RpcKeep
  public static final class StaticResourceData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Null when dance_work_tpl is absent from the JSON, so check it before use.
     */
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("dance_work_tpl")
    public List<Pb_EfApiCommon.DanceWorkTpl> danceWorkTpl;

    public StaticResourceData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UrlsV1GetStaticResourceResponse implements Serializable, Cloneable {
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
     * Reaching the templates takes response.data.danceWorkTpl, and either step may be null.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public StaticResourceData data;

    public UrlsV1GetStaticResourceResponse() {
    }

    /**
     * Copies only the top level: the clone points to the same StaticResourceData, and through it
     * to the same list, as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
