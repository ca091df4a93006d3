/*
 * Holds the request and response shapes for looking up the payment result of one order. The
 * request sends an order id, two int flags and a channel id. The response wraps an error number,
 * tips text and timestamp around a result object, which nests teacher contact details and popup
 * settings. Each nested class maps JSON keys through SerializedName, numbers its fields with
 * RpcFieldTag and defines value equality and hashing over every field, recursing into nested
 * objects. No class holds shared state or needs any call order.
 */
package com.bytedance.ey.student_trade_v1_get_pay_result.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The outer class has no members of its own; it only groups the nested classes that are built,
 * serialized and compared.
 */
public final class Pb_StudentTradeV1GetPayResult {
  @RpcKeep
  public static final class StudentTradeV1GetPayResultRequest implements Serializable, Cloneable {
    /**
     * Java serialization checks this value when reading a stream, so changing it makes instances
     * written with the old value unreadable; every class here keeps it at 0.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 订单id
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("order_id")
    public String orderId;

    /**
     * 是否需要返回ug二维码
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("need_ug_qrcode")
    public int needUgQrcode;

    /**
     * 微信公众号appid
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("ey_wx_appid")
    public int eyWxAppid;

    /**
     * 渠道id
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("channel_id")
    public long channelId;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1GetPayResultRequest)) {
          return super.equals(otherObject);
      }
      StudentTradeV1GetPayResultRequest other = (StudentTradeV1GetPayResultRequest)otherObject;
      // Null-safe string check: two null ids are equal, but a null id and an empty id are not.
      if (this.orderId == null ? other.orderId != null : !this.orderId.equals(other.orderId)) {
          return false;
      }
      if (this.needUgQrcode != other.needUgQrcode) {
          return false;
      }
      if (this.eyWxAppid != other.eyWxAppid) {
          return false;
      }
      if (this.channelId != other.channelId) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      result = result * prime + (this.orderId == null ? 0 : this.orderId.hashCode());
      result = result * prime + this.needUgQrcode;
      result = result * prime + this.eyWxAppid;
      // Folds the 64-bit id into an int by XOR-ing its high and low halves; for example (1L << 32)
      // | 5 contributes 1 ^ 5 = 4.
      result = result * prime + ((int)(this.channelId ^ (this.channelId >>> 32)));
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1GetPayResultResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * This field has no SerializedName, so with Gson's default naming the JSON key is the field
     * name, "ts"; the same holds for data.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * May be null; equals, hashCode and clone all handle that case without dereferencing it.
     */
    @RpcFieldTag(Wb = 4)
    public StudentTradeV1PayResult data;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1GetPayResultResponse)) {
          return super.equals(otherObject);
      }
      StudentTradeV1GetPayResultResponse other = (StudentTradeV1GetPayResultResponse)otherObject;
      if (this.errNo != other.errNo) {
          return false;
      }
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
          return false;
      }
      if (this.ts != other.ts) {
          return false;
      }
      // Delegates to StudentTradeV1PayResult.equals, which in turn compares teacherInfo and
      // popupInfo. Two responses are therefore equal only when the whole nested tree matches.
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      result = result * prime + this.errNo;
      result = result * prime + (this.errTips == null ? 0 : this.errTips.hashCode());
      result = result * prime + ((int)(this.ts ^ (this.ts >>> 32)));
      // Recurses into the nested hashCode methods in step with equals. If a field is added to
      // equals without being added here, the equal-means-equal-hash rule breaks.
      result = result * prime + (this.data == null ? 0 : this.data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1PayResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 订单状态
     */
    @RpcFieldTag(Wb = 1)
    public int status;

    /**
     * 老师信息
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("teacher_info")
    public StudentTradeV1PayResultTeacherInfo teacherInfo;

    /**
     * 包课类型
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("course_package_type")
    public int coursePackageType;

    /**
     * 公众号二维码
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("public_account_qrcode")
    public String publicAccountQrcode;

    /**
     * 公众号头像
     */
    @RpcFieldTag(Wb = 5)
    @SerializedName("public_account_pic")
    public String publicAccountPic;

    /**
     * 票据
     */
    @RpcFieldTag(Wb = 6)
    public String ticket;

    /**
     * 弹窗信息
     */
    @RpcFieldTag(Wb = 7)
    @SerializedName("popup_info")
    public StudentTradeV1PopupInfo popupInfo;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1PayResult)) {
          return super.equals(otherObject);
      }
      StudentTradeV1PayResult other = (StudentTradeV1PayResult)otherObject;
      if (this.status != other.status) {
          return false;
      }
      if (this.teacherInfo == null ? other.teacherInfo != null : !this.teacherInfo.equals(other.teacherInfo)) {
          return false;
      }
      if (this.coursePackageType != other.coursePackageType) {
          return false;
      }
      if (this.publicAccountQrcode == null ? other.publicAccountQrcode != null : !this.publicAccountQrcode.equals(other.publicAccountQrcode)) {
          return false;
      }
      if (this.publicAccountPic == null ? other.publicAccountPic != null : !this.publicAccountPic.equals(other.publicAccountPic)) {
          return false;
      }
      if (this.ticket == null ? other.ticket != null : !this.ticket.equals(other.ticket)) {
          return false;
      }
      if (this.popupInfo == null ? other.popupInfo != null : !this.popupInfo.equals(other.popupInfo)) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      result = result * prime + this.status;
      result = result * prime + (this.teacherInfo == null ? 0 : this.teacherInfo.hashCode());
      result = result * prime + this.coursePackageType;
      result = result * prime + (this.publicAccountQrcode == null ? 0 : this.publicAccountQrcode.hashCode());
      result = result * prime + (this.publicAccountPic == null ? 0 : this.publicAccountPic.hashCode());
      result = result * prime + (this.ticket == null ? 0 : this.ticket.hashCode());
      result = result * prime + (this.popupInfo == null ? 0 : this.popupInfo.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: teacherInfo and popupInfo stay shared with the original object.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1PayResultTeacherInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("teacher_name")
    public String teacherName;

    @RpcFieldTag(Wb = 2)
    @SerializedName("teacher_wechat_no")
    public String teacherWechatNo;

    @RpcFieldTag(Wb = 3)
    @SerializedName("teacher_qrcode")
    public String teacherQrcode;

    @RpcFieldTag(Wb = 4)
    @SerializedName("teacher_avatar_uri")
    public String teacherAvatarUri;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1PayResultTeacherInfo)) {
          return super.equals(otherObject);
      }
      StudentTradeV1PayResultTeacherInfo other = (StudentTradeV1PayResultTeacherInfo)otherObject;
      if (this.teacherName == null ? other.teacherName != null : !this.teacherName.equals(other.teacherName)) {
          return false;
      }
      if (this.teacherWechatNo == null ? other.teacherWechatNo != null : !this.teacherWechatNo.equals(other.teacherWechatNo)) {
          return false;
      }
      if (this.teacherQrcode == null ? other.teacherQrcode != null : !this.teacherQrcode.equals(other.teacherQrcode)) {
          return false;
      }
      if (this.teacherAvatarUri == null ? other.teacherAvatarUri != null : !this.teacherAvatarUri.equals(other.teacherAvatarUri)) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      // With only teacherName set, the result is its hash times 31 cubed, because each of the
      // three later null fields multiplies by 31 and adds 0.
      result = result * prime + (this.teacherName == null ? 0 : this.teacherName.hashCode());
      result = result * prime + (this.teacherWechatNo == null ? 0 : this.teacherWechatNo.hashCode());
      result = result * prime + (this.teacherQrcode == null ? 0 : this.teacherQrcode.hashCode());
      result = result * prime + (this.teacherAvatarUri == null ? 0 : this.teacherAvatarUri.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1PopupInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 是否需要弹窗
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("show_popup")
    public int showPopup;

    /**
     * Has no SerializedName, so the JSON key is "info". It is compared and hashed through its own
     * equals and hashCode.
     */
    @RpcFieldTag(Wb = 2)
    public Pb_StudentCommon.PopupInfo info;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1PopupInfo)) {
          return super.equals(otherObject);
      }
      StudentTradeV1PopupInfo other = (StudentTradeV1PopupInfo)otherObject;
      if (this.showPopup != other.showPopup) {
          return false;
      }
      if (this.info == null ? other.info != null : !this.info.equals(other.info)) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      // For example, showPopup 1 with info null gives 1 * 31 + 0 = 31.
      result = result * prime + this.showPopup;
      result = result * prime + (this.info == null ? 0 : this.info.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
