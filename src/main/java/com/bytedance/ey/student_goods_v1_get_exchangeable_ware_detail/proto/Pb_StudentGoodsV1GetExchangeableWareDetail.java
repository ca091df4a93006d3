/*
 * Defines the request, payload and response objects for fetching one exchangeable goods item by
 * its goods ID. The request carries only goodsId. The response wraps an error code, tip, a long ts
 * and a StudentGoodsV1GetExchangeableWareDetail payload in data. Each class exposes public mutable
 * fields tagged with RpcFieldTag and, where present, a Gson SerializedName. equals and hashCode
 * cover every declared field and recurse into data.
 */
package com.bytedance.ey.student_goods_v1_get_exchangeable_ware_detail.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentGoodsV1GetExchangeableWareDetail {
  @RpcKeep
  public static final class StudentGoodsV1GetExchangeableWareDetailRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("goods_id")
    public String goodsId;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // For null or any other type, Object.equals is used. Since o != this here, it yields false.
      if (!(o instanceof StudentGoodsV1GetExchangeableWareDetailRequest)) {
        return super.equals(o);
      }
      StudentGoodsV1GetExchangeableWareDetailRequest other = (StudentGoodsV1GetExchangeableWareDetailRequest)o;
      if (this.goodsId == null ? other.goodsId != null : !this.goodsId.equals(other.goodsId)) {
        return false;
      }
      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int __result = 0;
      // A null goodsId contributes 0, giving the request a hash of 0.
      __result = 31 * __result + (this.goodsId != null ? this.goodsId.hashCode() : 0);
      return __result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetExchangeableWareDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * pics and detailPics are both REPEATED lists. Their equals is order-sensitive, so the same
     * URLs in a different order make two details unequal.
     */
    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> pics;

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

    @RpcFieldTag(
        Wb = 7
    )
    public int stock;

    @RpcFieldTag(
        Wb = 8,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("detail_pics")
    public List<String> detailPics;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetExchangeableWareDetail)) {
        return super.equals(o);
      }
      StudentGoodsV1GetExchangeableWareDetail other = (StudentGoodsV1GetExchangeableWareDetail)o;
      if (this.goodsId == null ? other.goodsId != null : !this.goodsId.equals(other.goodsId)) {
        return false;
      }
      // A null list equals only another null list. An empty list does not match null.
      if (this.pics == null ? other.pics != null : !this.pics.equals(other.pics)) {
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
      if (this.stock != other.stock) {
        return false;
      }
      if (this.detailPics == null ? other.detailPics != null : !this.detailPics.equals(other.detailPics)) {
        return false;
      }
      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      // Folds fields in the same order as equals using result = 31 * result + fieldHash. int
      // fields such as stock are added as-is.
      int __result = 0;
      __result = 31 * __result + (this.goodsId != null ? this.goodsId.hashCode() : 0);
      __result = 31 * __result + (this.pics != null ? this.pics.hashCode() : 0);
      __result = 31 * __result + (this.name != null ? this.name.hashCode() : 0);
      __result = 31 * __result + (this.desc != null ? this.desc.hashCode() : 0);
      __result = 31 * __result + this.originPrice;
      __result = 31 * __result + this.currentPrice;
      __result = 31 * __result + this.stock;
      __result = 31 * __result + (this.detailPics != null ? this.detailPics.hashCode() : 0);
      return __result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetExchangeableWareDetailResponse implements Serializable, Cloneable {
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
     * Equality and hashing of the response recurse into this detail object.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public Pb_StudentGoodsV1GetExchangeableWareDetail.StudentGoodsV1GetExchangeableWareDetail data;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetExchangeableWareDetailResponse)) {
        return super.equals(o);
      }
      StudentGoodsV1GetExchangeableWareDetailResponse other = (StudentGoodsV1GetExchangeableWareDetailResponse)o;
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

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int __result = 0;
      __result = 31 * __result + this.errNo;
      __result = 31 * __result + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the long into an int by XOR-ing its high and low halves. For example, ts = 2^32 + 2
      // becomes 1 XOR 2 = 3.
      __result = 31 * __result + (int) (this.ts ^ (this.ts >>> 32));
      __result = 31 * __result + (this.data != null ? this.data.hashCode() : 0);
      return __result;
    }
  }
}
