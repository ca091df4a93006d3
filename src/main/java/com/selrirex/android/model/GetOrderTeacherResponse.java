/*
 * Holds the reply to the order teacher call: a GetOrderTeacherData payload, an err_no code, an
 * err_tips message and a ts timestamp. The nullable payload and message take part in equals and
 * hashCode only through presence checks and their own equals and hashCode. The primitive code and
 * timestamp always take part.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetOrderTeacherResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // 响应内容
    public GetOrderTeacherData data;

    // 异常码
    @SerializedName("err_no")
    public int errNo;

    // 结果描述
    @SerializedName("err_tips")
    public String errTips;

    // 时间戳
    public long ts;

    public GetOrderTeacherResponse() {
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
            return that instanceof GetOrderTeacherResponse ? this.equals((GetOrderTeacherResponse)that) : false;
        }
    }

    public boolean equals(GetOrderTeacherResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            // Comparing data goes into GetOrderTeacherData.equals, which in turn compares only the
            // teacher card.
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

            // A primitive code is always present, so this block reduces to a plain value
            // comparison.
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

                // The message text must match exactly; null and an empty string differ, because
                // only null fails isSetErrTips.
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
        // This uses the same marker scheme as the presence checks in equals: 131071 when data is
        // set and 524287 when it is not, then the payload's hash, which comes from its teacher
        // card.
        hashCode = hashCode * 8191 + (this.isSetData() ? 131071 : 524287);
        if (this.isSetData()) {
            hashCode = hashCode * 8191 + this.data.hashCode();
        }

        hashCode = hashCode * 8191 + this.errNo;
        hashCode = hashCode * 8191 + (this.isSetErrTips() ? 131071 : 524287);
        if (this.isSetErrTips()) {
            hashCode = hashCode * 8191 + this.errTips.hashCode();
        }

        // The timestamp comes last, folded from long to int by the Thrift helper, so its position
        // in the sequence affects the final value.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.ts);
        return hashCode;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
