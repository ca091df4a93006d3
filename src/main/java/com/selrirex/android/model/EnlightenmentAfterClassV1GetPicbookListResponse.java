/*
 * Holds the result of a picture book list request: an optional PicbookListData payload, an error
 * number, optional error tips and a 64-bit ts value. err_no and ts are primitives that default to
 * 0, so a response missing them looks the same as one that reported 0. equals and hashCode cover
 * all four fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentAfterClassV1GetPicbookListResponse implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * optional  PicbookListData data
     */
    public PicbookListData data;


    /**
     * int32 err_no
     */
    @SerializedName("err_no")
    public int errNo = 0;


    /**
     * optional string err_tips
     */
    @SerializedName("err_tips")
    public String errTips;


    /**
     * int64 ts
     */
    public long ts = 0L;


    //~ constructors

    public EnlightenmentAfterClassV1GetPicbookListResponse() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof EnlightenmentAfterClassV1GetPicbookListResponse) {
            return equals((EnlightenmentAfterClassV1GetPicbookListResponse) o);
        } else {
            return false;
        }
    }

    /**
     * data and errTips follow the null-as-absent rule. errNo and ts must be numerically identical,
     * so two responses with the same data but different ts values are unequal.
     */
    public boolean equals(EnlightenmentAfterClassV1GetPicbookListResponse o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        boolean this_present_data = isSetData();
        boolean o_present_data = o.isSetData();
        if ((this_present_data || o_present_data)) {
            if (!(this_present_data && o_present_data)) {
                return false;
            }
            if (!this.data.equals(o.data)) {
                return false;
            }
        }

        if (this.errNo != o.errNo) {
            return false;
        }
        boolean this_present_errTips = isSetErrTips();
        boolean o_present_errTips = o.isSetErrTips();
        if ((this_present_errTips || o_present_errTips)) {
            if (!(this_present_errTips && o_present_errTips)) {
                return false;
            }
            if (!this.errTips.equals(o.errTips)) {
                return false;
            }
        }

        if (this.ts != o.ts) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A missing payload adds only 524287, and a present one adds 131071 and then
        // PicbookListData's own hash. Every field that equals compares also feeds this value, so
        // equal responses hash alike.
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData()) {
            hashCode = hashCode * 8191 + this.data.hashCode();
        }

        hashCode = hashCode * 8191 + this.errNo;
        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips()) {
            hashCode = hashCode * 8191 + this.errTips.hashCode();
        }

        // ts is a long, so Thrift's TBaseHelper.hashCode reduces it to an int before it is added.
        hashCode = hashCode * 8191 + (TBaseHelper.hashCode(this.ts));

        return hashCode;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    /**
     * Set means non-null; error tips are never examined beyond that here.
     */
    public boolean isSetErrTips() {
        return this.errTips != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EnlightenmentAfterClassV1GetPicbookListResponse obj = (EnlightenmentAfterClassV1GetPicbookListResponse) super.clone();

        return obj;
    }

}
