/*
 * Holds one reply that carries a course-meta list payload, an error number, an error message and a
 * timestamp, and compares and hashes by all four. Gson reads each annotated field under the key
 * named in its SerializedName. equals and hashCode walk the fields in the same order: data, errNo,
 * errTips, ts. Both treat a null reference field as its own "unset" state, so two replies that are
 * equal always produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetCourseMetaListResponse implements Serializable {
   /**
    * The JSON key is capitalized, unlike the lowercase error keys. Changing the annotation stops
    * Gson from filling this field from replies that send "Data".
    */
   @SerializedName("Data")
   public CourseMetaListData data;
   @SerializedName("err_no")
   public int errNo;
   @SerializedName("err_tips")
   public String errTips;
   public long ts;
   /**
    * Fixed stream version for Java serialization. Changing it makes instances serialized earlier
    * fail to deserialize.
    */
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef;

   public GetCourseMetaListResponse() {
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         return other instanceof GetCourseMetaListResponse ? this.equals((GetCourseMetaListResponse)other) : false;
      }
   }

   /**
    * An unset field matches only another unset field, so a null errTips never equals an empty
    * string. errNo is compared by value in the middle of the chain, and ts is compared by value
    * last.
    */
   public boolean equals(GetCourseMetaListResponse response) {
      if (response == null) {
         return false;
      } else if (this == response) {
         return true;
      } else {
         boolean thisSet = this.isSetData();
         boolean thatSet = response.isSetData();
         if (!thisSet && !thatSet || thisSet && thatSet && this.data.equals(response.data)) {
            if (this.errNo != response.errNo) {
               return false;
            } else {
               thisSet = this.isSetErrTips();
               thatSet = response.isSetErrTips();
               return !thisSet && !thatSet || thisSet && thatSet && this.errTips.equals(response.errTips) ? this.ts == response.ts : false;
            }
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      byte seed = 1;
      // A null payload adds the marker 524287 and a present one adds 131071 before its own hash.
      // For example, a null data gives 1*8191+524287 = 532478. The int arithmetic wraps silently
      // on overflow.
      int hash = seed * 8191 + (this.isSetData() ? 131071 : 524287);
      if (this.isSetData()) {
         hash = hash * 8191 + this.data.hashCode();
      }

      hash = hash * 8191 + this.errNo;
      hash = hash * 8191 + (this.isSetErrTips() ? 131071 : 524287);
      if (this.isSetErrTips()) {
         hash = hash * 8191 + this.errTips.hashCode();
      }

      hash = hash * 8191 + TBaseHelper.hashCode(this.ts);
      return hash;
   }

   public boolean isSetData() {
      return this.data != null;
   }

   public boolean isSetErrTips() {
      return this.errTips != null;
   }

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   static {
      fieldTypeClassRef = FieldType.class;
   }
}
