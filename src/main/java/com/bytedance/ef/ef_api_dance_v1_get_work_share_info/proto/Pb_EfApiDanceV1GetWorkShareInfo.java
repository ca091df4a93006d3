/*
 * Holds plain public-field objects for a call whose request carries a single danceId string and
 * whose response wraps an error code, error text, a ts value and a data object with three strings:
 * shareCover, title and describe. Every class compares by field values using null-safe string
 * checks, hashes with a 31-multiplier polynomial and copies shallowly through Object.clone.
 * Response equality and hashing hand off to the data object's, so two responses match only if
 * their nested strings also match.
 */
package com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1GetWorkShareInfo {
   @RpcKeep
   public static final class DanceV1GetWorkShareInfoData implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @SerializedName("share_cover")
      @RpcFieldTag(
         Wb = 1
      )
      public String shareCover;
      @RpcFieldTag(
         Wb = 2
      )
      public String title;
      @RpcFieldTag(
         Wb = 3
      )
      public String describe;

      /**
       * Compares shareCover, title and describe in that order. A null field equals only null, and
       * the first mismatch returns false.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetWorkShareInfoData) {
               DanceV1GetWorkShareInfoData data = (DanceV1GetWorkShareInfoData)o;
               // One local variable, value, is reused in turn for all three string fields.
               String value = this.shareCover;
               if (value != null) {
                  if (!value.equals(data.shareCover)) {
                     return false;
                  }
               } else if (data.shareCover != null) {
                  return false;
               }

               value = this.title;
               if (value != null) {
                  if (!value.equals(data.title)) {
                     return false;
                  }
               } else if (data.title != null) {
                  return false;
               }

               value = this.describe;
               if (value != null) {
                  // describe is the last field, so its comparison result is returned directly.
                  return value.equals(data.describe);
               }

               if (data.describe != null) {
                  return false;
               }
            } else {
               // Object.equals is an identity test that already failed above, so any other type or
               // null gives false.
               return super.equals(o);
            }

            return true;
         }
      }

      /**
       * Computes (shareCover hash*31 + title hash)*31 + describe hash, with 0 for each null; only
       * title "a" (hash 97) gives (0+97)*31+0 = 3007.
       */
      public int hashCode() {
         int result = 0;
         String value = this.shareCover;
         int fieldHash = value != null ? value.hashCode() : 0;
         result = (result + fieldHash) * 31;
         value = this.title;
         fieldHash = value != null ? value.hashCode() : 0;
         // From here on fieldHash holds the running total, not a single field's hash.
         fieldHash = (result + fieldHash) * 31;
         value = this.describe;
         return fieldHash + (value != null ? value.hashCode() : 0);
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class DanceV1GetWorkShareInfoRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @SerializedName("dance_id")
      @RpcFieldTag(
         Wb = 1
      )
      public String danceId;

      /**
       * Two requests are equal when their danceId strings are equal or both are null.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetWorkShareInfoRequest) {
               DanceV1GetWorkShareInfoRequest request = (DanceV1GetWorkShareInfoRequest)o;
               String danceId = this.danceId;
               if (danceId != null) {
                  return danceId.equals(request.danceId);
               }

               if (request.danceId != null) {
                  return false;
               }
            } else {
               return super.equals(o);
            }

            return true;
         }
      }

      /**
       * The hash is the danceId hash, or 0 when danceId is null.
       */
      public int hashCode() {
         int result = 0;
         String danceId = this.danceId;
         result += danceId != null ? danceId.hashCode() : 0;
         return result;
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class DanceV1GetWorkShareInfoResponse implements Serializable, Cloneable {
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
      @RpcFieldTag(
         Wb = 4
      )
      public DanceV1GetWorkShareInfoData data;

      /**
       * Checks errNo, errTips (null-safe), ts, then data, and stops at the first difference.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof DanceV1GetWorkShareInfoResponse) {
               DanceV1GetWorkShareInfoResponse response = (DanceV1GetWorkShareInfoResponse)o;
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

               DanceV1GetWorkShareInfoData data = this.data;
               if (data != null) {
                  // Delegates to DanceV1GetWorkShareInfoData.equals, so the three nested strings
                  // are compared by value.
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
       * Computes ((errNo*31 + errTips hash)*31 + ts hash)*31 + data hash; with errNo 0, errTips
       * null, ts 0 and data null the result is 0.
       */
      public int hashCode() {
         int result = 0 * 31 + this.errNo;
         String errTips = this.errTips;
         int fieldHash = errTips != null ? errTips.hashCode() : 0;
         result = (result * 31 + fieldHash) * 31;
         long ts = this.ts;
         // Folds the 64-bit ts into an int by XORing its upper and lower halves, matching
         // Long.hashCode.
         fieldHash = (int)(ts ^ ts >>> 32);
         result = (result + fieldHash) * 31;
         DanceV1GetWorkShareInfoData data = this.data;
         fieldHash = data != null ? data.hashCode() : 0;
         return result + fieldHash;
      }

      /**
       * Object.clone is shallow, so the clone shares the data object, and changes to its fields
       * show through both copies.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
