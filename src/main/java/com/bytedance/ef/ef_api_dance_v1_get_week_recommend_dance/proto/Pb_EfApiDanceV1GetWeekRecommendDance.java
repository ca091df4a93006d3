/*
 * Holds plain public-field objects for a call whose request has no fields and whose response wraps
 * an error code, error text, a ts value and a data object holding one
 * Pb_EfApiCommon.UserDanceInfo. Each class compares by field values, hashes with the same
 * 31-multiplier scheme and copies shallowly through Object.clone. The response's equals and
 * hashCode hand off to the data object's, which in turn hand off to UserDanceInfo's, so value
 * equality reaches down through the nesting.
 */
package com.bytedance.ef.ef_api_dance_v1_get_week_recommend_dance.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1GetWeekRecommendDance {
   @RpcKeep
   public static final class DanceV1GetWeekRecommendDanceData implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @SerializedName("user_dance_info")
      @RpcFieldTag(
         Wb = 1
      )
      public Pb_EfApiCommon.UserDanceInfo userDanceInfo;

      /**
       * Equality rests on userDanceInfo alone; two instances that both hold null are equal.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetWeekRecommendDanceData) {
               DanceV1GetWeekRecommendDanceData data = (DanceV1GetWeekRecommendDanceData)o;
               Pb_EfApiCommon.UserDanceInfo userDanceInfo = this.userDanceInfo;
               if (userDanceInfo != null) {
                  return userDanceInfo.equals(data.userDanceInfo);
               }

               if (data.userDanceInfo != null) {
                  return false;
               }
            } else {
               // Object.equals is an identity test, and o != this here, so this gives false for
               // any other type or null.
               return super.equals(o);
            }

            return true;
         }
      }

      /**
       * The leading 0*31 adds nothing, so the hash is the UserDanceInfo hash, or 0 when it is
       * null.
       */
      public int hashCode() {
         int result = 0 * 31;
         Pb_EfApiCommon.UserDanceInfo userDanceInfo = this.userDanceInfo;
         return result + (userDanceInfo != null ? userDanceInfo.hashCode() : 0);
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   /**
    * Declares no fields, so every instance carries the same content.
    */
   @RpcKeep
   public static final class DanceV1GetWeekRecommendDanceRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * Any two instances of this class are equal because there is nothing to compare; other types
       * and null fall to Object's identity test and give false.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            boolean isEqual;
            if (o instanceof DanceV1GetWeekRecommendDanceRequest) {
               DanceV1GetWeekRecommendDanceRequest request = (DanceV1GetWeekRecommendDanceRequest)o;
               isEqual = true;
            } else {
               isEqual = super.equals(o);
            }

            return isEqual;
         }
      }

      /**
       * Returns 0 for every instance, which matches equals treating all instances as equal.
       */
      public int hashCode() {
         int result = 0;
         return result;
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class DanceV1GetWeekRecommendDanceResponse implements Serializable, Cloneable {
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
       * May be null; both equals and hashCode guard against that.
       */
      @RpcFieldTag(
         Wb = 4
      )
      public DanceV1GetWeekRecommendDanceData data;

      /**
       * Checks errNo, errTips (null-safe), ts and data in that order, returning false at the first
       * difference.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetWeekRecommendDanceResponse) {
               DanceV1GetWeekRecommendDanceResponse response = (DanceV1GetWeekRecommendDanceResponse)o;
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

               DanceV1GetWeekRecommendDanceData data = this.data;
               if (data != null) {
                  // Delegates to the data object's equals, which compares the nested UserDanceInfo
                  // by value.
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
       * Computes ((errNo*31 + errTips hash)*31 + ts hash)*31 + data hash; errNo 2 with everything
       * else null or 0 gives 2*29791 = 59582.
       */
      public int hashCode() {
         int result = 0 * 31 + this.errNo;
         String errTips = this.errTips;
         int fieldHash = errTips != null ? errTips.hashCode() : 0;
         result = (result * 31 + fieldHash) * 31;
         long ts = this.ts;
         // XORs the high 32 bits of ts into the low 32 bits before truncating, the same fold
         // Long.hashCode uses.
         fieldHash = (int)(ts ^ ts >>> 32);
         result = (result + fieldHash) * 31;
         DanceV1GetWeekRecommendDanceData data = this.data;
         fieldHash = data != null ? data.hashCode() : 0;
         return result + fieldHash;
      }

      /**
       * The clone is shallow: it shares the data object and the UserDanceInfo inside it.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
