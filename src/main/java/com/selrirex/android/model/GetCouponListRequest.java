/*
 * Request holding a list of integer statuses under status_list, a pagination object and the two
 * shared parameter objects; each of the four may be null, and equals and hashCode treat null as
 * unset and compare set fields by their own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetCouponListRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  /**
   * The list is held by reference, so changing its contents after the request is used as a hash
   * key changes its hash and can make it unfindable in a HashSet or HashMap.
   */
  @SerializedName("status_list")
  public List<Integer> statusList;
  /**
   * Unlike its neighbours this field has no name annotation; a null pagination is treated as unset
   * by equals and hashCode.
   */
  public Pagination pagination;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  /**
   * Any argument other than an instance of this class, null included, is unequal without the
   * fields being read.
   */
  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetCouponListRequest) return this.equals((GetCouponListRequest)that);
    return false;
  }

  public boolean equals(GetCouponListRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    boolean this_present_statusList = true && this.isSetStatusList();
    boolean that_present_statusList = true && that.isSetStatusList();
    if (this_present_statusList || that_present_statusList) {
      if (!(this_present_statusList && that_present_statusList)) {
        return false;
      }
      // List.equals compares element by element in order, so [1, 2] and [2, 1] are unequal, and an
      // empty list is set and differs from a null one.
      if (!this.statusList.equals(that.statusList)) {
        return false;
      }
    }

    boolean this_present_pagination = true && this.isSetPagination();
    boolean that_present_pagination = true && that.isSetPagination();
    if (this_present_pagination || that_present_pagination) {
      if (!(this_present_pagination && that_present_pagination)) {
        return false;
      }
      if (!this.pagination.equals(that.pagination)) {
        return false;
      }
    }

    boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
    boolean that_present_bizCommonParam = true && that.isSetBizCommonParam();
    if (this_present_bizCommonParam || that_present_bizCommonParam) {
      if (!(this_present_bizCommonParam && that_present_bizCommonParam)) {
        return false;
      }
      if (!this.bizCommonParam.equals(that.bizCommonParam)) {
        return false;
      }
    }

    boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
    boolean that_present_agwCommonParam = true && that.isSetAgwCommonParam();
    if (this_present_agwCommonParam || that_present_agwCommonParam) {
      if (!(this_present_agwCommonParam && that_present_agwCommonParam)) {
        return false;
      }
      if (!this.agwCommonParam.equals(that.agwCommonParam)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    // The four fields are mixed in declaration order, each adding 131071 or 524287 and then its
    // own hash if set; with all four null the int result is 536821761.
    hashCode = hashCode * 8191 + ((isSetStatusList()) ? 131071 : 524287);
    // List.hashCode depends on element order, which matches the order-sensitive list check in
    // equals.
    if (isSetStatusList()) hashCode = hashCode * 8191 + statusList.hashCode();

    hashCode = hashCode * 8191 + ((isSetPagination()) ? 131071 : 524287);
    if (isSetPagination()) hashCode = hashCode * 8191 + pagination.hashCode();

    hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
    if (isSetBizCommonParam()) hashCode = hashCode * 8191 + bizCommonParam.hashCode();

    hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
    if (isSetAgwCommonParam()) hashCode = hashCode * 8191 + agwCommonParam.hashCode();

    return hashCode;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  // Returns true if field statusList is set (has been assigned a value) and false otherwise
  public boolean isSetStatusList() {
    return this.statusList != null;
  }

  // Returns true if field pagination is set (has been assigned a value) and false otherwise
  public boolean isSetPagination() {
    return this.pagination != null;
  }

  // Returns true if field bizCommonParam is set (has been assigned a value) and false otherwise
  public boolean isSetBizCommonParam() {
    return this.bizCommonParam != null;
  }

  // Returns true if field agwCommonParam is set (has been assigned a value) and false otherwise
  public boolean isSetAgwCommonParam() {
    return this.agwCommonParam != null;
  }

}
