/*
 * Holds the request and response shapes for a showtime landing page. The request names a work
 * object, an invite code and an open id. The response envelope pairs an error number, tips and a
 * timestamp with a page payload. That payload carries profile details, day and count figures, work
 * identifiers and audit status, operation and jump links, learning highlights, copy texts, and two
 * popups described by ShowTimePopupInfo. All four classes compare and hash over every field in
 * declaration order, treating null as a value. Clone makes shallow copies, so the highlight list
 * and popup objects stay shared between a copy and its original.
 */
package com.bytedance.ey.student_class_v1_showtime_landing_page.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Pure namespace: only the nested public static classes carry data.
 */
public final class Pb_StudentClassV1ShowtimeLandingPage {
  @RpcKeep
  public static final class StudentV1ShowtimeLandingPageRequest implements Serializable, Cloneable {
    /**
     * Constant 0; changing it breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Same JSON key as the payload's workObjectId field.
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("work_object_id")
    public String workObjectId;

    /**
     * invite_code string
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("invite_code")
    public String inviteCode;

    /**
     * 微信用户openid
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("wx_open_id")
    public String wxOpenId;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Other types go to Object.equals, which is false here because o is not this.
      if (!(o instanceof StudentV1ShowtimeLandingPageRequest)) return super.equals(o);
      StudentV1ShowtimeLandingPageRequest other = (StudentV1ShowtimeLandingPageRequest) o;
      // Each line ANDs in one field, so comparison stops after the first difference.
      boolean equals = true;
      equals = equals && (workObjectId == null ? other.workObjectId == null : workObjectId.equals(other.workObjectId));
      equals = equals && (inviteCode == null ? other.inviteCode == null : inviteCode.equals(other.inviteCode));
      equals = equals && (wxOpenId == null ? other.wxOpenId == null : wxOpenId.equals(other.wxOpenId));
      return equals;
    }

    @Override
    public int hashCode() {
      // Worked example: all three strings null gives 0; equal requests always produce equal hashes
      // because the same three fields are used.
      int result = 0;
      result = 31 * result + (workObjectId == null ? 0 : workObjectId.hashCode());
      result = 31 * result + (inviteCode == null ? 0 : inviteCode.hashCode());
      result = 31 * result + (wxOpenId == null ? 0 : wxOpenId.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentV1ShowtimeLandingPage implements Serializable, Cloneable {
    /**
     * Constant 0, so serialized payloads stay readable only while it is unchanged.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 头像
     */
    @RpcFieldTag(Wb = 1)
    public String avatar;

    /**
     * 昵称
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("nick_name")
    public String nickName;

    /**
     * 生日
     */
    @RpcFieldTag(Wb = 3)
    public long birthday;

    /**
     * 封面图
     */
    @RpcFieldTag(Wb = 4)
    public String cover;

    /**
     * 学习天数
     */
    @RpcFieldTag(Wb = 5)
    public int day;

    /**
     * Plain int with no JSON key annotation; it is compared and hashed by value like day.
     */
    @RpcFieldTag(Wb = 6)
    public int count;

    /**
     * 作品id
     */
    @RpcFieldTag(Wb = 7)
    @SerializedName("work_id")
    public String workId;

    /**
     * 作品id
     */
    @RpcFieldTag(Wb = 8)
    @SerializedName("work_object_id")
    public String workObjectId;

    /**
     * 作品审核状态
     */
    @RpcFieldTag(Wb = 9)
    @SerializedName("works_audit_status")
    public int worksAuditStatus;

    /**
     * 运营配图
     */
    @RpcFieldTag(Wb = 10)
    @SerializedName("operation_pic")
    public String operationPic;

    /**
     * 运营链接
     */
    @RpcFieldTag(Wb = 11)
    @SerializedName("operation_url")
    public String operationUrl;

    /**
     * 微信用户身份类型
     */
    @RpcFieldTag(Wb = 12)
    @SerializedName("wx_user_type")
    public int wxUserType;

    /**
     * ab版本
     */
    @RpcFieldTag(Wb = 13)
    @SerializedName("ab_version")
    public int abVersion;

