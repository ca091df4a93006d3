/*
 * Defines the messages of one RPC call as plain data holders with public fields. A request carries
 * a needPoint flag and a pagination struct. The response wraps an error number, error tips, a ts
 * value and a data payload, and that payload nests a total count, a list of ware entries and a
 * point account. Annotations let the RPC layer keep each type and read each field's tag, while
 * Gson's SerializedName maps camelCase fields to snake_case JSON keys. All five nested types
 * follow one equals, hashCode and shallow clone pattern and hold no other logic.
 */
package com.bytedance.ey.student_goods_v1_get_exchangeable_wares.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no members of its own and only groups the nested message types under one name.
 */
public final class Pb_StudentGoodsV1GetExchangeableWares {
  @RpcKeep
  public static final class StudentGoodsV1GetExchangeableWaresRequest implements Serializable, Cloneable {
    /**
     * Pinned to 0 so the serialization id stays fixed across edits rather than being computed from
     * the class members.
     */
    private static final long serialVersionUID = 0L;

    /**
     * As a primitive, this field is false unless something sets it. Gson reads and writes it under
     * the JSON key need_point.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("need_point")
    public boolean needPoint;

    /**
     * Has no SerializedName, so under Gson's default naming its JSON key is the field name itself.
     */
    @RpcFieldTag(
        Wb = 2
    )
    public Pb_Common.PaginationStruct pagination;

    /**
     * Compares needPoint first and then pagination, which counts as equal when both are null and
     * otherwise defers to its own equals. A null or foreign-typed argument falls through to
     * Object.equals, which returns false because identity was already ruled out.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWaresRequest)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWaresRequest other = (Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWaresRequest) o;
      if (this.needPoint != other.needPoint) {
        return false;
      }
      if (this.pagination == null ? other.pagination != null : !this.pagination.equals(other.pagination)) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal requests hash
     * alike. For example, needPoint true and pagination null give 0*31+1 = 1, then 1*31+0 = 31.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.needPoint ? 1 : 0);
      result = result * 31 + (this.pagination != null ? this.pagination.hashCode() : 0);
      return result;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same pagination instance.
     * Changing that struct through either object shows up in both.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetExchangeableWaresResponse implements Serializable, Cloneable {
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

    /**
     * Has no SerializedName, so the JSON key is the plain field name.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    @RpcFieldTag(
        Wb = 4
    )
    public Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWares data;

    /**
     * Checks run in declaration order and stop at the first mismatch. errTips and data are
     * compared null-safely, so two responses with null data are equal when the other fields match.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWaresResponse)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWaresResponse other = (Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWaresResponse) o;
      if (this.errNo != other.errNo) {
        return false;
      }
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
        return false;
      }
      if (this.ts != other.ts) {
        return false;
      }
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit ts into an int by XOR of its high and low halves, which matches
      // Long.hashCode. For example, ts = 2^32 + 5 gives 0x100000005 ^ 1 = 0x100000004, which
      // truncates to 4.
      result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * The shallow copy shares the data payload with the original.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetExchangeableWares implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Stored on its own; nothing here ties it to the size of wareList.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("total_count")
    public int totalCount;

    /**
     * A null list and an empty list are not equal here. They also hash differently: null adds 0,
     * while an empty List hashes to 1. List.equals compares elements pairwise and in order.
     */
    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("ware_list")
    public List<Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1ExchangeableWare> wareList;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("point_account")
    public Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1PointAccount pointAccount;

    /**
     * Equality reaches into each ware and into pointAccount through their own equals methods.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWares)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWares other = (Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1GetExchangeableWares) o;
      if (this.totalCount != other.totalCount) {
        return false;
      }
      if (this.wareList == null ? other.wareList != null : !this.wareList.equals(other.wareList)) {
        return false;
      }
      if (this.pointAccount == null ? other.pointAccount != null : !this.pointAccount.equals(other.pointAccount)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + this.totalCount;
      result = result * 31 + (this.wareList != null ? this.wareList.hashCode() : 0);
      result = result * 31 + (this.pointAccount != null ? this.pointAccount.hashCode() : 0);
      return result;
    }

    /**
     * The copy shares the same wareList object, so adding or removing wares through either object
     * changes both.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds one ware entry. Its four strings may be null, and null is handled in both equals and
   * hashCode.
   */
  @RpcKeep
  public static final class StudentGoodsV1ExchangeableWare implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(
        Wb = 2
    )
    public String cover;

    @RpcFieldTag(
        Wb = 3
    )
    public String name;

    @RpcFieldTag(
        Wb = 4
    )
    public String desc;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("origin_price")
    public int originPrice;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("current_price")
    public int currentPrice;

    /**
     * All six fields take part, so two entries with the same goodsId but different prices are not
     * equal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1ExchangeableWare)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1ExchangeableWare other = (Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1ExchangeableWare) o;
      if (this.goodsId == null ? other.goodsId != null : !this.goodsId.equals(other.goodsId)) {
        return false;
      }
      if (this.cover == null ? other.cover != null : !this.cover.equals(other.cover)) {
        return false;
      }
      if (this.name == null ? other.name != null : !this.name.equals(other.name)) {
        return false;
      }
      if (this.desc == null ? other.desc != null : !this.desc.equals(other.desc)) {
        return false;
      }
      if (this.originPrice != other.originPrice) {
        return false;
      }
      if (this.currentPrice != other.currentPrice) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same field order as equals. A null string adds 0, and the two int prices add their
     * raw values.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.goodsId != null ? this.goodsId.hashCode() : 0);
      result = result * 31 + (this.cover != null ? this.cover.hashCode() : 0);
      result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
      result = result * 31 + (this.desc != null ? this.desc.hashCode() : 0);
      result = result * 31 + this.originPrice;
      result = result * 31 + this.currentPrice;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds point figures as two ints and one long.
   */
  @RpcKeep
  public static final class StudentGoodsV1PointAccount implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("point_balance")
    public int pointBalance;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("to_expire_point_count")
    public int toExpirePointCount;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("expired_time")
    public long expiredTime;

    /**
     * Compares only primitives, so no null checks are needed.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1PointAccount)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1PointAccount other = (Pb_StudentGoodsV1GetExchangeableWares.StudentGoodsV1PointAccount) o;
      if (this.pointBalance != other.pointBalance) {
        return false;
      }
      if (this.toExpirePointCount != other.toExpirePointCount) {
        return false;
      }
      if (this.expiredTime != other.expiredTime) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + this.pointBalance;
      result = result * 31 + this.toExpirePointCount;
      // Folds expiredTime the same way as ts in the response hash.
      result = result * 31 + (int) (this.expiredTime ^ this.expiredTime >>> 32);
      return result;
    }

    /**
     * All fields are primitives, so the shallow copy is fully independent of the original.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
