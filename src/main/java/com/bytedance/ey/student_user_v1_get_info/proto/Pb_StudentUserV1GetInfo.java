/*
 * Holds the data of a user-info request and its reply as plain public-field classes. The request
 * carries one channelId int, and the response wraps errNo, errTips, ts and a StudentUserV1GetInfo.
 * That holds nine profile fields, one of which is a NewUserCouponBatchInfo with two ints. Each
 * class's equals checks its fields in declaration order and stops at the first difference, and
 * hashCode combines the same fields by multiplying by 31. Nested objects are compared and hashed
 * through their own methods, while clone stays shallow.
 */
package com.bytedance.ey.student_user_v1_get_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentUserV1GetInfo {
  /**
   * Two-int value reached through StudentUserV1GetInfo.couponBatchInfo; for example, status 1 and
   * amount 500 hash to 1*31+500 = 531.
   */
  @RpcKeep
  public static final class NewUserCouponBatchInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(
        Wb = 1
    )
    public int status;

    @RpcFieldTag(
        Wb = 2
    )
    public int amount;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof NewUserCouponBatchInfo)) {
        // Identity check against Object, which already failed above, so the result is false, also
        // for null.
        return super.equals(other);
      } else {
        NewUserCouponBatchInfo that = (NewUserCouponBatchInfo) other;
        if(this.status != that.status) {
          return false;
        } else if(this.amount != that.amount) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.status;
      hash = hash * 31 + this.amount;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Nine fields; the strings and couponBatchInfo may be null, and each is compared null-safely so
   * that only two nulls match.
   */
  @RpcKeep
  public static final class StudentUserV1GetInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(
        Wb = 1
    )
    public String name;

    @RpcFieldTag(
        Wb = 2
    )
    public long birthday;

    @SerializedName("sex_type")
    @RpcFieldTag(
        Wb = 3
    )
    public int sexType;

    @RpcFieldTag(
        Wb = 4
    )
    public String avatar;

    @SerializedName("pay_status")
    @RpcFieldTag(
        Wb = 5
    )
    public int payStatus;

    @RpcFieldTag(
        Wb = 6
    )
    public String nickname;

    @RpcFieldTag(
        Wb = 7
    )
    public String uid;

    @SerializedName("coupon_batch_info")
    @RpcFieldTag(
        Wb = 8
    )
    public NewUserCouponBatchInfo couponBatchInfo;

    @SerializedName("payment_type")
    @RpcFieldTag(
        Wb = 9
    )
    public String paymentType;

    /**
     * The checks run name, birthday, sexType, avatar, payStatus, nickname, uid, couponBatchInfo,
     * paymentType, and any mismatch returns false at once.
     */
    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1GetInfo)) {
        return super.equals(other);
      } else {
        StudentUserV1GetInfo that = (StudentUserV1GetInfo) other;
        if(this.name != null) {
          if(!this.name.equals(that.name)) {
            return false;
          }
        } else if(that.name != null) {
          return false;
        }

        if(this.birthday != that.birthday) {
          return false;
        } else if(this.sexType != that.sexType) {
          return false;
        } else {
          if(this.avatar != null) {
            if(!this.avatar.equals(that.avatar)) {
              return false;
            }
          } else if(that.avatar != null) {
            return false;
          }

          if(this.payStatus != that.payStatus) {
            return false;
          } else {
            if(this.nickname != null) {
              if(!this.nickname.equals(that.nickname)) {
                return false;
              }
            } else if(that.nickname != null) {
              return false;
            }

            if(this.uid != null) {
              if(!this.uid.equals(that.uid)) {
                return false;
              }
            } else if(that.uid != null) {
              return false;
            }

            // Delegates to NewUserCouponBatchInfo.equals, so both status and amount must match.
            if(this.couponBatchInfo != null) {
              if(!this.couponBatchInfo.equals(that.couponBatchInfo)) {
                return false;
              }
            } else if(that.couponBatchInfo != null) {
              return false;
            }

            if(this.paymentType != null) {
              if(!this.paymentType.equals(that.paymentType)) {
                return false;
              }
            } else if(that.paymentType != null) {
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
      hash = hash * 31 + (this.name != null?this.name.hashCode():0);
      // Long folding can collide: birthday 4294967297 has high half 1 and low half 1, which XOR to
      // 0, the same as for birthday 0.
      hash = hash * 31 + (int)(this.birthday ^ this.birthday >>> 32);
      hash = hash * 31 + this.sexType;
      hash = hash * 31 + (this.avatar != null?this.avatar.hashCode():0);
      hash = hash * 31 + this.payStatus;
      hash = hash * 31 + (this.nickname != null?this.nickname.hashCode():0);
      hash = hash * 31 + (this.uid != null?this.uid.hashCode():0);
      // Uses NewUserCouponBatchInfo.hashCode, which stays consistent with the delegated equals.
      hash = hash * 31 + (this.couponBatchInfo != null?this.couponBatchInfo.hashCode():0);
      hash = hash * 31 + (this.paymentType != null?this.paymentType.hashCode():0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The shallow copy shares the same couponBatchInfo object, so changing its status or amount
      // affects the original as well.
      return super.clone();
    }
  }

  /**
   * Single-field request; since the hash starts at 0, hashCode returns channelId unchanged.
   */
  @RpcKeep
  public static final class StudentUserV1GetInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @SerializedName("channel_id")
    @RpcFieldTag(
        Wb = 1
    )
    public int channelId;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1GetInfoRequest)) {
        // Identity check against Object, so any non-matching type or null gives false.
        return super.equals(other);
      } else {
        StudentUserV1GetInfoRequest that = (StudentUserV1GetInfoRequest) other;
        if(this.channelId != that.channelId) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.channelId;
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Same outer shape as the delivery list reply, with data holding the profile instead.
   */
  @RpcKeep
  public static final class StudentUserV1GetInfoResponse implements Serializable, Cloneable {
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
    public StudentUserV1GetInfo data;

    @Override
    public boolean equals(Object other) {
      if(other == this) {
        return true;
      } else if(!(other instanceof StudentUserV1GetInfoResponse)) {
        return super.equals(other);
      } else {
        StudentUserV1GetInfoResponse that = (StudentUserV1GetInfoResponse) other;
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
            // Delegates to StudentUserV1GetInfo.equals, which walks all nine profile fields.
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
      // Hashes data through its own hashCode, keeping the hash in line with the recursive equals.
      hash = hash * 31 + (this.data != null?this.data.hashCode():0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone and the original share the same StudentUserV1GetInfo object.
      return super.clone();
    }
  }
}
