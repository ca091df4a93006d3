/*
 * Wraps the answer to a create-order-without-pay call: an error number, tips text, a long ts and a
 * nested EnlightenmentTradeBuyV1CreateOrderNoPayData. equals checks errNo, errTips, ts and data in
 * that order, and hashCode mixes them in the same order. A null errTips or data counts as absent
 * in both methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1CreateOrderNoPayResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    /**
     * Without SerializedName, Gson uses the field names ts and data as the JSON keys.
     */
    public long ts;
    public EnlightenmentTradeBuyV1CreateOrderNoPayData data;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof EnlightenmentTradeBuyV1CreateOrderNoPayResponse)
            return equals((EnlightenmentTradeBuyV1CreateOrderNoPayResponse) o);
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1CreateOrderNoPayResponse that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        // errNo and ts are primitives, compared by value with no presence check.
        if (errNo != that.errNo) {
            return false;
        }

        boolean isset_errTips = this.isSetErrTips();
        boolean isset_errTips1 = that.isSetErrTips();
        if (isset_errTips || isset_errTips1) {
            if (!(isset_errTips && isset_errTips1)) {
                return false;
            }

            if (!errTips.equals(that.errTips)) {
                return false;
            }
        }

        if (ts != that.ts) {
            return false;
        }

        boolean isset_data = this.isSetData();
        boolean isset_data1 = that.isSetData();
        if (isset_data || isset_data1) {
            if (!(isset_data && isset_data1)) {
                return false;
            }

            // Defers to the nested data's equals, which applies the null-as-absent rule to
            // popUpInfo, orderId and eventTracing.
            if (!data.equals(that.data)) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = 1;

        result = result * 8191 + errNo;

        result = result * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            result = result * 8191 + errTips.hashCode();

        // ts goes through TBaseHelper.hashCode to become an int before mixing, while errNo is
        // added as is.
        result = result * 8191 + TBaseHelper.hashCode(ts);

        // The presence marker separates a response with null data from one holding a data object
        // whose fields are all null.
        result = result * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            result = result * 8191 + data.hashCode();

        return result;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }


    public boolean isSetData() {
        return this.data != null;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