    /**
     * 学习亮点
     */
    @RpcFieldTag(Wb = 14, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("learning_points")
    public List<String> learningPoints;

    /**
     * 学习亮点文案
     */
    @RpcFieldTag(Wb = 15)
    @SerializedName("learning_copywriting")
    public String learningCopywriting;

    /**
     * 高光亮点文案
     */
    @RpcFieldTag(Wb = 16)
    @SerializedName("showtime_copywriting")
    public String showtimeCopywriting;

    /**
     * 跳转文案
     */
    @RpcFieldTag(Wb = 17)
    @SerializedName("jump_copywriting")
    public String jumpCopywriting;

    /**
     * 跳转链接
     */
    @RpcFieldTag(Wb = 18)
    @SerializedName("jump_url")
    public String jumpUrl;

    /**
     * 浮层弹窗信息
     */
    @RpcFieldTag(Wb = 19)
    @SerializedName("end_popup_info")
    public ShowTimePopupInfo endPopupInfo;

    /**
     * 回放弹窗信息
     */
    @RpcFieldTag(Wb = 20)
    @SerializedName("replay_popup_info")
    public ShowTimePopupInfo replayPopupInfo;

    /**
     * Compares all twenty fields. Nested popups compare through ShowTimePopupInfo.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Non-matching types fall to Object.equals, giving false.
      if (!(o instanceof StudentV1ShowtimeLandingPage)) return super.equals(o);
      StudentV1ShowtimeLandingPage other = (StudentV1ShowtimeLandingPage) o;
      boolean equals = true;
      equals = equals && (avatar == null ? other.avatar == null : avatar.equals(other.avatar));
      equals = equals && (nickName == null ? other.nickName == null : nickName.equals(other.nickName));
      // birthday is a long, compared directly with ==.
      equals = equals && birthday == other.birthday;
      equals = equals && (cover == null ? other.cover == null : cover.equals(other.cover));
      equals = equals && day == other.day;
      equals = equals && count == other.count;
      equals = equals && (workId == null ? other.workId == null : workId.equals(other.workId));
      equals = equals && (workObjectId == null ? other.workObjectId == null : workObjectId.equals(other.workObjectId));
      equals = equals && worksAuditStatus == other.worksAuditStatus;
      equals = equals && (operationPic == null ? other.operationPic == null : operationPic.equals(other.operationPic));
      equals = equals && (operationUrl == null ? other.operationUrl == null : operationUrl.equals(other.operationUrl));
      equals = equals && wxUserType == other.wxUserType;
      equals = equals && abVersion == other.abVersion;
      // List.equals compares element by element in order, so the same highlights in a different
      // order are unequal, and a null list never equals an empty one.
      equals = equals && (learningPoints == null ? other.learningPoints == null : learningPoints.equals(other.learningPoints));
      equals = equals && (learningCopywriting == null ? other.learningCopywriting == null : learningCopywriting.equals(other.learningCopywriting));
      equals = equals && (showtimeCopywriting == null ? other.showtimeCopywriting == null : showtimeCopywriting.equals(other.showtimeCopywriting));
      equals = equals && (jumpCopywriting == null ? other.jumpCopywriting == null : jumpCopywriting.equals(other.jumpCopywriting));
      equals = equals && (jumpUrl == null ? other.jumpUrl == null : jumpUrl.equals(other.jumpUrl));
      // Both popup fields must match; a payload with a popup never equals one whose popup is null.
      equals = equals && (endPopupInfo == null ? other.endPopupInfo == null : endPopupInfo.equals(other.endPopupInfo));
      equals = equals && (replayPopupInfo == null ? other.replayPopupInfo == null : replayPopupInfo.equals(other.replayPopupInfo));
      return equals;
    }

    /**
     * Mirrors equals field for field, so adding a field to one method without the other breaks
     * hash-based collections.
     */
    @Override
    public int hashCode() {
      int result = 0;
      result = 31 * result + (avatar == null ? 0 : avatar.hashCode());
      result = 31 * result + (nickName == null ? 0 : nickName.hashCode());
      // Folds the long into an int by XORing its halves. For example, birthday = 5 contributes 5,
      // while 1L << 32 contributes 1.
      result = 31 * result + (int) (birthday ^ (birthday >>> 32));
      result = 31 * result + (cover == null ? 0 : cover.hashCode());
      result = 31 * result + day;
      result = 31 * result + count;
      result = 31 * result + (workId == null ? 0 : workId.hashCode());
      result = 31 * result + (workObjectId == null ? 0 : workObjectId.hashCode());
      result = 31 * result + worksAuditStatus;
      result = 31 * result + (operationPic == null ? 0 : operationPic.hashCode());
      result = 31 * result + (operationUrl == null ? 0 : operationUrl.hashCode());
      result = 31 * result + wxUserType;
      result = 31 * result + abVersion;
      // A null list contributes 0, but an empty list hashes to 1 by the List contract. This
      // matches equals, which also separates null from empty.
      result = 31 * result + (learningPoints == null ? 0 : learningPoints.hashCode());
      result = 31 * result + (learningCopywriting == null ? 0 : learningCopywriting.hashCode());
      result = 31 * result + (showtimeCopywriting == null ? 0 : showtimeCopywriting.hashCode());
      result = 31 * result + (jumpCopywriting == null ? 0 : jumpCopywriting.hashCode());
      result = 31 * result + (jumpUrl == null ? 0 : jumpUrl.hashCode());
      // Delegates to ShowTimePopupInfo.hashCode, which covers the same five fields as its equals.
      result = 31 * result + (endPopupInfo == null ? 0 : endPopupInfo.hashCode());
      result = 31 * result + (replayPopupInfo == null ? 0 : replayPopupInfo.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: learningPoints and both popup objects are shared. Adding a highlight through
      // the copy also changes the original's list.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentV1ShowtimeLandingPageResponse implements Serializable, Cloneable {
    /**
     * Constant 0, so the serialized form is tied to this value.
     */
    private static final long serialVersionUID = 0L;

    /**
     * int32
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    /**
     * err_tips string
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * int64
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * Page payload; null is allowed and counts as 0 in hashCode.
     */
    @RpcFieldTag(Wb = 4)
    public StudentV1ShowtimeLandingPage data;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Other types reach Object.equals and compare false.
      if (!(o instanceof StudentV1ShowtimeLandingPageResponse)) return super.equals(o);
      StudentV1ShowtimeLandingPageResponse other = (StudentV1ShowtimeLandingPageResponse) o;
      boolean equals = true;
      equals = equals && errNo == other.errNo;
      equals = equals && (errTips == null ? other.errTips == null : errTips.equals(other.errTips));
      equals = equals && ts == other.ts;
      equals = equals && (data == null ? other.data == null : data.equals(other.data));
      return equals;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = 31 * result + errNo;
      result = 31 * result + (errTips == null ? 0 : errTips.hashCode());
      // Timestamp folded to an int by XORing its upper and lower 32 bits.
      result = 31 * result + (int) (ts ^ (ts >>> 32));
      result = 31 * result + (data == null ? 0 : data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: clone and original share the same data payload.
      return super.clone();
    }
  }

  /**
   * Popup description reused for both endPopupInfo and replayPopupInfo of the page payload.
   */
  @RpcKeep
  public static final class ShowTimePopupInfo implements Serializable, Cloneable {
    /**
     * Constant 0; a change makes popups serialized earlier unreadable.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 背景图片
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("background_image")
    public String backgroundImage;

    /**
     * 标题
     */
    @RpcFieldTag(Wb = 2)
    public String title;

    /**
     * 副标题
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("sub_title")
    public String subTitle;

    /**
     * 按钮文案
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("button_name")
    public String buttonName;

    /**
     * 优惠券id
     */
    @RpcFieldTag(Wb = 5)
    public int cupon;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Non-matching types go to Object.equals, which is false here.
      if (!(o instanceof ShowTimePopupInfo)) return super.equals(o);
      ShowTimePopupInfo other = (ShowTimePopupInfo) o;
      // ANDed field by field; strings compare by value with null equal only to null, and cupon
      // compares with ==.
      boolean equals = true;
      equals = equals && (backgroundImage == null ? other.backgroundImage == null : backgroundImage.equals(other.backgroundImage));
      equals = equals && (title == null ? other.title == null : title.equals(other.title));
      equals = equals && (subTitle == null ? other.subTitle == null : subTitle.equals(other.subTitle));
      equals = equals && (buttonName == null ? other.buttonName == null : buttonName.equals(other.buttonName));
      equals = equals && cupon == other.cupon;
      return equals;
    }

    @Override
    public int hashCode() {
      // Worked example: four null strings leave 0, then cupon = 3 gives 31 × 0 + 3 = 3.
      int result = 0;
      result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
      result = 31 * result + (title == null ? 0 : title.hashCode());
      result = 31 * result + (subTitle == null ? 0 : subTitle.hashCode());
      result = 31 * result + (buttonName == null ? 0 : buttonName.hashCode());
      result = 31 * result + cupon;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // All fields are strings or an int, so this field copy leaves no shared mutable state
      // between clone and original.
      return super.clone();
    }
  }
}
