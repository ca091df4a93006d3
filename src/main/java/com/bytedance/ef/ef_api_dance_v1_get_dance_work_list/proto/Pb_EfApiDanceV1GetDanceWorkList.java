/*
 * Holds the objects for a paged listing of user works as plain public-field classes, each with
 * value-based equals and hashCode and a shallow clone. A request carries pageNo and pageSize. A
 * response wraps an error code, error text, a ts value and a DanceV1GetDanceWorkListData, which
 * holds pageSize, total and a list of Pb_EfApiCommon.UserWorkInfo. Gson SerializedName gives
 * snake_case JSON keys to camelCase fields, while fields without it keep their Java names under
 * Gson's default naming. Instances share no state, and no call order is required.
 */
package com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiDanceV1GetDanceWorkList {
   @RpcKeep
   public static final class DanceV1GetDanceWorkListData implements Serializable, Cloneable {
      /**
       * Fixed at 0 so Java serialization does not derive the version from the class shape, and
       * adding or removing fields leaves it unchanged.
       */
      private static final long serialVersionUID = 0L;
      @SerializedName("page_size")
      @RpcFieldTag(
         Wb = 1
      )
      public int pageSize;
      @RpcFieldTag(
         Wb = 2
      )
      public int total;
      /**
       * A null list and an empty list are not interchangeable here: equals treats them as
       * different, and hashCode gives 0 for null but 1 for an empty List.
       */
      @RpcFieldTag(
         Wb = 3,
         Wc = RpcFieldTag.Tag.REPEATED
      )
      public List<Pb_EfApiCommon.UserWorkInfo> list;

      /**
       * Checks pageSize, then total, then list, and returns false at the first mismatch; the list
       * test uses List.equals, which compares element by element in order.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetDanceWorkListData) {
               DanceV1GetDanceWorkListData data = (DanceV1GetDanceWorkListData)o;
               if (this.pageSize != data.pageSize) {
                  return false;
               }

               if (this.total != data.total) {
                  return false;
               }

               List<Pb_EfApiCommon.UserWorkInfo> list = this.list;
               if (list != null) {
                  return list.equals(data.list);
               }

               if (data.list != null) {
                  return false;
               }
            } else {
               // The superclass is Object, whose equals is an identity test, and o != this at this
               // point, so any other type or null yields false.
               return super.equals(o);
            }

            // Reached only when both int fields matched and both lists are null.
            return true;
         }
      }

      /**
       * Builds a 31-based polynomial over pageSize, total and list, so objects that are equal hash
       * equally; for example, pageSize 10, total 5 and a null list give (10*31+5)*31+0 = 9765.
       */
      public int hashCode() {
         int result = 0 * 31 + this.pageSize;
         result = (result * 31 + this.total) * 31;
         List<Pb_EfApiCommon.UserWorkInfo> list = this.list;
         result += list != null ? list.hashCode() : 0;
         return result;
      }

      /**
       * Object.clone copies fields shallowly, so the clone shares the same list instance, and
       * changes to that list show through both objects.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class DanceV1GetDanceWorkListRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @SerializedName("page_no")
      @RpcFieldTag(
         Wb = 1
      )
      public int pageNo;
      @SerializedName("page_size")
      @RpcFieldTag(
         Wb = 2
      )
      public int pageSize;

      /**
       * Two requests are equal only when pageNo and pageSize both match.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            boolean isEqual;
            if (o instanceof DanceV1GetDanceWorkListRequest) {
               DanceV1GetDanceWorkListRequest request = (DanceV1GetDanceWorkListRequest)o;
               if (this.pageNo != request.pageNo) {
                  return false;
               }

               if (this.pageSize != request.pageSize) {
                  return false;
               }

               isEqual = true;
            } else {
               isEqual = super.equals(o);
            }

            return isEqual;
         }
      }

      /**
       * For example, pageNo 2 and pageSize 20 give 2*31+20 = 82. Pairs such as (0, 82) collide
       * with it, which the hashCode contract allows.
       */
      public int hashCode() {
         int result = 0 * 31 + this.pageNo;
         result = result * 31 + this.pageSize;
         return result;
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class DanceV1GetDanceWorkListResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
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
      /**
       * May be null; equals and hashCode both check for null before delegating.
       */
      @RpcFieldTag(
         Wb = 4
      )
      public DanceV1GetDanceWorkListData data;

      /**
       * Compares errNo, errTips (null-safe), ts, then data, and stops at the first difference.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetDanceWorkListResponse) {
               DanceV1GetDanceWorkListResponse response = (DanceV1GetDanceWorkListResponse)o;
               if (this.errNo != response.errNo) {
                  return false;
               }

               String errTips = this.errTips;
               if (errTips != null) {
                  if (!errTips.equals(response.errTips)) {
                     return false;
                  }
               } else if (response.errTips != null) {
                  return false;
               }

               if (this.ts != response.ts) {
                  return false;
               }

               DanceV1GetDanceWorkListData data = this.data;
               if (data != null) {
                  // Hands off to DanceV1GetDanceWorkListData.equals, so the nested pageSize, total
                  // and list are compared by value.
                  return data.equals(response.data);
               }

               if (response.data != null) {
                  return false;
               }
            } else {
               return super.equals(o);
            }

            return true;
         }
      }

      /**
       * Computes ((errNo*31 + errTips hash)*31 + ts hash)*31 + data hash; errNo 1 with a null
       * errTips, a ts of 0 and null data gives 29791.
       */
      public int hashCode() {
         int result = 0 * 31 + this.errNo;
         String errTips = this.errTips;
         int fieldHash = errTips != null ? errTips.hashCode() : 0;
         result = (result * 31 + fieldHash) * 31;
         long ts = this.ts;
         // Folds the 64-bit ts into an int by XORing its high half into its low half, as
         // Long.hashCode does; ts 4294967297 (2^32+1) folds to 0.
         fieldHash = (int)(ts ^ ts >>> 32);
         result = (result + fieldHash) * 31;
         DanceV1GetDanceWorkListData data = this.data;
         fieldHash = data != null ? data.hashCode() : 0;
         return result + fieldHash;
      }

      /**
       * The copy is shallow and shares the same data object.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
