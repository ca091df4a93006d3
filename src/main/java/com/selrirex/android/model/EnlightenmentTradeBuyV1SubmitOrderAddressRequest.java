/*
 * Carries the request that attaches an address to an order: order_id, address_id, a biz_id number
 * and the shared AgwCommonParam object. equals tests orderId, addressId, bizId and agwCommonParam
 * in that order and returns false at the first difference. hashCode mixes the same fields in the
 * same sequence, so objects that compare equal hash alike as long as AgwCommonParam's own methods
 * agree.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1SubmitOrderAddressRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    /**
     * Plain int with no presence check; an unassigned bizId is 0 and counts as equal to an
     * explicit 0.
     */
    @SerializedName("biz_id")
    public int bizId;
    @SerializedName("order_id")
    public String orderId;

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentTradeBuyV1SubmitOrderAddressRequest) {
            return equals((EnlightenmentTradeBuyV1SubmitOrderAddressRequest) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1SubmitOrderAddressRequest enlightenmentTradeBuyV1SubmitOrderAddressRequest) {
        if (enlightenmentTradeBuyV1SubmitOrderAddressRequest == null) {
            return false;
        }
        if (this == enlightenmentTradeBuyV1SubmitOrderAddressRequest) {
            return true;
        }
        boolean setOrderId = isSetOrderId();
        boolean otherSetOrderId = enlightenmentTradeBuyV1SubmitOrderAddressRequest.isSetOrderId();
        // A null orderId matches only another null; an empty string counts as set and differs from
        // null.
        if ((setOrderId || otherSetOrderId) && !(setOrderId && otherSetOrderId && this.orderId.equals(enlightenmentTradeBuyV1SubmitOrderAddressRequest.orderId))) {
            return false;
        }
        boolean setAddressId = isSetAddressId();
        boolean otherSetAddressId = enlightenmentTradeBuyV1SubmitOrderAddressRequest.isSetAddressId();
        if ((setAddressId || otherSetAddressId) && !(setAddressId && otherSetAddressId && this.addressId.equals(enlightenmentTradeBuyV1SubmitOrderAddressRequest.addressId))) {
            return false;
        }
        // bizId is compared after the two ids, following the order used in hashCode.
        if (this.bizId != enlightenmentTradeBuyV1SubmitOrderAddressRequest.bizId) {
            return false;
        }
        boolean setAgwCommonParam = isSetAgwCommonParam();
        boolean otherSetAgwCommonParam = enlightenmentTradeBuyV1SubmitOrderAddressRequest.isSetAgwCommonParam();
        // The result is true only if agwCommonParam is null on both sides or equal on both.
        return (!(setAgwCommonParam || otherSetAgwCommonParam) || (setAgwCommonParam && otherSetAgwCommonParam && this.agwCommonParam.equals(enlightenmentTradeBuyV1SubmitOrderAddressRequest.agwCommonParam)));
    }

    public int hashCode() {
        // Worked example with every reference null and bizId 0: 532478 here, then 532478 * 8191 +
        // 524287 wraps to 67084289 after addressId. bizId and agwCommonParam each add another 8191
        // step.
        int stringHashCode = (isSetOrderId() ? 131071 : 524287) + 8191;
        if (isSetOrderId()) {
            stringHashCode = (stringHashCode * 8191) + this.orderId.hashCode();
        }
        int stringHashCode2 = (stringHashCode * 8191) + (isSetAddressId() ? 131071 : 524287);
        if (isSetAddressId()) {
            stringHashCode2 = (stringHashCode2 * 8191) + this.addressId.hashCode();
        }
        // bizId enters raw between two multiplications. agwCommonParam then adds its marker, with
        // the condition inverted but the same values.
        int i = (((stringHashCode2 * 8191) + this.bizId) * 8191) + (!isSetAgwCommonParam() ? 524287 : 131071);
        return isSetAgwCommonParam() ? (i * 8191) + this.agwCommonParam.hashCode() : i;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public boolean isSetAddressId() {
        return this.addressId != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
