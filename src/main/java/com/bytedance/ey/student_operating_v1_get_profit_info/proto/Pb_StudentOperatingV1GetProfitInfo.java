/*
 * Carries a profit-info request and its response through the RPC annotations and Gson. Four data
 * classes are involved, each with public mutable fields: the response nests a data object, and
 * that object nests a CashbackInfo and two types from Pb_StudentCommon. In every class, equals and
 * hashCode walk the same fields, so nested objects compare and hash through their own overrides.
 * clone is Object's shallow copy, so a cloned response still shares its data object and everything
 * under it with the original.
 */
package com.bytedance.ey.student_operating_v1_get_profit_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentOperatingV1GetProfitInfo {

  @RpcKeep
  public static final class CashbackInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("show_cashback")
    public boolean showCashback;

    @RpcFieldTag(Wb = 2)
    @SerializedName("cashback_amount")
    public long cashbackAmount;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      // Any other type, null included, falls to Object.equals. That is identity, so it returns
      // false here, because the o == this check has already failed.
      if (!(o instanceof CashbackInfo)) return super.equals(o);
      CashbackInfo other = (CashbackInfo)o;
      if (showCashback != other.showCashback) return false;
      if (cashbackAmount != other.cashbackAmount) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // Worked example: showCashback true and cashbackAmount 5 give 0*31+1 = 1, then 1*31+5 = 36.
      hashCode = (hashCode * 31) + (showCashback ? 1 : 0); 
      // The long is folded into an int by XOR-ing its upper 32 bits into the lower ones, the same
      // folding Long.hashCode uses.
      hashCode = (hashCode * 31) + (int)(cashbackAmount ^ (cashbackAmount >>> 32));
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Both fields are primitives, so the shallow copy fully separates the clone.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetProfitInfoData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * This field has no SerializedName, so under Gson's default naming its key is the field name
     * detail.
     */
    @RpcFieldTag(Wb = 1)
    public Pb_StudentCommon.StudentOperatingV1InviteDetail detail;

    @RpcFieldTag(Wb = 2)
    @SerializedName("wx_info")
    public Pb_StudentCommon.WxUserInfo wxInfo;

    @RpcFieldTag(Wb = 3)
    @SerializedName("cashback_info")
    public CashbackInfo cashbackInfo;

    @RpcFieldTag(Wb = 4)
    @SerializedName("withdraw_rule")
    public String withdrawRule;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1GetProfitInfoData)) return super.equals(o);
      StudentOperatingV1GetProfitInfoData other = (StudentOperatingV1GetProfitInfoData)o;
      // Each reference field is compared null-safely: two nulls match, and a non-null field defers
      // to its own type's equals.
      if (detail == null ? other.detail != null : !detail.equals(other.detail)) return false;
      if (wxInfo == null ? other.wxInfo != null : !wxInfo.equals(other.wxInfo)) return false;
      if (cashbackInfo == null ? other.cashbackInfo != null : !cashbackInfo.equals(other.cashbackInfo)) return false;
      if (withdrawRule == null ? other.withdrawRule != null : !withdrawRule.equals(other.withdrawRule)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // Null fields add 0. The four fields here must stay the same set that equals compares, or
      // equal objects could hash differently.
      hashCode = (hashCode * 31) + (detail != null ? detail.hashCode() : 0); 
      hashCode = (hashCode * 31) + (wxInfo != null ? wxInfo.hashCode() : 0); 
      hashCode = (hashCode * 31) + (cashbackInfo != null ? cashbackInfo.hashCode() : 0); 
      hashCode = (hashCode * 31) + (withdrawRule != null ? withdrawRule.hashCode() : 0); 
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy shares detail, wxInfo and cashbackInfo with the original, so mutating a nested
      // object through the clone also changes the source.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetProfitInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("activity_type")
    public int activityType;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1GetProfitInfoRequest)) return super.equals(o);
      StudentOperatingV1GetProfitInfoRequest other = (StudentOperatingV1GetProfitInfoRequest)o;
      if (activityType != other.activityType) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // With a single int field the hash is just activityType; for example, 7 hashes to 7.
      hashCode = (hashCode * 31) + activityType; 
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetProfitInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * ts has no SerializedName, so with default Gson naming the JSON key is ts itself.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentOperatingV1GetProfitInfoData data;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1GetProfitInfoResponse)) return super.equals(o);
      StudentOperatingV1GetProfitInfoResponse other = (StudentOperatingV1GetProfitInfoResponse)o;
      if (errNo != other.errNo) return false;
      if (errTips == null ? other.errTips != null : !errTips.equals(other.errTips)) return false;
      if (ts != other.ts) return false;
      // data is compared through StudentOperatingV1GetProfitInfoData.equals, which recurses into
      // its nested objects.
      if (data == null ? other.data != null : !data.equals(other.data)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = (hashCode * 31) + errNo; 
      hashCode = (hashCode * 31) + (errTips != null ? errTips.hashCode() : 0); 
      hashCode = (hashCode * 31) + (int)(ts ^ (ts >>> 32));
      hashCode = (hashCode * 31) + (data != null ? data.hashCode() : 0); 
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
