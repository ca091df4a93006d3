/*
 * Declares three data holders. The request holds an order id string. The response holds an error
 * number, error tips text, a ts long and a data object, and that data object holds one
 * Pb_StudentCommon.StudentOperatingV1Group. Gson reads the snake_case key from each
 * @SerializedName, and the other fields use their own names as keys. Every type compares its
 * fields by value in equals and builds a matching 31-based hash over the same fields. Each clones
 * shallowly through Object.clone.
 */
package com.bytedance.ey.student_operating_v1_get_group_members.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentOperatingV1GetGroupMembers {
  /**
   * Two requests are equal when their orderId values are both null or are equal strings.
   */
  @RpcKeep
  public static final class StudentOperatingV1GetGroupMembersRequest implements Serializable,
      Cloneable {
    /**
     * The version stays fixed at 0, so Java serialization uses this value instead of one computed
     * from the class layout.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("order_id")
    public String orderId;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof StudentOperatingV1GetGroupMembersRequest)) {
        // Any other type reaches Object.equals, and so does null. That call returns false here
        // because the identity case was already handled above.
        return super.equals(o);
      }
      StudentOperatingV1GetGroupMembersRequest rhs = (StudentOperatingV1GetGroupMembersRequest)o;
      if(orderId != null ? !orderId.equals(rhs.orderId) : rhs.orderId != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      // With one field the result is simply orderId.hashCode(), because 0*31 adds nothing, and a
      // null orderId hashes to 0.
      hash = hash * 31 + (orderId != null ? orderId.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Implementing Cloneable keeps Object.clone from throwing. The copy shares the same
      // immutable orderId string.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetGroupMembers implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("current_group")
    public Pb_StudentCommon.StudentOperatingV1Group currentGroup;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof StudentOperatingV1GetGroupMembers)) {
        return super.equals(o);
      }
      StudentOperatingV1GetGroupMembers rhs = (StudentOperatingV1GetGroupMembers)o;
      // Equality depends on the group type's own equals, which is defined outside this class.
      if(currentGroup != null ? !currentGroup.equals(rhs.currentGroup) : rhs.currentGroup != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + (currentGroup != null ? currentGroup.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow, so the clone and the original point to the same currentGroup object.
      // A change to that group shows through both.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOperatingV1GetGroupMembersResponse implements Serializable,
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
    public StudentOperatingV1GetGroupMembers data;

    @Override
    public boolean equals(Object o) {
      if(o == this) {
        return true;
      }
      if(!(o instanceof StudentOperatingV1GetGroupMembersResponse)) {
        return super.equals(o);
      }
      StudentOperatingV1GetGroupMembersResponse rhs = (StudentOperatingV1GetGroupMembersResponse)o;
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
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hash = 0;
      hash = hash * 31 + this.errNo;
      hash = hash * 31 + (errTips != null ? errTips.hashCode() : 0);
      // The long ts is folded to an int by XORing its high and low 32 bits. For example, ts
      // 4294967297 (2^32+1) folds to 0.
      hash = hash * 31 + (int)(this.ts ^ (this.ts >>> 32));
      hash = hash * 31 + (data != null ? data.hashCode() : 0);
      return hash;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
