/*
 * Reply to the preload call, with a nullable PreloadData payload, an error number, optional error
 * tips and a long ts. Field handling matches the other response types. data and errTips get
 * null-aware comparisons, while errNo and ts are compared directly with ==. The hash is built from
 * the same fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentMiscV1PreloadResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    public PreloadData data;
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
        if (obj instanceof EnlightenmentMiscV1PreloadResponse) {
            return equals((EnlightenmentMiscV1PreloadResponse) obj);
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public boolean equals(EnlightenmentMiscV1PreloadResponse enlightenmentMiscV1PreloadResponse) {
        if (enlightenmentMiscV1PreloadResponse == null) {
            return false;
        }
        if (this == enlightenmentMiscV1PreloadResponse) {
            return true;
        }
        boolean isSetData = isSetData();
        boolean isSetData2 = enlightenmentMiscV1PreloadResponse.isSetData();
        // Two missing payloads count as equal; otherwise both must be set and PreloadData.equals
        // must agree.
        if ((isSetData || isSetData2) && (!isSetData || !isSetData2 || !this.data.equals(enlightenmentMiscV1PreloadResponse.data))) {
            return false;
        }
        if (this.errNo != enlightenmentMiscV1PreloadResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentMiscV1PreloadResponse.isSetErrTips();
        // Both errTips and ts must match, and a null errTips only matches another null.
        return ((!isSetErrTips && !isSetErrTips2) || (isSetErrTips && isSetErrTips2 && this.errTips.equals(enlightenmentMiscV1PreloadResponse.errTips))) && this.ts == enlightenmentMiscV1PreloadResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = (isSetData() ? 131071 : 524287) + 8191;
        int i2 = ((((isSetData() ? (i * 8191) + this.data.hashCode() : i) * 8191) + this.errNo) * 8191) + (isSetErrTips() ? 131071 : 524287);
        // ts goes in last through TBaseHelper.hashCode, which turns the long into an int.
        return ((isSetErrTips() ? (i2 * 8191) + this.errTips.hashCode() : i2) * 8191) + TBaseHelper.hashCode(this.ts);
    }
}
