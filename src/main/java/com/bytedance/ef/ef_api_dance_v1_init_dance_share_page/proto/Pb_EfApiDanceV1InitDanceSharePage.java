/*
 * Defines three mutable data holders that travel together: a request carrying one workId string, a
 * response holding errNo, errTips, a long ts and a nested data object, and that data object
 * holding a UserWorkInfo, a nickName, an avatarUri and an int sameParagraphNum. Gson
 * SerializedName keys and RpcFieldTag Wb values are attached to each field. Every class compares
 * by value over all its fields, hashes those same fields in the same order, and clones shallowly.
 * A response therefore equals another only when its nested data also compares equal.
 */
package com.bytedance.ef.ef_api_dance_v1_init_dance_share_page.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1InitDanceSharePage {
  /**
   * After construction this object holds null references and a zero count. Callers fill the public
   * fields directly.
   */
  @RpcKeep
  public static final class DanceV1InitDanceSharePageData implements Serializable, Cloneable {

    /**
     * <pre>
     *作品信息
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("user_work_info")
    public Pb_EfApiCommon.UserWorkInfo userWorkInfo;

    /**
     * <pre>
     *用户昵称
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("nick_name")
    public String nickName;

    /**
     * <pre>
     *用户头像
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("avatar_uri")
    public String avatarUri;

    /**
     * <pre>
     *相同段落数
     * </pre>
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("same_paragraph_num")
    public int sameParagraphNum;

    /**
     * Pinned so Java serialization uses this value rather than one computed from the class's
     * members.
     */
    private static final long serialVersionUID = 0L;

    public DanceV1InitDanceSharePageData() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      // Any other type, null included, falls through to Object.equals. That is an identity test,
      // so it returns false here because the identity check above already failed.
      if (!(other instanceof DanceV1InitDanceSharePageData)) {
        return super.equals(other);
      }
      DanceV1InitDanceSharePageData that = (DanceV1InitDanceSharePageData) other;
      {
        // Two nulls match and one null fails. Otherwise the comparison delegates to
        // UserWorkInfo.equals, so how deep equality goes depends on that class.
        if (userWorkInfo == null) {
          if (that.userWorkInfo != null) {
            return false;
          }
        } else if (!userWorkInfo.equals(that.userWorkInfo)) {
          return false;
        }
      }

      {
        if (nickName == null) {
          if (that.nickName != null) {
            return false;
          }
        } else if (!nickName.equals(that.nickName)) {
          return false;
        }
      }

      {
        if (avatarUri == null) {
          if (that.avatarUri != null) {
            return false;
          }
        } else if (!avatarUri.equals(that.avatarUri)) {
          return false;
        }
      }

      {
        if (sameParagraphNum != that.sameParagraphNum) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Fields are folded in the same order equals checks them, using multiplier 31, and int
      // overflow wraps silently. Example: all references null and sameParagraphNum 5 gives
      // ((0*31+0)*31+0)*31+5 = 5.
      int result = 0;
      {
        result = result * 31 + ((userWorkInfo != null) ? userWorkInfo.hashCode() : 0);
      }
      {
        result = result * 31 + ((nickName != null) ? nickName.hashCode() : 0);
      }
      {
        result = result * 31 + ((avatarUri != null) ? avatarUri.hashCode() : 0);
      }
      {
        result = result * 31 + sameParagraphNum;
      }
      return result;
    }

    /**
     * Object.clone copies field values only, so the copy shares the same UserWorkInfo instance and
     * changes made through one object show in the other. Since Cloneable is implemented,
     * Object.clone does not throw the declared exception here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class DanceV1InitDanceSharePageRequest implements Serializable, Cloneable {

    /**
     * <pre>
     *作品id
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("work_id")
    public String workId;

    private static final long serialVersionUID = 0L;

    /**
     * Leaves workId null. Gson and other reflective decoders can build instances through this
     * constructor.
     */
    public DanceV1InitDanceSharePageRequest() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof DanceV1InitDanceSharePageRequest)) {
        return super.equals(other);
      }
      DanceV1InitDanceSharePageRequest that = (DanceV1InitDanceSharePageRequest) other;
      {
        if (workId == null) {
          if (that.workId != null) {
            return false;
          }
        } else if (!workId.equals(that.workId)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      {
        // A null workId hashes to 0. Otherwise the result is 0*31 plus the string's hash, which is
        // just workId.hashCode().
        result = result * 31 + ((workId != null) ? workId.hashCode() : 0);
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * ts and data carry no SerializedName, so under Gson's default naming their JSON keys are the
   * field names themselves.
   */
  @RpcKeep
  public static final class DanceV1InitDanceSharePageResponse implements Serializable, Cloneable {

    /**
     * <pre>
     *错误码
     * </pre>
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    /**
     * <pre>
     *错误描述
     * </pre>
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * <pre>
     *时间戳
     * </pre>
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * <pre>
     *返回信息
     * </pre>
     */
    @RpcFieldTag(Wb = 4)
    public DanceV1InitDanceSharePageData data;

    private static final long serialVersionUID = 0L;

    public DanceV1InitDanceSharePageResponse() {
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof DanceV1InitDanceSharePageResponse)) {
        return super.equals(other);
      }
      // The primitives errNo and ts are compared with != directly. errTips and data use the
      // null-safe pattern, and data delegates to DanceV1InitDanceSharePageData.equals.
      DanceV1InitDanceSharePageResponse that = (DanceV1InitDanceSharePageResponse) other;
      {
        if (errNo != that.errNo) {
          return false;
        }
      }

      {
        if (errTips == null) {
          if (that.errTips != null) {
            return false;
          }
        } else if (!errTips.equals(that.errTips)) {
          return false;
        }
      }

      {
        if (ts != that.ts) {
          return false;
        }
      }

      {
        if (data == null) {
          if (that.data != null) {
            return false;
          }
        } else if (!data.equals(that.data)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      {
        result = result * 31 + errNo;
      }
      {
        result = result * 31 + ((errTips != null) ? errTips.hashCode() : 0);
      }
      {
        // The 64-bit ts is folded into 32 bits by XOR-ing its high and low halves, as
        // Long.hashCode does. For ts = 1L << 32 the value folded in is 1.
        result = result * 31 + (int) (ts ^ (ts >>> 32));
      }
      {
        result = result * 31 + ((data != null) ? data.hashCode() : 0);
      }
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
