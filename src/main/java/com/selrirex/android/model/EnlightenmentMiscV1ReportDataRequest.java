/*
 * Request body for the report-data call, holding the two common-parameter objects and an int data
 * type that always has a value, defaulting to 0. Its equals and hashCode follow the same plan as
 * the preload request. The primitive is compared and hashed first with no marker, then
 * bizCommonParam and agwCommonParam go through their isSet checks.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentMiscV1ReportDataRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    /**
     * Primitive, so there is no isSet method, and a missing data_type cannot be told apart from 0.
     */
    @SerializedName("data_type")
    public int dataType;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentMiscV1ReportDataRequest) {
            return equals((EnlightenmentMiscV1ReportDataRequest) obj);
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean equals(EnlightenmentMiscV1ReportDataRequest enlightenmentMiscV1ReportDataRequest) {
        if (enlightenmentMiscV1ReportDataRequest == null) {
            return false;
        }
        // The whole field check sits inside this branch, so comparing an object with itself goes
        // straight to the final true.
        if (this != enlightenmentMiscV1ReportDataRequest) {
            if (this.dataType != enlightenmentMiscV1ReportDataRequest.dataType) {
                return false;
            }
            boolean isSetBizCommonParam = isSetBizCommonParam();
            boolean isSetBizCommonParam2 = enlightenmentMiscV1ReportDataRequest.isSetBizCommonParam();
            if ((isSetBizCommonParam || isSetBizCommonParam2) && (!isSetBizCommonParam || !isSetBizCommonParam2 || !this.bizCommonParam.equals(enlightenmentMiscV1ReportDataRequest.bizCommonParam))) {
                return false;
            }
            boolean isSetAgwCommonParam = isSetAgwCommonParam();
            boolean isSetAgwCommonParam2 = enlightenmentMiscV1ReportDataRequest.isSetAgwCommonParam();
            // agwCommonParam is checked last, so a mismatch in it can return false only after
            // dataType and bizCommonParam have passed.
            if ((isSetAgwCommonParam || isSetAgwCommonParam2) && (!isSetAgwCommonParam || !isSetAgwCommonParam2 || !this.agwCommonParam.equals(enlightenmentMiscV1ReportDataRequest.agwCommonParam))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example with dataType 1 and bizCommonParam set: (1 + 8191) * 8191 = 67100672, and adding
        // the set marker 131071 gives 67231743. The next line multiplies this again and adds
        // bizCommonParam's hash.
        int i = ((this.dataType + 8191) * 8191) + (isSetBizCommonParam() ? 131071 : 524287);
        int i2 = ((isSetBizCommonParam() ? (i * 8191) + this.bizCommonParam.hashCode() : i) * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (i2 * 8191) + this.agwCommonParam.hashCode() : i2;
    }
}
