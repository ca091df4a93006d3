/*
 * Defines the JSON data shapes for fetching one trial course: an empty request, and a response
 * envelope holding an error number, error text, a long timestamp and one nested course-info
 * record. Gson maps each field to the snake_case key in its serialized name. Every class gives
 * value-based equals and hashCode over its fields in declaration order, so the envelope's equality
 * and hash depend on the nested record's. Cloning is a shallow Object.clone.
 */
package com.bytedance.ey.student_goods_v1_get_trial_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentGoodsV1GetTrialCourse {
   @RpcKeep
   public static final class StudentGoodsV1GetTrialCourseInfo implements Serializable, Cloneable {
      /**
       * Fixed at zero; changing it makes Java serialization reject instances written with the old
       * value.
       */
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
         Wb = 1
      )
      @SerializedName("original_price")
      public int originalPrice;
      @RpcFieldTag(
         Wb = 2
      )
      @SerializedName("current_price")
      public int currentPrice;
      @RpcFieldTag(
         Wb = 3
      )
      @SerializedName("ai_class_number")
      public int aiClassNumber;
      @RpcFieldTag(
         Wb = 4
      )
      @SerializedName("trial_course_url")
      public String trialCourseUrl;

      @Override
      public Object clone() throws CloneNotSupportedException {
         // Object.clone makes a shallow field copy, and it succeeds because the class implements
         // Cloneable.
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo)) {
            // The class extends Object, so this is an identity check that already failed above; a
            // null or foreign argument therefore yields false.
            return super.equals(o);
         } else {
            Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo info = (Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo)o;
            if (this.originalPrice != info.originalPrice) {
               return false;
            } else if (this.currentPrice != info.currentPrice) {
               return false;
            } else if (this.aiClassNumber != info.aiClassNumber) {
               return false;
            } else {
               String thisUrl = this.trialCourseUrl;
               String otherUrl = info.trialCourseUrl;
               // Null-safe string comparison: two null URLs count as equal, while null against any
               // string, even an empty one, does not.
               if (thisUrl == null) {
                  if (otherUrl != null) {
                     return false;
                  }
               } else if (!thisUrl.equals(otherUrl)) {
                  return false;
               }

               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // Polynomial hash with multiplier 31 over the fields in equals order; for prices 100 and
         // 50, class count 2 and a null URL it runs 100, 3150, 97652, then times 31 gives 3027212,
         // plus 0 for the null URL.
         int result = this.originalPrice + 0;
         result = result * 31 + this.currentPrice;
         result = result * 31 + this.aiClassNumber;
         int prefix = result * 31;
         String url = this.trialCourseUrl;
         int urlHash = 0;
         if (url != null) {
            urlHash = url.hashCode();
         }

         return prefix + urlHash;
      }
   }

   @RpcKeep
   public static final class StudentGoodsV1GetTrialCourseRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            return !(o instanceof Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseRequest) ? super.equals(o) : true;
         }
      }

      @Override
      public int hashCode() {
         return 0;
      }
   }

   @RpcKeep
   public static final class StudentGoodsV1GetTrialCourseResponse implements Serializable, Cloneable {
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
      /**
       * No serialized name is given, so Gson's default naming uses the field name itself as the
       * JSON key.
       */
      @RpcFieldTag(
         Wb = 3
      )
      public long ts;
      @RpcFieldTag(
         Wb = 4
      )
      public Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo data;

      /**
       * Shallow copy: the clone shares the same data object with the original, so changes to the
       * nested info through one are visible through the other.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
         return super.clone();
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseResponse)) {
            return super.equals(o);
         } else {
            Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseResponse response = (Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseResponse)o;
            if (this.errNo != response.errNo) {
               return false;
            } else {
               String thisTips = this.errTips;
               String otherTips = response.errTips;
               if (thisTips == null) {
                  if (otherTips != null) {
                     return false;
                  }
               } else if (!thisTips.equals(otherTips)) {
                  return false;
               }

               if (this.ts != response.ts) {
                  return false;
               } else {
                  Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo thisData = this.data;
                  Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo otherData = response.data;
                  // A null data equals only another null data; otherwise
                  // StudentGoodsV1GetTrialCourseInfo.equals decides, field by field.
                  if (thisData == null) {
                     if (otherData != null) {
                        return false;
                     }
                  } else if (!thisData.equals(otherData)) {
                     return false;
                  }

                  return true;
               }
            }
         }
      }

      @Override
      public int hashCode() {
         int result = this.errNo + 0;
         String tips = this.errTips;
         int fieldHash;
         if (tips == null) {
            fieldHash = 0;
         } else {
            fieldHash = tips.hashCode();
         }

         // Folds err_no with the tips hash (0 when null), then multiplies by 31 once more to make
         // room for the timestamp term.
         result = (result * 31 + fieldHash) * 31;
         long timestamp = this.ts;
         // Same folding as Long.hashCode: the high and low 32-bit halves are XORed, so for ts
         // 4294967297 both halves are 1 and the term is 0.
         result += (int)(timestamp ^ timestamp >>> 32);
         Pb_StudentGoodsV1GetTrialCourse.StudentGoodsV1GetTrialCourseInfo info = this.data;
         // Multiplied before the data hash is added, so a null data still leaves the shifted
         // prefix plus zero.
         result *= 31;
         if (info == null) {
            fieldHash = 0;
         } else {
            fieldHash = info.hashCode();
         }

         return result + fieldHash;
      }
   }
}
