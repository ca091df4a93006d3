/*
 * Holds the reply to the order info call: the OrderInfo payload, an error number, an error tip
 * text and a ts timestamp, with Gson filling errNo and errTips from err_no and err_tips. data and
 * errTips are optional and match only when both are null or both are set and equal. errNo and ts
 * are primitives that are always compared and always hashed, so two responses left with default
 * fields are equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetOrderInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // 响应内容
    public OrderInfo data;

    // 异常码
    @SerializedName("err_no")
    public int errNo;

    // 结果描述
    @SerializedName("err_tips")
    public String errTips;

    // 时间戳
    public long ts;

    public GetOrderInfoResponse() {
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GetOrderInfoResponse ? this.equals((GetOrderInfoResponse)that) : false;
        }
    }

    public boolean equals(GetOrderInfoResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_data = this.isSetData();
            boolean that_present_data = that.isSetData();
            if (this_present_data || that_present_data) {
                if (!this_present_data || !that_present_data) {
                    return false;
                }

                if (!this.data.equals(that.data)) {
                    return false;
                }
            }

            // errNo cannot be unset, so its presence is fixed at true and only the numeric value
            // decides; the default 0 Gson leaves for a missing key equals an explicit 0.
            boolean this_present_errNo = true;
            boolean that_present_errNo = true;
            if (this_present_errNo || that_present_errNo) {
                if (!this_present_errNo || !that_present_errNo) {
                    return false;
                }

                if (this.errNo != that.errNo) {
                    return false;
                }
            }

            boolean this_present_errTips = this.isSetErrTips();
            boolean that_present_errTips = that.isSetErrTips();
            if (this_present_errTips || that_present_errTips) {
                if (!this_present_errTips || !that_present_errTips) {
                    return false;
                }

                if (!this.errTips.equals(that.errTips)) {
                    return false;
                }
            }

            boolean this_present_ts = true;
            boolean that_present_ts = true;
            if (this_present_ts || that_present_ts) {
                if (!this_present_ts || !that_present_ts) {
                    return false;
                }

                if (this.ts != that.ts) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetData() ? 131071 : 524287);
        if (this.isSetData()) {
            hashCode = hashCode * 8191 + this.data.hashCode();
        }

        // errNo is added directly, without the presence marker the nullable fields get; for
        // example, errNo 0 leaves the running value simply multiplied by 8191.
        hashCode = hashCode * 8191 + this.errNo;
        hashCode = hashCode * 8191 + (this.isSetErrTips() ? 131071 : 524287);
        if (this.isSetErrTips()) {
            hashCode = hashCode * 8191 + this.errTips.hashCode();
        }

        // ts is a long, so the Thrift helper folds it into an int before it is mixed in.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.ts);
        return hashCode;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
