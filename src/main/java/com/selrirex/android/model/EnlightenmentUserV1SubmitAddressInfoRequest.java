/*
 * Bundles an Address under the JSON key address_info with the same BizCommonParam and
 * AgwCommonParam pair used by the get-silent-login request, giving all three null-aware value
 * semantics. equals and hashCode both visit addressInfo first, then bizCommonParam, then
 * agwCommonParam, each guarded by its isSet method. A null field is therefore an absent one, and
 * nested objects decide the rest through their own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentUserV1SubmitAddressInfoRequest implements Serializable {

    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    @SerializedName("address_info")
    public Address addressInfo;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public EnlightenmentUserV1SubmitAddressInfoRequest() {
    }

    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof EnlightenmentUserV1SubmitAddressInfoRequest)
            return equals((EnlightenmentUserV1SubmitAddressInfoRequest) _that);
        return false;
    }

    /**
     * Returns false at the first field that is present on only one side, or unequal on both.
     * Because every field is a reference, a freshly constructed instance equals any other fresh
     * instance.
     */
    public boolean equals(EnlightenmentUserV1SubmitAddressInfoRequest _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        boolean this_present_addressInfo = isSetAddressInfo();
        boolean that_present_addressInfo = _that.isSetAddressInfo();
        if ((this_present_addressInfo || that_present_addressInfo)) {
            if (!(this_present_addressInfo && that_present_addressInfo))
                return false;
            if (!this.addressInfo.equals(_that.addressInfo))
                return false;
        }

        boolean this_present_bizCommonParam = isSetBizCommonParam();
        boolean that_present_bizCommonParam = _that.isSetBizCommonParam();
        if ((this_present_bizCommonParam || that_present_bizCommonParam)) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(_that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = isSetAgwCommonParam();
        boolean that_present_agwCommonParam = _that.isSetAgwCommonParam();
        if ((this_present_agwCommonParam || that_present_agwCommonParam)) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(_that.agwCommonParam))
                return false;
        }

        return true;
    }

    /**
     * With all three fields null the running value goes 1, 532478, then 67084289 after the int
     * wrap. The last step gives 67084289*8191+524287, which wraps to -267878402; a negative hash
     * is normal here.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetAddressInfo()) ? 131071 : 524287);
        if (isSetAddressInfo())
            hashCode = hashCode * 8191 + addressInfo.hashCode();

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }


    /**
     * Null check shared by equals and hashCode; nothing else marks the address as absent.
     */
    public boolean isSetAddressInfo() {
        return this.addressInfo != null;
    }


    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }


    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
