/*
 * Holds the request and response messages of one RPC call: the request carries two strings,
 * classId and roundId, and the response carries an error number, error text and a long ts. Each
 * nested type is a plain set of public fields, mapped to JSON keys by Gson's @SerializedName and
 * tagged with @RpcFieldTag. Each type also defines value equality, a matching hashCode and a
 * shallow clone, so instances can be compared, used as hash keys and copied.
 */
package com.bytedance.ey.student_class_schedule_v1_submit_time.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassScheduleV1SubmitTime {
   @RpcKeep
   public static final class StudentClassScheduleV1SubmitTimeRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;
      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("class_id")
      public String classId;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("round_id")
      public String roundId;

      /**
       * Two requests are equal when classId and roundId each match, with two nulls counting as a
       * match. Any other type, null included, goes to Object.equals, which returns false here
       * because the identity case was already handled.
       */
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleV1SubmitTimeRequest)) {
            return super.equals(o);
         } else {
            StudentClassScheduleV1SubmitTimeRequest request = (StudentClassScheduleV1SubmitTimeRequest)o;
            String value = this.classId;
            if (value != null) {
               if (!value.equals(request.classId)) {
                  return false;
               }
            } else if (request.classId != null) {
               return false;
            }

            value = this.roundId;
            if (value != null) {
               if (!value.equals(request.roundId)) {
                  return false;
               }
            } else if (request.roundId != null) {
               return false;
            }

            return true;
         }
      }

      public int hashCode() {
         // Null strings count as 0 and the result is classIdHash * 31 + roundIdHash, so two null
         // fields give 0. Any field that equals compares must also be hashed here, or equal
         // objects could land in different hash buckets.
         int roundIdHash = 0;
         String value = this.classId;
         int classIdHash;
         if (value != null) {
            classIdHash = value.hashCode();
         } else {
            classIdHash = 0;
         }

         value = this.roundId;
         if (value != null) {
            roundIdHash = value.hashCode();
         }

         return (classIdHash + 0) * 31 + roundIdHash;
      }

      /**
       * Object.clone makes a shallow field-by-field copy. It succeeds only because the class
       * implements Cloneable; without that it would throw CloneNotSupportedException.
       */
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }

   @RpcKeep
   public static final class StudentClassScheduleV1SubmitTimeResponse implements Serializable, Cloneable {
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

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof StudentClassScheduleV1SubmitTimeResponse)) {
            return super.equals(o);
         } else {
            StudentClassScheduleV1SubmitTimeResponse response = (StudentClassScheduleV1SubmitTimeResponse)o;
            // errNo is compared first as a cheap int check, then errTips with nulls equal to each
            // other, then ts.
            if (this.errNo != response.errNo) {
               return false;
            } else {
               String tips = this.errTips;
               if (tips != null) {
                  if (!tips.equals(response.errTips)) {
                     return false;
                  }
               } else if (response.errTips != null) {
                  return false;
               }

               return this.ts == response.ts;
            }
         }
      }

      public int hashCode() {
         int errNo = this.errNo;
         String tips = this.errTips;
         int tipsHash;
         if (tips != null) {
            tipsHash = tips.hashCode();
         } else {
            tipsHash = 0;
         }

         long ts = this.ts;
         // The long ts is folded to an int by XORing its high and low 32 bits, as Long.hashCode
         // does. For example, errNo 0, errTips null and ts 1 give (0 * 31 + 0) * 31 + 1 = 1.
         return ((errNo + 0) * 31 + tipsHash) * 31 + (int)(ts ^ ts >>> 32);
      }

      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }
   }
}
