/*
 * Reply to the report-data call, which carries no payload: only an error number, optional error
 * tips and a long ts. equals compares errNo, then errTips with a null-aware check, then ts.
 * hashCode mixes the same three in that order, so replies that are equal hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentMiscV1ReportDataResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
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
        if (obj instanceof EnlightenmentMiscV1ReportDataResponse) {
            return equals((EnlightenmentMiscV1ReportDataResponse) obj);
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public boolean equals(EnlightenmentMiscV1ReportDataResponse enlightenmentMiscV1ReportDataResponse) {
        if (enlightenmentMiscV1ReportDataResponse == null) {
            return false;
        }
        if (this == enlightenmentMiscV1ReportDataResponse) {
            return true;
        }
        // errNo is checked before errTips, so replies with different codes differ whatever their
        // tips say.
        if (this.errNo != enlightenmentMiscV1ReportDataResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentMiscV1ReportDataResponse.isSetErrTips();
        return ((!isSetErrTips && !isSetErrTips2) || (isSetErrTips && isSetErrTips2 && this.errTips.equals(enlightenmentMiscV1ReportDataResponse.errTips))) && this.ts == enlightenmentMiscV1ReportDataResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example with errNo 0 and errTips null: (0 + 8191) * 8191 = 67092481, and adding the
        // unset marker 524287 gives 67616768.
        int i = ((this.errNo + 8191) * 8191) + (isSetErrTips() ? 131071 : 524287);
        return ((isSetErrTips() ? (i * 8191) + this.errTips.hashCode() : i) * 8191) + TBaseHelper.hashCode(this.ts);
    }
}
