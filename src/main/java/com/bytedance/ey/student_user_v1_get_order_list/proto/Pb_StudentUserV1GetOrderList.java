/*
 * Defines the plain data holders for one order-list call. The request carries a pagination struct
 * and two integer filter lists. The response wraps an error number, tips, a timestamp and a nested
 * order list, and each item in that list describes one order. Every holder exposes public mutable
 * fields that callers fill directly, and the annotations on each field drive how the RPC layer and
 * Gson map it. Equality and hashing are value-based and recurse through the nesting from response
 * to list to item, while clone() copies fields shallowly and leaves lists and nested objects
 * shared.
 */
package com.bytedance.ey.student_user_v1_get_order_list.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only a container; the nested classes carry all the fields and behaviour.
 */
public final class Pb_StudentUserV1GetOrderList {

  @RpcKeep
  public static final class StudentUserV1GetOrderListRequest implements Serializable, Cloneable {
    /**
     * Fixed at zero so Java serialization does not derive an id from the class shape; sender and
     * receiver must keep the same value for a stream to deserialize, and the same holds for every
     * class here.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public Pb_Common.PaginationStruct pagination;

    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("order_status_list")
    public List<Integer> orderStatusList;

    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("goods_cat_list")
    public List<Integer> goodsCatList;

    public StudentUserV1GetOrderListRequest() {
    }

    /**
     * Returns false for null or a foreign type, because instanceof fails and Object.equals then
     * compares identity, which the first check already ruled out. Each field is compared with null
     * counting as equal only to null.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1GetOrderListRequest)) {
        return super.equals(o);
      } else {
        StudentUserV1GetOrderListRequest request = (StudentUserV1GetOrderListRequest)o;
        if (this.pagination == null) {
          if (request.pagination != null) {
            return false;
          }
        } else if (!this.pagination.equals(request.pagination)) {
          return false;
        }

        if (this.orderStatusList == null) {
          if (request.orderStatusList != null) {
            return false;
          }
        } else if (!this.orderStatusList.equals(request.orderStatusList)) {
          return false;
        }

        if (this.goodsCatList == null) {
          if (request.goodsCatList != null) {
            return false;
          }
        } else if (!this.goodsCatList.equals(request.goodsCatList)) {
          return false;
        }

        return true;
      }
    }

    public int hashCode() {
      // Seeds the result with the first field's hash and folds in each later field as result * 31
      // + hash, with null fields counting as 0; int overflow simply wraps. It uses the same fields
      // as equals, so equal requests hash the same.
      int result = 0 + (this.pagination != null ? this.pagination.hashCode() : 0);
      result = result * 31 + (this.orderStatusList != null ? this.orderStatusList.hashCode() : 0);
      result = result * 31 + (this.goodsCatList != null ? this.goodsCatList.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies field references, so the clone shares the same pagination object and
      // lists, and a change to a list through one copy shows through the other.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1OrderList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("total_count")
    public long totalCount;

    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("order_list")
    public List<StudentUserV1OrderListItem> orderList;

    public StudentUserV1OrderList() {
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1OrderList)) {
        return super.equals(o);
      } else {
        StudentUserV1OrderList list = (StudentUserV1OrderList)o;
        // The primitive count is compared first, and the list comparison that follows runs item
        // equals on each element in order.
        if (this.totalCount != list.totalCount) {
          return false;
        } else if (this.orderList == null) {
          if (list.orderList != null) {
            return false;
          }
        } else if (!this.orderList.equals(list.orderList)) {
          return false;
        }

        return true;
      }
    }

    public int hashCode() {
      // A long is folded into an int by XOR-ing its high and low halves. For totalCount 5 and a
      // null orderList this gives 5, then 5 * 31 + 0 = 155.
      int result = 0 + (int)(this.totalCount ^ this.totalCount >>> 32);
      result = result * 31 + (this.orderList != null ? this.orderList.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1OrderListItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("order_id")
    public String orderId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("order_status")
    public int orderStatus;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("goods_name")
    public String goodsName;

    @RpcFieldTag(
        Wb = 5
    )
    public int price;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("pay_amount")
    public int payAmount;

    /**
     * Compared and hashed through that type's own equals and hashCode.
     */
    @RpcFieldTag(
        Wb = 7
    )
    public Pb_StudentCommon.StudentUserV1OrderListItemCoupon coupon;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("create_time")
    public long createTime;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("pay_time")
    public long payTime;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("pay_way")
    public int payWay;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("delivery_id")
    public String deliveryId;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("pay_deadline")
    public long payDeadline;

    @RpcFieldTag(
        Wb = 13
    )
    @SerializedName("goods_cat")
    public int goodsCat;

