/*
 * Message classes of the ef_api route `ef_api_urls_v1_get_user_unify_notice` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a request that picks a scene, a notice entry with an id, title, content, icon URL and app
 * name, and a response whose data holds a show flag and a list of those entries.
 */
public final class Pb_EfApiUrlsV1GetUserUnifyNotice {
  @RpcKeep
  public static final class UrlsV1GetUserUnifyNoticeRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public int scene;

    public UrlsV1GetUserUnifyNoticeRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserNoticeInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("notice_id")
    public String noticeId;

    @RpcFieldTag(
        Wb = 2
    )
    public String title;

    @RpcFieldTag(
        Wb = 3
    )
    public String content;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("app_name")
    public String appName;

    public UserNoticeInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /** The reply's data: whether to show the notices (1) and the notices of each product. */
  @RpcKeep
  public static final class Data implements Serializable {
    /**
     * Data is Serializable but, unlike the other classes here, not Cloneable. It has no clone
     * method and relies on the implicit no-argument constructor.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Reads as 0 when show_notice is missing from the JSON.
     */
    @SerializedName("show_notice")
    public int showNotice;

    /**
     * Null when biz_list is absent. Each element is read with UserNoticeInfo's own keys, so
     * iconUrl comes from icon_url.
     */
    @SerializedName("biz_list")
    public List<UserNoticeInfo> bizList;
  }

  @RpcKeep
  public static final class UrlsV1GetUserUnifyNoticeResponse implements Serializable, Cloneable {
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
     * Gson reads the data key as a single JSON object into Data.
     */
    @RpcFieldTag(
        Wb = 4,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public Data data;

    public UrlsV1GetUserUnifyNoticeResponse() {
    }

    /**
     * The clone shares its Data object, and the list inside it, with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
