/*
 * Three serializable value classes carry a lookup by order id and activity id, and its reply. The
 * reply is a result with status and type codes, display strings, counts, a nested share-info
 * object and a list of button configs, wrapped in a response envelope beside error fields. Public
 * fields are set and read directly, tagged with RpcFieldTag values and mostly with Gson JSON
 * names. Each class gives value equality over every field, a hashCode that folds the same fields
 * in the same order with multiplier 31, and a shallow clone.
 */
package com.bytedance.ey.student_trade_v1_get_group_activity_result.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentTradeV1GetGroupActivityResult {

  /**
   * Request with two string keys; nothing here requires either of them to be non-null.
   */
  @RpcKeep
  public static final class StudentTradeV1GetGroupActivityResultRequest implements Serializable, Cloneable {

    /**
     * Zero, as in the sibling classes; Java serialization refuses a stream written with a
     * different serialVersionUID.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("order_id")
    public String orderId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("activity_id")
    public String activityId;

    /**
     * Equal when both keys match, with a null key matching only a null key.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentTradeV1GetGroupActivityResultRequest)) {
        // Object.equals is identity, which the check above has already ruled out, so other types
        // and null give false.
        return super.equals(other);
      }
      StudentTradeV1GetGroupActivityResultRequest another = (StudentTradeV1GetGroupActivityResultRequest)other;
        if (null == this.orderId) {
            if (null != another.orderId) {
                return false;
            }
        } else if (!this.orderId.equals(another.orderId)) {
          return false;
        }
        if (null == this.activityId) {
            if (null != another.activityId) {
                return false;
            }
        } else if (!this.activityId.equals(another.activityId)) {
          return false;
        }
      return true;
    }

    /**
     * Consistent with equals: with orderId null and activityId "a", the result is (0*31+0)*31+97 =
     * 97, since "a".hashCode() is 97.
     */
    @Override
    public int hashCode() {
            int result = 0;
            result = result * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
            result = result * 31 + (this.activityId == null ? 0 : this.activityId.hashCode());
      return result;

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      final StudentTradeV1GetGroupActivityResultRequest obj = (StudentTradeV1GetGroupActivityResultRequest)super.clone();
      return obj;
    }
  }

  /**
   * Result payload of fourteen fields; status, discountType, memberStatus and redirectCondition
   * are plain int codes whose values are not checked here.
   */
  @RpcKeep
  public static final class StudentTradeV1GetGroupActivityResult implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public int status;

    @RpcFieldTag(Wb = 2)
    @SerializedName("discount_type")
    public int discountType;

    @RpcFieldTag(Wb = 3)
    @SerializedName("service_qr_url")
    public String serviceQrUrl;

    @RpcFieldTag(Wb = 4)
    @SerializedName("service_qr_text")
    public String serviceQrText;

    @RpcFieldTag(Wb = 5)
    @SerializedName("course_name")
    public String courseName;

    /**
     * count and amount are primitive ints, so an absent value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    @RpcFieldTag(Wb = 6)
    public int count;

    @RpcFieldTag(Wb = 7)
    public int amount;

    @RpcFieldTag(Wb = 8)
    @SerializedName("member_status")
    public int memberStatus;

    @RpcFieldTag(Wb = 9)
    @SerializedName("redirect_url")
    public String redirectUrl;

    @RpcFieldTag(Wb = 10)
    @SerializedName("theme_color")
    public String themeColor;

    /**
     * Nested object; equality and hashing go through its own equals and hashCode.
     */
    @RpcFieldTag(Wb = 11)
    @SerializedName("share_info")
    public Pb_StudentCommon.StudentOperatingV1GroupShareInfo shareInfo;

    @RpcFieldTag(Wb = 12)
    @SerializedName("group_id")
    public String groupId;

    /**
     * Marked REPEATED in its RpcFieldTag; it stays null until assigned, and equals treats a null
     * list and an empty list as unequal.
     */
    @RpcFieldTag(Wb = 13, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("button_config_list")
    public List<Pb_StudentCommon.StudentOperatingV1GroupButtonConfig> buttonConfigList;

    @RpcFieldTag(Wb = 14)
    @SerializedName("redirect_condition")
    public int redirectCondition;

    /**
     * Checks every field in declaration order and returns on the first mismatch, so int
     * comparisons are interleaved with string and object ones rather than grouped first.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentTradeV1GetGroupActivityResult)) {
        return super.equals(other);
      }
      StudentTradeV1GetGroupActivityResult another = (StudentTradeV1GetGroupActivityResult)other;
      if (this.status != another.status) {return false;}
      if (this.discountType != another.discountType) {return false;}
        if (null == this.serviceQrUrl) {
            if (null != another.serviceQrUrl) {
                return false;
            }
        } else if (!this.serviceQrUrl.equals(another.serviceQrUrl)) {
          return false;
        }
        if (null == this.serviceQrText) {
            if (null != another.serviceQrText) {
                return false;
            }
        } else if (!this.serviceQrText.equals(another.serviceQrText)) {
          return false;
        }
        if (null == this.courseName) {
            if (null != another.courseName) {
                return false;
            }
        } else if (!this.courseName.equals(another.courseName)) {
          return false;
        }
      if (this.count != another.count) {return false;}
      if (this.amount != another.amount) {return false;}
      if (this.memberStatus != another.memberStatus) {return false;}
        if (null == this.redirectUrl) {
            if (null != another.redirectUrl) {
                return false;
            }
        } else if (!this.redirectUrl.equals(another.redirectUrl)) {
          return false;
        }
        if (null == this.themeColor) {
            if (null != another.themeColor) {
                return false;
            }
        } else if (!this.themeColor.equals(another.themeColor)) {
          return false;
        }
        if (null == this.shareInfo) {
            if (null != another.shareInfo) {
                return false;
            }
        } else if (!this.shareInfo.equals(another.shareInfo)) {
          return false;
        }
        if (null == this.groupId) {
            if (null != another.groupId) {
                return false;
            }
        } else if (!this.groupId.equals(another.groupId)) {
          return false;
        }
        // Uses List.equals, which needs the same size and pairwise equal elements in the same
        // order, so a reordered button list makes two results unequal.
        if (null == this.buttonConfigList) {
            if (null != another.buttonConfigList) {
                return false;
            }
        } else if (!this.buttonConfigList.equals(another.buttonConfigList)) {
          return false;
        }
      if (this.redirectCondition != another.redirectCondition) {return false;}
      return true;
    }

    /**
     * Folds the fourteen fields in the order equals checks them; nulls add 0, and the list
     * contributes List.hashCode, which depends on every element and on their order.
     */
    @Override
    public int hashCode() {
            int result = 0;
      result = result * 31 + this.status;
      result = result * 31 + this.discountType;
            result = result * 31 + (this.serviceQrUrl == null ? 0 : this.serviceQrUrl.hashCode());
            result = result * 31 + (this.serviceQrText == null ? 0 : this.serviceQrText.hashCode());
            result = result * 31 + (this.courseName == null ? 0 : this.courseName.hashCode());
      result = result * 31 + this.count;
      result = result * 31 + this.amount;
      result = result * 31 + this.memberStatus;
            result = result * 31 + (this.redirectUrl == null ? 0 : this.redirectUrl.hashCode());
            result = result * 31 + (this.themeColor == null ? 0 : this.themeColor.hashCode());
            result = result * 31 + (this.shareInfo == null ? 0 : this.shareInfo.hashCode());
            result = result * 31 + (this.groupId == null ? 0 : this.groupId.hashCode());
            // Because the list is hashed by content, mutating it after the result is placed in a
            // HashSet or used as a HashMap key leaves the entry under a stale hash.
            result = result * 31 + (this.buttonConfigList == null ? 0 : this.buttonConfigList.hashCode());
      result = result * 31 + this.redirectCondition;
      return result;

    }

    /**
     * Shallow copy: the clone shares buttonConfigList and shareInfo with the original, so adding a
     * button to one list shows up in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      final StudentTradeV1GetGroupActivityResult obj = (StudentTradeV1GetGroupActivityResult)super.clone();
      return obj;
    }
  }

  /**
   * Envelope with errNo, errTips and ts beside the payload in data, the same layout as
   * StudentTradeV1ExchangeGoodsResponse.
   */
  @RpcKeep
  public static final class StudentTradeV1GetGroupActivityResultResponse implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentTradeV1GetGroupActivityResult data;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof StudentTradeV1GetGroupActivityResultResponse)) {
        return super.equals(other);
      }
      StudentTradeV1GetGroupActivityResultResponse another = (StudentTradeV1GetGroupActivityResultResponse)other;
      if (this.errNo != another.errNo) {return false;}
        if (null == this.errTips) {
            if (null != another.errTips) {
                return false;
            }
        } else if (!this.errTips.equals(another.errTips)) {
          return false;
        }
      if (this.ts != another.ts) {return false;}
        // Payload comparison delegates to the result's own equals, so it reaches down into the
        // button list.
        if (null == this.data) {
            if (null != another.data) {
                return false;
            }
        } else if (!this.data.equals(another.data)) {
          return false;
        }
      return true;
    }

    @Override
    public int hashCode() {
            int result = 0;
      result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // The shift binds first, so this folds the long into an int; for ts = -1 the XOR gives
      // 0xFFFFFFFF00000000, and the int cast keeps 0.
      result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      return result;

    }

    /**
     * Shallow: the clone's data is the same result object, list included.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      final StudentTradeV1GetGroupActivityResultResponse obj = (StudentTradeV1GetGroupActivityResultResponse)super.clone();
      return obj;
    }
  }

}
