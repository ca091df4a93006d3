/*
 * Carries the parameters of a delivery-info lookup: a delivery id string and two common-parameter
 * objects, each read under the Gson key in its annotation. Every field is a reference, so "set"
 * simply means non-null, as the three isSet methods report. equals and hashCode both rely on those
 * methods. equals compares deliveryId, then bizCommonParam, then agwCommonParam, and returns false
 * at the first mismatch. hashCode mixes the same fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDeliveryInfoRequest implements Serializable {
   @SerializedName("delivery_id")
   public String deliveryId;
   @SerializedName("BizCommonParam")
   public BizCommonParam bizCommonParam;
   @SerializedName("AgwCommonParam")
   public AgwCommonParam agwCommonParam;
   /**
    * Fixed serialization version. Java deserialization rejects a stream whose recorded value
    * differs from this one.
    */
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef;

   public GetDeliveryInfoRequest() {
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         return other instanceof GetDeliveryInfoRequest ? this.equals((GetDeliveryInfoRequest)other) : false;
      }
   }

   /**
    * The identity check returns before any field work. An empty deliveryId equals only another
    * empty one, never a null one.
    */
   public boolean equals(GetDeliveryInfoRequest request) {
      if (request == null) {
         return false;
      } else if (this == request) {
         return true;
      } else {
         boolean thisSet = this.isSetDeliveryId();
         boolean thatSet = request.isSetDeliveryId();
         if (!thisSet && !thatSet || thisSet && thatSet && this.deliveryId.equals(request.deliveryId)) {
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
      }
   }

   public int hashCode() {
      byte seed = 1;
      // With every field null the result is fixed. The first step gives 1*8191+524287 = 532478,
      // and each later step multiplies by 8191 and adds 524287, wrapping on int overflow.
      int hash = seed * 8191 + (this.isSetDeliveryId() ? 131071 : 524287);
      if (this.isSetDeliveryId()) {
         hash = hash * 8191 + this.deliveryId.hashCode();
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
    * Only tests for null, so an empty string counts as set.
    */
   public boolean isSetDeliveryId() {
      return this.deliveryId != null;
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
