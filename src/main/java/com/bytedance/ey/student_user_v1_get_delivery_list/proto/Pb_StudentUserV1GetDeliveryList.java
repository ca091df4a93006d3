/*
 * Holds the data of a paged listing request and its reply as plain public-field classes. The
 * request carries a pagination struct and a status int, and the response wraps errNo, errTips, ts
 * and a StudentUserV1DeliveryList. That list holds a totalCount and a list of
 * StudentUserV1DeliveryListItem, and each item holds a goods list and one
 * StudentUserV1DeliveryListItemTrackEvent. Every class compares and hashes the same fields in
 * declaration order, so equal objects hash equal. Equality and hashing recurse down this nesting,
 * while clone copies only the top level.
 */
package com.bytedance.ey.student_user_v1_get_delivery_list.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only a container for the nested message types; it has no fields or methods of its own.
 */
public final class Pb_StudentUserV1GetDeliveryList {
  @RpcKeep
  public static final class StudentUserV1DeliveryListItemTrackEvent implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(
        Wb = 1
    )
    public long ts;

    @RpcFieldTag(
        Wb = 2
    )
    public String content;

    @RpcFieldTag(
        Wb = 3
    )
    public int event;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1DeliveryListItemTrackEvent)) {
        // The class extends only Object, so this is an identity check that already failed above,
        // and the result is false, also for null.
        return super.equals(other);
      } else {
        StudentUserV1DeliveryListItemTrackEvent that = (StudentUserV1DeliveryListItemTrackEvent) other;
        if(this.ts != that.ts) {
          return false;
        } else {
          // Null-safe string check: two nulls count as equal, and null against non-null does not.
          if(this.content != null) {
            if(!this.content.equals(that.content)) {
              return false;
            }
          } else if(that.content != null) {
            return false;
          }

          if(this.event != that.event) {
            return false;
          } else {
            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      // Folds the long into an int by XORing its high and low halves; for example, ts=5, content
      // null and event 2 give 5, then 155, then 155*31+2 = 4807.
      hash = hash * 31 + (int)(this.ts ^ this.ts >>> 32);
      hash = hash * 31 + (this.content != null?this.content.hashCode():0);
      hash = hash * 31 + this.event;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One listing entry; equals and hashCode both cover all seven fields, and the first field that
   * differs ends the equals check.
   */
  @RpcKeep
  public static final class StudentUserV1DeliveryListItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @SerializedName("delivery_id")
    @RpcFieldTag(
        Wb = 1
    )
    public String deliveryId;

    /**
     * A null list and an empty list are unequal here, because equals treats two nulls as the only
     * null match.
     */
    @SerializedName("goods_item_list")
    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<Pb_StudentCommon.StudentUserV1DeliveryListItemGoodsItem> goodsItemList;

    @SerializedName("delivery_time")
    @RpcFieldTag(
        Wb = 3
    )
    public long deliveryTime;

    @SerializedName("last_track_event")
    @RpcFieldTag(
        Wb = 4
    )
    public StudentUserV1DeliveryListItemTrackEvent lastTrackEvent;

    @SerializedName("plan_delivery_time")
    @RpcFieldTag(
        Wb = 5
    )
    public long planDeliveryTime;

    @RpcFieldTag(
        Wb = 6
    )
    public int status;

    @SerializedName("order_time")
    @RpcFieldTag(
        Wb = 7
    )
    public long orderTime;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1DeliveryListItem)) {
        return super.equals(other);
      } else {
        StudentUserV1DeliveryListItem that = (StudentUserV1DeliveryListItem) other;
        if(this.deliveryId != null) {
          if(!this.deliveryId.equals(that.deliveryId)) {
            return false;
          }
        } else if(that.deliveryId != null) {
          return false;
        }

        if(this.goodsItemList != null) {
          // List.equals compares size and then elements in order using each element's equals, so
          // the same goods in a different order are unequal.
          if(!this.goodsItemList.equals(that.goodsItemList)) {
            return false;
          }
        } else if(that.goodsItemList != null) {
          return false;
        }

        if(this.deliveryTime != that.deliveryTime) {
          return false;
        } else {
          // Delegates to StudentUserV1DeliveryListItemTrackEvent.equals, which compares ts,
          // content and event.
          if(this.lastTrackEvent != null) {
            if(!this.lastTrackEvent.equals(that.lastTrackEvent)) {
              return false;
            }
          } else if(that.lastTrackEvent != null) {
            return false;
          }

          if(this.planDeliveryTime != that.planDeliveryTime) {
            return false;
          } else if(this.status != that.status) {
            return false;
          } else {
            if(this.orderTime != that.orderTime) {
              return false;
            }

            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.deliveryId != null?this.deliveryId.hashCode():0);
      // List.hashCode depends on element order, which matches the order-sensitive equals above.
      hash = hash * 31 + (this.goodsItemList != null?this.goodsItemList.hashCode():0);
      hash = hash * 31 + (int)(this.deliveryTime ^ this.deliveryTime >>> 32);
      hash = hash * 31 + (this.lastTrackEvent != null?this.lastTrackEvent.hashCode():0);
      hash = hash * 31 + (int)(this.planDeliveryTime ^ this.planDeliveryTime >>> 32);
      hash = hash * 31 + this.status;
      hash = hash * 31 + (int)(this.orderTime ^ this.orderTime >>> 32);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares the same goods list and track event objects as the original, so changing
      // one changes both.
      return super.clone();
    }
  }

  /**
   * Wraps a count and the entries of one page; JSON keys come from the SerializedName values, not
   * the field names.
   */
  @RpcKeep
  public static final class StudentUserV1DeliveryList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @SerializedName("total_count")
    @RpcFieldTag(
        Wb = 1
    )
    public long totalCount;

    @SerializedName("deliver_list")
    @RpcFieldTag(
        Wb = 2,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentUserV1DeliveryListItem> deliverList;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1DeliveryList)) {
        return super.equals(other);
      } else {
        StudentUserV1DeliveryList that = (StudentUserV1DeliveryList) other;
        // Nothing ties totalCount to the list's size, so each is compared on its own.
        if(this.totalCount != that.totalCount) {
          return false;
        } else {
          if(this.deliverList != null) {
            if(!this.deliverList.equals(that.deliverList)) {
              return false;
            }
          } else if(that.deliverList != null) {
            return false;
          }

          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (int)(this.totalCount ^ this.totalCount >>> 32);
      hash = hash * 31 + (this.deliverList != null?this.deliverList.hashCode():0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * The request has no SerializedName annotations, so its JSON keys are the field names pagination
   * and status.
   */
  @RpcKeep
  public static final class StudentUserV1GetDeliveryListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(
        Wb = 1
    )
    public Pb_Common.PaginationStruct pagination;

    @RpcFieldTag(
        Wb = 2
    )
    public int status;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1GetDeliveryListRequest)) {
        return super.equals(other);
      } else {
        StudentUserV1GetDeliveryListRequest that = (StudentUserV1GetDeliveryListRequest) other;
        // The pagination struct's own equals decides this field.
        if(this.pagination != null) {
          if(!this.pagination.equals(that.pagination)) {
            return false;
          }
        } else if(that.pagination != null) {
          return false;
        }

        if(this.status != that.status) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (this.pagination != null?this.pagination.hashCode():0);
      hash = hash * 31 + this.status;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Outer reply; equality recurses from data through the list and its items down to each track
   * event, so its cost grows with the number of entries.
   */
  @RpcKeep
  public static final class StudentUserV1GetDeliveryListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @SerializedName("err_no")
    @RpcFieldTag(
        Wb = 1
    )
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(
        Wb = 2
    )
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    @RpcFieldTag(
        Wb = 4
    )
    public StudentUserV1DeliveryList data;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1GetDeliveryListResponse)) {
        return super.equals(other);
      } else {
        StudentUserV1GetDeliveryListResponse that = (StudentUserV1GetDeliveryListResponse) other;
        if(this.errNo != that.errNo) {
          return false;
        } else {
          if(this.errTips != null) {
            if(!this.errTips.equals(that.errTips)) {
              return false;
            }
          } else if(that.errTips != null) {
            return false;
          }

          if(this.ts != that.ts) {
            return false;
          } else {
            if(this.data != null) {
              if(!this.data.equals(that.data)) {
                return false;
              }
            } else if(that.data != null) {
              return false;
            }

            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (this.errTips != null?this.errTips.hashCode():0);
      hash = hash * 31 + (int)(this.ts ^ this.ts >>> 32);
      // Hashing recurses through data the same way, so it agrees with equals.
      hash = hash * 31 + (this.data != null?this.data.hashCode():0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The shallow copy shares data with the original, so its list and entries are the same
      // objects.
      return super.clone();
    }
  }
}
