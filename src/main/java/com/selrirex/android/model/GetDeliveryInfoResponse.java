/*
 * Holds one reply to a delivery-info lookup: a DeliveryInfo payload, an error number, an error
 * message and a timestamp. equals compares the four fields in the order data, errNo, errTips, ts,
 * and hashCode mixes them in the same order, so equal replies hash alike. The two error fields are
 * read under their annotated Gson keys. data and ts have no annotation and are read under their
 * own names.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetDeliveryInfoResponse implements Serializable {
   /**
    * Null when the reply carries no payload. equals and hashCode treat null as a distinct state
    * and never call DeliveryInfo methods on it.
    */
   public DeliveryInfo data;
   @SerializedName("err_no")
   public int errNo;
   @SerializedName("err_tips")
   public String errTips;
   public long ts;
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef;

   public GetDeliveryInfoResponse() {
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         return other instanceof GetDeliveryInfoResponse ? this.equals((GetDeliveryInfoResponse)other) : false;
      }
   }

   public boolean equals(GetDeliveryInfoResponse response) {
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
               // Reached only after data and errNo agree. The ternary returns the ts comparison
               // when the tips match and false otherwise.
               return !thisSet && !thatSet || thisSet && thatSet && this.errTips.equals(response.errTips) ? this.ts == response.ts : false;
            }
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      byte seed = 1;
      int hash = seed * 8191 + (this.isSetData() ? 131071 : 524287);
      if (this.isSetData()) {
         hash = hash * 8191 + this.data.hashCode();
      }

      // errNo is added as-is, so a negative error number lowers the running value before the next
      // multiply.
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
