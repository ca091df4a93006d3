/*
 * Defines the holders for a point-account call: an empty request, and a response that carries an
 * error number, tips, a timestamp and a nested account with a single integer point balance. Fields
 * are public and filled directly. Equality and hashing are value-based and run from the response
 * down into the account, and clone() copies fields shallowly.
 */
package com.bytedance.ey.student_user_v1_get_point_account.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentUserV1GetPointAccount {

  @RpcKeep
  public static final class StudentUserV1GetPointAccountRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Has no fields, so any two instances hold the same state.
     */
    public StudentUserV1GetPointAccountRequest() {
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1GetPointAccountRequest)) {
        return super.equals(o);
      } else {
        // With no fields to compare, any two requests are equal, and hashCode matches that by
        // returning the constant 0.
        StudentUserV1GetPointAccountRequest request = (StudentUserV1GetPointAccountRequest)o;
        return true;
      }
    }

    public int hashCode() {
      int result = 0;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetPointAccountResponse implements Serializable, Cloneable {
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
     * Compared and hashed through StudentUserV1GetPointAccount, so two responses differ even when
     * only their balances differ.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public StudentUserV1GetPointAccount data;

    public StudentUserV1GetPointAccountResponse() {
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1GetPointAccountResponse)) {
        return super.equals(o);
      } else {
        StudentUserV1GetPointAccountResponse response = (StudentUserV1GetPointAccountResponse)o;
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
      // Uses the same 31-multiplier fold as the other holders. For errNo 2, null errTips, ts 0 and
      // null data it gives 2, 62, 1922 and then 59582.
      int result = 0 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      // A shallow copy, so the clone and the original share the same account object.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetPointAccount implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("point_balance")
    public int pointBalance;

    public StudentUserV1GetPointAccount() {
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof StudentUserV1GetPointAccount)) {
        return super.equals(o);
      } else {
        StudentUserV1GetPointAccount account = (StudentUserV1GetPointAccount)o;
        // Equal exactly when the balances match; null and foreign types were already turned away
        // by the identity fallback above.
        return this.pointBalance != account.pointBalance ? false : true;
      }
    }

    public int hashCode() {
      // The hash is the balance itself, so a balance of 120 hashes to 120.
      int result = 0 + this.pointBalance;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