    @RpcFieldTag(
        Wb = 14
    )
    public String level;

    @RpcFieldTag(
        Wb = 15
    )
    @SerializedName("address_available")
    public int addressAvailable;

    public StudentUserV1OrderListItem() {
    }

    /**
     * Checks all fifteen fields in declaration order and returns false at the first mismatch. The
     * reference fields orderId, goodsId, goodsName, coupon, deliveryId and level treat null as
     * equal only to null.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1OrderListItem)) {
        return super.equals(o);
      } else {
        StudentUserV1OrderListItem item = (StudentUserV1OrderListItem)o;
        if (this.orderId == null) {
          if (item.orderId != null) {
            return false;
          }
        } else if (!this.orderId.equals(item.orderId)) {
          return false;
        }

        if (this.orderStatus != item.orderStatus) {
          return false;
        } else if (this.goodsId == null) {
          if (item.goodsId != null) {
            return false;
          }
        } else if (!this.goodsId.equals(item.goodsId)) {
          return false;
        }

        if (this.goodsName == null) {
          if (item.goodsName != null) {
            return false;
          }
        } else if (!this.goodsName.equals(item.goodsName)) {
          return false;
        }

        if (this.price != item.price) {
          return false;
        } else if (this.payAmount != item.payAmount) {
          return false;
        } else if (this.coupon == null) {
          if (item.coupon != null) {
            return false;
          }
        } else if (!this.coupon.equals(item.coupon)) {
          return false;
        }

        if (this.createTime != item.createTime) {
          return false;
        } else if (this.payTime != item.payTime) {
          return false;
        } else if (this.payWay != item.payWay) {
          return false;
        } else if (this.deliveryId == null) {
          if (item.deliveryId != null) {
            return false;
          }
        } else if (!this.deliveryId.equals(item.deliveryId)) {
          return false;
        }

        if (this.payDeadline != item.payDeadline) {
          return false;
        } else if (this.goodsCat != item.goodsCat) {
          return false;
        } else if (this.level == null) {
          if (item.level != null) {
            return false;
          }
        } else if (!this.level.equals(item.level)) {
          return false;
        }

        if (this.addressAvailable != item.addressAvailable) {
          return false;
        } else {
          return true;
        }
      }
    }

    /**
     * Mixes the same fifteen fields in the same order as equals; a field added to one must also be
     * added to the other, or equal items could hash differently. An item with every field null or
     * zero hashes to 0.
     */
    public int hashCode() {
      int result = 0 + (this.orderId != null ? this.orderId.hashCode() : 0);
      result = result * 31 + this.orderStatus;
      result = result * 31 + (this.goodsId != null ? this.goodsId.hashCode() : 0);
      result = result * 31 + (this.goodsName != null ? this.goodsName.hashCode() : 0);
      result = result * 31 + this.price;
      result = result * 31 + this.payAmount;
      result = result * 31 + (this.coupon != null ? this.coupon.hashCode() : 0);
      // Each long timestamp folds as (int)(v ^ v >>> 32); a value below 2^32 has nothing in its
      // high half, so it contributes just its low 32 bits.
      result = result * 31 + (int)(this.createTime ^ this.createTime >>> 32);
      result = result * 31 + (int)(this.payTime ^ this.payTime >>> 32);
      result = result * 31 + this.payWay;
      result = result * 31 + (this.deliveryId != null ? this.deliveryId.hashCode() : 0);
      result = result * 31 + (int)(this.payDeadline ^ this.payDeadline >>> 32);
      result = result * 31 + this.goodsCat;
      result = result * 31 + (this.level != null ? this.level.hashCode() : 0);
      result = result * 31 + this.addressAvailable;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetOrderListResponse implements Serializable, Cloneable {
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
     * Compared through StudentUserV1OrderList.equals, so response equality reaches down to each
     * order item.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public StudentUserV1OrderList data;

    public StudentUserV1GetOrderListResponse() {
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1GetOrderListResponse)) {
        return super.equals(o);
      } else {
        // errNo and ts are primitives compared directly, while errTips and data go through
        // null-safe equals.
        StudentUserV1GetOrderListResponse response = (StudentUserV1GetOrderListResponse)o;
        if (this.errNo != response.errNo) {
          return false;
        } else if (this.errTips == null) {
          if (response.errTips != null) {
            return false;
          }
        } else if (!this.errTips.equals(response.errTips)) {
          return false;
        }

        if (this.ts != response.ts) {
          return false;
        } else if (this.data == null) {
          if (response.data != null) {
            return false;
          }
        } else if (!this.data.equals(response.data)) {
          return false;
        }

        return true;
      }
    }

    public int hashCode() {
      int result = 0 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * A shallow copy like the others, so the copy shares the same data object.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
