/*
 * Message classes of the ef_api route `ef_api_user_v1_submit_info` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_user_v1_submit_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Two Gson-mapped message classes, one for the submit-info request and one for its response; both
 * hold plain public fields with no validation.
 */
public final class Pb_EfApiUserV1SubmitInfo {
  @RpcKeep
  public static final class UserV1SubmitInfoRequest implements Serializable, Cloneable {
    /**
     * Fixed at 0, so Java serialization does not derive an id from the class's shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Gson maps this field to the JSON key nick_name, not to its Java name.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("nick_name")
    public String nickName;

    @RpcFieldTag(
        Wb = 2
    )
    public String avatar;

    @RpcFieldTag(
        Wb = 3
    )
    public long birthday;

    @RpcFieldTag(
        Wb = 4
    )
    public int gender;

    public UserV1SubmitInfoRequest() {
    }

    /**
     * Object.clone makes a shallow field-by-field copy; because the class implements Cloneable, it
     * does not throw here despite the declared exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserV1SubmitInfoResponse implements Serializable, Cloneable {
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
    public Pb_EfApiCommon.UserV1Info data;

    public UserV1SubmitInfoResponse() {
    }

    /**
     * Shallow copy: the clone and the original share the same data object, so a change to its
     * fields shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
