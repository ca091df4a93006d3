/*
 * Declares data holders for an invite listing. The request carries one activityType int. The
 * response wraps an error number, tips, a ts long and a data object. That data object holds a list
 * of ActivityInviteInfo plus a config id and a year-prize flag. Each ActivityInviteInfo pairs a
 * common referral activity with a count and a list of InviteUser, and each InviteUser holds a user
 * id, a Pb_StudentCommon.WxUserInfo and a list of InviteePurchaseInfo. Every type compares all its
 * fields by value, hashes them in the same order, and clones shallowly, so a clone shares nested
 * objects and lists with its source.
 */
package com.bytedance.ey.student_operating_v1_get_invite_user_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentOperatingV1GetInviteUserList {
  /**
   * All four fields are primitives. A fresh instance therefore has show false and zeros in every
   * other field, and equality is a plain field-by-field check.
   */
  @RpcKeep
  public static final class InviteePurchaseInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public boolean show;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 3
    )
    public long prize;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("income_time")
    public long incomeTime;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof InviteePurchaseInfo)) {
        return super.equals(o);
      }
      InviteePurchaseInfo rhs = (InviteePurchaseInfo)o;
      if(this.show != rhs.show) {
        return false;
      }
      if(this.courseType != rhs.courseType) {
        return false;
      }
      if(this.prize != rhs.prize) {
        return false;
      }
      if(this.incomeTime != rhs.incomeTime) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      // true counts as 1 and false as 0. For example, show true, courseType 2, prize 0 and
      // incomeTime 0 give 1, then 33, then 1023, then 31713.
      hash = hash * 31 + (show ? 1 : 0);
      hash = hash * 31 + this.courseType;
      // A long is folded to an int by XORing its high and low halves. For example, prize
      // 4294967297 gives 0x100000000, which casts to 0.
      hash = hash * 31 + (int)(this.prize ^ (this.prize >>> 32));
      hash = hash * 31 + (int)(this.incomeTime ^ (this.incomeTime >>> 32));
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class InviteUser implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("user_id")
    public long userId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("wx_info")
    public Pb_StudentCommon.WxUserInfo wxInfo;

    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("purchase_info")
    public List<InviteePurchaseInfo> purchaseInfo;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof InviteUser)) {
        return super.equals(o);
      }
      InviteUser rhs = (InviteUser)o;
      if(this.userId != rhs.userId) {
        return false;
      }
      if(wxInfo != null ? !wxInfo.equals(rhs.wxInfo) : rhs.wxInfo != null) {
        return false;
      }
      // List.equals compares elements pairwise in order. Two users with the same purchases listed
      // in a different order are therefore not equal.
      if(purchaseInfo != null ? !purchaseInfo.equals(rhs.purchaseInfo) : rhs.purchaseInfo != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (int)(this.userId ^ (this.userId >>> 32));
      hash = hash * 31 + (wxInfo != null ? wxInfo.hashCode() : 0);
      // A null list adds 0, while an empty list adds 1 under the List.hashCode contract. This
      // agrees with equals, which treats null and empty as different.
      hash = hash * 31 + (purchaseInfo != null ? purchaseInfo.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares wxInfo and the purchaseInfo list itself. Adding to the clone's list also
      // changes the original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ActivityInviteInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public Pb_StudentCommon.StudentOperatingV1ReferralActivity activity;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("invite_count")
    public long inviteCount;

    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("invite_user_list")
    public List<InviteUser> inviteUserList;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof ActivityInviteInfo)) {
        return super.equals(o);
      }
      ActivityInviteInfo rhs = (ActivityInviteInfo)o;
      if(activity != null ? !activity.equals(rhs.activity) : rhs.activity != null) {
        return false;
      }
      // inviteCount is compared as its own stored number. Nothing in this class ties it to the
      // size of inviteUserList.
      if(this.inviteCount != rhs.inviteCount) {
        return false;
      }
      if(inviteUserList != null ? !inviteUserList.equals(rhs.inviteUserList) : rhs.inviteUserList != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (activity != null ? activity.hashCode() : 0);
      hash = hash * 31 + (int)(this.inviteCount ^ (this.inviteCount >>> 32));
      // Hashing visits activity, inviteCount and inviteUserList in the same order equals checks
      // them. Two equal instances therefore always hash alike.
      hash = hash * 31 + (inviteUserList != null ? inviteUserList.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * A request left unset has activityType 0 and hashes to 0.
   */
  @RpcKeep
  public static final class StudentOperatingV1GetInviteUserListRequest implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("activity_type")
    public int activityType;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof StudentOperatingV1GetInviteUserListRequest)) {
        return super.equals(o);
      }
      StudentOperatingV1GetInviteUserListRequest rhs = (StudentOperatingV1GetInviteUserListRequest)o;
      if(this.activityType != rhs.activityType) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.activityType;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetInviteUserListData implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("invite_list")
    public List<ActivityInviteInfo> inviteList;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("config_id")
    public String configId;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("show_year_prize")
    public boolean showYearPrize;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof StudentOperatingV1GetInviteUserListData)) {
        return super.equals(o);
      }
      StudentOperatingV1GetInviteUserListData rhs = (StudentOperatingV1GetInviteUserListData)o;
      // Comparing lists here recurses through ActivityInviteInfo, InviteUser and
      // InviteePurchaseInfo equals. The cost therefore grows with the whole nested tree.
      if(inviteList != null ? !inviteList.equals(rhs.inviteList) : rhs.inviteList != null) {
        return false;
      }
      if(configId != null ? !configId.equals(rhs.configId) : rhs.configId != null) {
        return false;
      }
      if(this.showYearPrize != rhs.showYearPrize) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (inviteList != null ? inviteList.hashCode() : 0);
      hash = hash * 31 + (configId != null ? configId.hashCode() : 0);
      // The boolean adds 1 or 0 after the list and configId hashes. For example, with both of
      // those null, the hash is 0, then 0, then 1 when showYearPrize is true.
      hash = hash * 31 + (showYearPrize ? 1 : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone keeps the same inviteList reference, so the two copies share every nested invite
      // entry.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetInviteUserListResponse implements Serializable,
      Cloneable {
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
    public StudentOperatingV1GetInviteUserListData data;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof StudentOperatingV1GetInviteUserListResponse)) {
        return super.equals(o);
      }
      StudentOperatingV1GetInviteUserListResponse rhs = (StudentOperatingV1GetInviteUserListResponse)o;
      if(this.errNo != rhs.errNo) {
        return false;
      }
      if(errTips != null ? !errTips.equals(rhs.errTips) : rhs.errTips != null) {
        return false;
      }
      if(this.ts != rhs.ts) {
        return false;
      }
      if(data != null ? !data.equals(rhs.data) : rhs.data != null) {
        // data equality walks the full nested structure. Two responses can match only when every
        // invite and purchase entry matches in order.
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (errTips != null ? errTips.hashCode() : 0);
      // ts 0 contributes 0. A response with every field at its default, and tips and data null,
      // hashes to 0.
      hash = hash * 31 + (int)(this.ts ^ (this.ts >>> 32));
      hash = hash * 31 + (data != null ? data.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Copies only the top-level fields. The clone shares errTips and the data object with the
      // original.
      return super.clone();
    }
  }
}
