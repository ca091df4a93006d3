/*
 * Carries an EnlightenmentGoodsV1BookMall payload together with an int error code, an error text
 * and a long ts. err_no and err_tips come from snake_case JSON keys. equals and hashCode use the
 * same four fields in the same order, with data and errTips compared null-tolerantly. Nested
 * equality reaches each book through EnlightenmentGoodsV1BookMall.equals.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentGoodsV1GetBookMallResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    public EnlightenmentGoodsV1BookMall data;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentGoodsV1GetBookMallResponse) {
            return equals((EnlightenmentGoodsV1GetBookMallResponse) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsV1GetBookMallResponse enlightenmentGoodsV1GetBookMallResponse) {
        if (enlightenmentGoodsV1GetBookMallResponse == null) {
            return false;
        }
        if (this == enlightenmentGoodsV1GetBookMallResponse) {
            return true;
        }
        boolean isSetData = isSetData();
        boolean isSetData2 = enlightenmentGoodsV1GetBookMallResponse.isSetData();
        // Fails when exactly one data is null, when both are set but differ, or when errNo
        // differs. All three cases are tested in one condition.
        if (((isSetData || isSetData2) && (!isSetData || !isSetData2 || !this.data.equals(enlightenmentGoodsV1GetBookMallResponse.data))) || this.errNo != enlightenmentGoodsV1GetBookMallResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentGoodsV1GetBookMallResponse.isSetErrTips();
        if ((isSetErrTips || isSetErrTips2) && (!isSetErrTips || !isSetErrTips2 || !this.errTips.equals(enlightenmentGoodsV1GetBookMallResponse.errTips))) {
            return false;
        }
        // ts is compared as a long only after every other field has matched.
        return this.ts == enlightenmentGoodsV1GetBookMallResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // 524287 for a null data or 131071 for a set one is added to 8191, so an empty response
        // starts at 532478.
        int hashCode = (isSetData() ? 131071 : 524287) + 8191;
        if (isSetData()) {
            hashCode = (hashCode * 8191) + this.data.hashCode();
        }
        // errNo enters unscaled; with data null, 532478 * 8191 wraps to 66560002 before errNo is
        // added.
        int hashCode2 = (hashCode * 8191) + this.errNo;
        int hashCode3 = (isSetErrTips() ? 131071 : 524287) + (hashCode2 * 8191);
        if (isSetErrTips()) {
            hashCode3 = (hashCode3 * 8191) + this.errTips.hashCode();
        }
        // TBaseHelper reduces the long ts to an int for the final mix.
        return (hashCode3 * 8191) + TBaseHelper.hashCode(this.ts);
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
