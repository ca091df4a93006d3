/*
 * Holds one reply to a delivery-list query: a DeliveryList payload, an error number, an error
 * message and a timestamp. equals and hashCode cover the four fields in the order data, errNo,
 * errTips, ts. Both treat a null payload or null message as its own state. The error fields are
 * read under their annotated Gson keys, and data and ts under their own names. The class
 * implements Cloneable, so clone returns a copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * Implementing Cloneable lets Object.clone succeed here instead of throwing
 * CloneNotSupportedException.
 */
@RpcKeep
public class GetDeliveryListResponse implements Serializable, Cloneable {
   public DeliveryList data;
   @SerializedName("err_no")
   public int errNo;
   @SerializedName("err_tips")
   public String errTips;
   public long ts;
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef;

   public GetDeliveryListResponse() {
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         return other instanceof GetDeliveryListResponse ? this.equals((GetDeliveryListResponse)other) : false;
      }
   }

   public boolean equals(GetDeliveryListResponse response) {
      if (response == null) {
         return false;
      } else if (this == response) {
         return true;
      } else {
         boolean thisSet = this.isSetData();
         boolean thatSet = response.isSetData();
         // A set payload is compared with DeliveryList.equals only when the other reply's payload
         // is also set. Otherwise presence alone decides.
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
      int hash = seed * 8191 + (this.isSetData() ? 131071 : 524287);
      if (this.isSetData()) {
         hash = hash * 8191 + this.data.hashCode();
      }

      hash = hash * 8191 + this.errNo;
      hash = hash * 8191 + (this.isSetErrTips() ? 131071 : 524287);
      if (this.isSetErrTips()) {
         hash = hash * 8191 + this.errTips.hashCode();
      }

      // ts is mixed in last, so it changes only the final step of the hash.
      hash = hash * 8191 + TBaseHelper.hashCode(this.ts);
      return hash;
   }

   public boolean isSetData() {
      return this.data != null;
   }

   public boolean isSetErrTips() {
      return this.errTips != null;
   }

   /**
    * The copy is shallow. It shares the same DeliveryList and errTips references, so a change to
    * the payload made through either object shows in both. errNo and ts are copied by value.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   static {
      fieldTypeClassRef = FieldType.class;
   }
}
