/*
 * Carries a request for a list of withdraw records and its response through the RPC annotations
 * and Gson. The response wraps a data object whose withdraw_rec_list holds
 * StudentOperatingV1WithdrawRecData entries. Equality and hashing cascade from the response
 * through the list down to each record's description, amount and createTime. The request has no
 * fields, so every instance equals every other. clone is Object's shallow copy, so a cloned data
 * object shares the same list instance.
 */
package com.bytedance.ey.student_operating_v1_get_withdraw_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentOperatingV1GetWithdrawList {

  @RpcKeep
  public static final class StudentOperatingV1GetWithdrawListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1GetWithdrawListRequest)) return super.equals(o);
      StudentOperatingV1GetWithdrawListRequest other = (StudentOperatingV1GetWithdrawListRequest)o;
      // With no fields to compare, any two requests are equal, which matches the constant hash of
      // 0 below.
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetWithdrawListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * Under default Gson naming, ts and data below are keyed by their field names, since neither
     * has a SerializedName.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentOperatingV1GetWithdrawListData data;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1GetWithdrawListResponse)) return super.equals(o);
      StudentOperatingV1GetWithdrawListResponse other = (StudentOperatingV1GetWithdrawListResponse)o;
      if (errNo != other.errNo) return false;
      if (errTips == null ? other.errTips != null : !errTips.equals(other.errTips)) return false;
      if (ts != other.ts) return false;
      if (data == null ? other.data != null : !data.equals(other.data)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = (hashCode * 31) + errNo; 
      hashCode = (hashCode * 31) + (errTips != null ? errTips.hashCode() : 0); 
      // Folding example: ts = 2^32 + 1 gives 0x100000001 ^ 0x1 = 0x100000000, whose low 32 bits
      // cast to 0.
      hashCode = (hashCode * 31) + (int)(ts ^ (ts >>> 32));
      hashCode = (hashCode * 31) + (data != null ? data.hashCode() : 0); 
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetWithdrawListData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Tagged REPEATED for the RPC layer and held as a List that may be null. equals treats null as
     * different from an empty list, and hashCode gives null 0 but an empty list 1.
     */
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("withdraw_rec_list")
    public List<StudentOperatingV1WithdrawRecData> withdrawRecList;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1GetWithdrawListData)) return super.equals(o);
      StudentOperatingV1GetWithdrawListData other = (StudentOperatingV1GetWithdrawListData)o;
      // List.equals compares element by element in order, calling each record's equals, so the
      // same records in a different order are unequal.
      if (withdrawRecList == null ? other.withdrawRecList != null : !withdrawRecList.equals(other.withdrawRecList)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = (hashCode * 31) + (withdrawRecList != null ? withdrawRecList.hashCode() : 0); 
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Only the reference is copied, so adding to or removing from withdrawRecList on the clone
      // changes the original's list too.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1WithdrawRecData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * description has no SerializedName, so default Gson naming uses the field name as its key, as
     * it does for amount.
     */
    @RpcFieldTag(Wb = 1)
    public String description;

    @RpcFieldTag(Wb = 2)
    public long amount;

    @RpcFieldTag(Wb = 3)
    @SerializedName("create_time")
    public long createTime;

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StudentOperatingV1WithdrawRecData)) return super.equals(o);
      StudentOperatingV1WithdrawRecData other = (StudentOperatingV1WithdrawRecData)o;
      // A null description equals only another null description; otherwise String.equals decides.
      if (description == null ? other.description != null : !description.equals(other.description)) return false;
      if (amount != other.amount) return false;
      if (createTime != other.createTime) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = (hashCode * 31) + (description != null ? description.hashCode() : 0); 
      // amount and createTime are each folded from 64 to 32 bits before mixing, as in
      // Long.hashCode.
      hashCode = (hashCode * 31) + (int)(amount ^ (amount >>> 32));
      hashCode = (hashCode * 31) + (int)(createTime ^ (createTime >>> 32));
      return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
