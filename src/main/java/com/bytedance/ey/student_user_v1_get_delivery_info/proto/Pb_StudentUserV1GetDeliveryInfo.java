/*
 * Holds the payloads of a delivery-detail exchange as mutable objects with public fields. The
 * request names a single delivery by its id. The response wraps an error number, error text, a
 * timestamp and a detail object. The detail object holds receiver fields, vendor fields, an
 * external delivery number, a status, a list of tracking events and a goods item. equals and
 * hashCode in every class walk the same fields in the same order. clone gives a shallow copy.
 */
package com.bytedance.ey.student_user_v1_get_delivery_info.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentUserV1GetDeliveryInfo {
  @RpcKeep
  public static final class StudentUserV1DeliveryInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("delivery_id")
    public String deliveryId;

    /**
     * Its equality and hash come from StudentUserV1DeliveryListItemGoodsItem's own methods.
     */
    @RpcFieldTag(Wb = 10)
    @SerializedName("goods_info")
    public Pb_StudentCommon.StudentUserV1DeliveryListItemGoodsItem goodsInfo;

    @RpcFieldTag(Wb = 4)
    @SerializedName("receiver_address")
    public String receiverAddress;

    @RpcFieldTag(Wb = 3)
    @SerializedName("receiver_name")
    public String receiverName;

    @RpcFieldTag(Wb = 2)
    @SerializedName("receiver_phone")
    public String receiverPhone;

    @RpcFieldTag(Wb = 9)
    public int status;

    @RpcFieldTag(Wb = 7)
    @SerializedName("out_delivery_no")
    public String outDeliveryNo;

    @RpcFieldTag(Wb = 8, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("track_event_list")
    public List<Pb_StudentCommon.StudentUserV1DeliveryInfoTrackEvent> trackEventList;

    @RpcFieldTag(Wb = 5)
    public String vendor;

    @RpcFieldTag(Wb = 6)
    @SerializedName("vendor_icon")
    public String vendorIcon;


    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetDeliveryInfo.StudentUserV1DeliveryInfo)) {
        return super.equals(o);
      } else {
        // Each nullable String field passes only if both sides are null or both are equal; the
        // first mismatch returns false at once, and later fields are not read.
        Pb_StudentUserV1GetDeliveryInfo.StudentUserV1DeliveryInfo other = (Pb_StudentUserV1GetDeliveryInfo.StudentUserV1DeliveryInfo) o;
        if (this.deliveryId == null) {
          if (other.deliveryId != null) {
            return false;
          }
        } else if (!this.deliveryId.equals(other.deliveryId)) {
          return false;
        }

        if (this.receiverPhone == null) {
          if (other.receiverPhone != null) {
            return false;
          }
        } else if (!this.receiverPhone.equals(other.receiverPhone)) {
          return false;
        }

        if (this.receiverName == null) {
          if (other.receiverName != null) {
            return false;
          }
        } else if (!this.receiverName.equals(other.receiverName)) {
          return false;
        }

        if (this.receiverAddress == null) {
          if (other.receiverAddress != null) {
            return false;
          }
        } else if (!this.receiverAddress.equals(other.receiverAddress)) {
          return false;
        }

        if (this.vendor == null) {
          if (other.vendor != null) {
            return false;
          }
        } else if (!this.vendor.equals(other.vendor)) {
          return false;
        }

        if (this.vendorIcon == null) {
          if (other.vendorIcon != null) {
            return false;
          }
        } else if (!this.vendorIcon.equals(other.vendorIcon)) {
          return false;
        }

        if (this.outDeliveryNo == null) {
          if (other.outDeliveryNo != null) {
            return false;
          }
        } else if (!this.outDeliveryNo.equals(other.outDeliveryNo)) {
          return false;
        }

        if (this.trackEventList == null) {
          if (other.trackEventList != null) {
            return false;
          }
        } else if (!this.trackEventList.equals(other.trackEventList)) {
          return false;
        }

        // The only primitive here is compared directly, and only after the eight reference fields
        // before it have matched.
        if (this.status != other.status) {
          return false;
        } else {
          if (this.goodsInfo == null) {
            if (other.goodsInfo != null) {
              return false;
            }
          } else if (!this.goodsInfo.equals(other.goodsInfo)) {
            return false;
          }

          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      // Seed 0 makes the first term the raw hash: deliveryId "a" gives 97, and with receiverPhone
      // null the next step gives 97 * 31 = 3007.
      int result = seed * 31 + (this.deliveryId != null ? this.deliveryId.hashCode() : 0);
      result = result * 31 + (this.receiverPhone != null ? this.receiverPhone.hashCode() : 0);
      result = result * 31 + (this.receiverName != null ? this.receiverName.hashCode() : 0);
      result = result * 31 + (this.receiverAddress != null ? this.receiverAddress.hashCode() : 0);
      result = result * 31 + (this.vendor != null ? this.vendor.hashCode() : 0);
      result = result * 31 + (this.vendorIcon != null ? this.vendorIcon.hashCode() : 0);
      result = result * 31 + (this.outDeliveryNo != null ? this.outDeliveryNo.hashCode() : 0);
      result = result * 31 + (this.trackEventList != null ? this.trackEventList.hashCode() : 0);
      // Int arithmetic wraps silently on overflow, which is harmless for a hash.
      result = result * 31 + this.status;
      result = result * 31 + (this.goodsInfo != null ? this.goodsInfo.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow: the copy shares trackEventList, goodsInfo and the String references with the
      // original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetDeliveryInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("delivery_id")
    public String deliveryId;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetDeliveryInfo.StudentUserV1GetDeliveryInfoRequest)) {
        // Object's identity equals answers for foreign types and null, always giving false here
        // because o is not this.
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetDeliveryInfo.StudentUserV1GetDeliveryInfoRequest other = (
            Pb_StudentUserV1GetDeliveryInfo.StudentUserV1GetDeliveryInfoRequest) o;
        if (this.deliveryId == null) {
          if (other.deliveryId != null) {
            return false;
          }
        } else if (!this.deliveryId.equals(other.deliveryId)) {
          return false;
        }

        return true;
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.deliveryId != null ? this.deliveryId.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetDeliveryInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Equality of the response recurses into StudentUserV1DeliveryInfo.equals above, so it
     * compares all ten of the detail's fields.
     */
    @RpcFieldTag(Wb = 4)
    public Pb_StudentUserV1GetDeliveryInfo.StudentUserV1DeliveryInfo data;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetDeliveryInfo.StudentUserV1GetDeliveryInfoResponse)) {
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetDeliveryInfo.StudentUserV1GetDeliveryInfoResponse other = (
            Pb_StudentUserV1GetDeliveryInfo.StudentUserV1GetDeliveryInfoResponse) o;
        // Order errNo, errTips, ts, data matches the hashCode below and must stay in step with it.
        if (this.errNo != other.errNo) {
          return false;
        } else {
          if (this.errTips == null) {
            if (other.errTips != null) {
              return false;
            }
          } else if (!this.errTips.equals(other.errTips)) {
            return false;
          }

          if (this.ts != other.ts) {
            return false;
          } else {
            if (this.data == null) {
              if (other.data != null) {
                return false;
              }
            } else if (!this.data.equals(other.data)) {
              return false;
            }

            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Long folding as in Long.hashCode: ts = 1L << 32 gives 0x100000001, which casts to 1.
      result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same detail object, so changing clone.data's fields
      // also changes the original's.
      return super.clone();
    }
  }
}
