/*
 * Carries the parameters of a delivery-list query: a list of integer status values, a pagination
 * object and two common-parameter objects. Each is read under its Gson key, and pagination uses
 * its own field name. equals runs a nested chain over statusList, pagination, bizCommonParam and
 * agwCommonParam, and stops at the first mismatch. hashCode mixes the same four fields in that
 * order, with a presence marker before each one. Because every field is a reference, the isSet
 * methods give the only presence rule both methods use.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDeliveryListRequest implements Serializable {
   /**
    * List.equals and List.hashCode depend on order. So [1, 2] and [2, 1] are different requests,
    * with list hashes 994 and 1024. An empty list counts as set and never equals null. The list is
    * held by reference, so changing its contents after the request goes into a hash set changes
    * its hash there.
    */
   @SerializedName("status_list")
   public List<Integer> statusList;
   public Pagination pagination;
   @SerializedName("BizCommonParam")
   public BizCommonParam bizCommonParam;
   @SerializedName("AgwCommonParam")
   public AgwCommonParam agwCommonParam;
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef;

   public GetDeliveryListRequest() {
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         return other instanceof GetDeliveryListRequest ? this.equals((GetDeliveryListRequest)other) : false;
      }
   }

   /**
    * Nested checks go one field per level. Each level applies the both-null-or-both-equal rule
    * before descending, so a mismatch in statusList returns without touching pagination.
    */
   public boolean equals(GetDeliveryListRequest request) {
      if (request == null) {
         return false;
      } else if (this == request) {
         return true;
      } else {
         boolean thisSet = this.isSetStatusList();
         boolean thatSet = request.isSetStatusList();
         if (!thisSet && !thatSet || thisSet && thatSet && this.statusList.equals(request.statusList)) {
            thisSet = this.isSetPagination();
            thatSet = request.isSetPagination();
            if (!thisSet && !thatSet || thisSet && thatSet && this.pagination.equals(request.pagination)) {
               thisSet = this.isSetBizCommonParam();
               thatSet = request.isSetBizCommonParam();
               if (!thisSet && !thatSet || thisSet && thatSet && this.bizCommonParam.equals(request.bizCommonParam)) {
                  thisSet = this.isSetAgwCommonParam();
                  thatSet = request.isSetAgwCommonParam();
                  return !thisSet && !thatSet || thisSet && thatSet && this.agwCommonParam.equals(request.agwCommonParam);
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      byte seed = 1;
      // A null statusList contributes 524287. A present one contributes 131071 followed by its
      // list hash, e.g. an empty list adds 131071, then *8191+1.
      int hash = seed * 8191 + (this.isSetStatusList() ? 131071 : 524287);
      if (this.isSetStatusList()) {
         hash = hash * 8191 + this.statusList.hashCode();
      }

      hash = hash * 8191 + (this.isSetPagination() ? 131071 : 524287);
      if (this.isSetPagination()) {
         hash = hash * 8191 + this.pagination.hashCode();
      }

      hash = hash * 8191 + (this.isSetBizCommonParam() ? 131071 : 524287);
      if (this.isSetBizCommonParam()) {
         hash = hash * 8191 + this.bizCommonParam.hashCode();
      }

      hash = hash * 8191 + (this.isSetAgwCommonParam() ? 131071 : 524287);
      if (this.isSetAgwCommonParam()) {
         hash = hash * 8191 + this.agwCommonParam.hashCode();
      }

      return hash;
   }

   /**
    * Only tests for null, so an empty list is set.
    */
   public boolean isSetStatusList() {
      return this.statusList != null;
   }

   public boolean isSetPagination() {
      return this.pagination != null;
   }

   public boolean isSetBizCommonParam() {
      return this.bizCommonParam != null;
   }

   public boolean isSetAgwCommonParam() {
      return this.agwCommonParam != null;
   }

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   static {
      fieldTypeClassRef = FieldType.class;
   }
}
