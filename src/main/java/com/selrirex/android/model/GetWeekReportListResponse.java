/*
 * Plain data holder for the week report list reply: an error number and tips text, the list
 * payload and a long ts, with Gson keys given for the two error fields. equals and hashCode treat
 * each reference field as present only when non-null and match null only against null. The
 * primitives errNo and ts are compared by value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetWeekReportListResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public WeekReportList data;
    public long ts;

    public GetWeekReportListResponse() {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GetWeekReportListResponse ? this.equals((GetWeekReportListResponse) that) : false;
        }
    }

    public boolean equals(GetWeekReportListResponse that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            // data is checked before errNo, unlike the declaration order; the order only changes
            // which difference stops the comparison first, not the result.
            dataCheck:
            {
                boolean this_present_data = this.isSetData();
                boolean that_present_data = that.isSetData();
                if (!this_present_data && !that_present_data) {
                    break dataCheck;
                } else if (this_present_data && that_present_data) {
                    if (!this.data.equals(that.data)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            if (this.errNo != that.errNo) {
                return false;
            } else {
                errTipsCheck:
                {
                    boolean this_present_err_tips = this.isSetErrTips();
                    boolean that_present_err_tips = that.isSetErrTips();
                    if (!this_present_err_tips && !that_present_err_tips) {
                        break errTipsCheck;
                    } else if (this_present_err_tips && that_present_err_tips) {
                        if (!this.errTips.equals(that.errTips)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }

                // ts is compared as a raw long, so an unset 0 equals an explicit 0.
                if (this.ts != that.ts) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public int hashCode() {
        boolean present_data = this.isSetData();
        // Same scheme as the request hash: 8191 plus 131071 when data is set or 524287 when null.
        // Each further field multiplies by 8191, with int overflow wrapping.
        int hashCode = 8191 + (present_data ? 131071 : 524287);
        if (present_data) {
            hashCode = hashCode * 8191 + this.data.hashCode();
        }

        hashCode = hashCode * 8191 + this.errNo;
        boolean present_err_tips = this.isSetErrTips();
        hashCode = hashCode * 8191 + (present_err_tips ? 131071 : 524287);
        if (present_err_tips) {
            hashCode = hashCode * 8191 + this.errTips.hashCode();
        }

        // The long ts is folded into an int through Thrift's TBaseHelper, because int plus long
        // yields a long that the int result could not hold without a cast.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.ts);
        return hashCode;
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
}
