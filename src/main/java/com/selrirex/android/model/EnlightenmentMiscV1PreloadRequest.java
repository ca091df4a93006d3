/*
 * Request body for the preload call, carrying the two common-parameter objects and an int device
 * type. Unlike the message requests, the type field is a primitive, so equals compares it with ==
 * and hashCode adds it straight in with no set or unset marker. A device_type absent from the JSON
 * reads as 0. The two parameter objects are nullable and handled by the same null-aware checks.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentMiscV1PreloadRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("device_type")
    public int deviceType;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentMiscV1PreloadRequest) {
            return equals((EnlightenmentMiscV1PreloadRequest) obj);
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

    public boolean equals(EnlightenmentMiscV1PreloadRequest enlightenmentMiscV1PreloadRequest) {
        if (enlightenmentMiscV1PreloadRequest == null) {
            return false;
        }
        // Comparing an object with itself skips every field check and falls to the final true;
        // otherwise deviceType is tested first, before any nested equals call runs.
        if (this != enlightenmentMiscV1PreloadRequest) {
            if (this.deviceType != enlightenmentMiscV1PreloadRequest.deviceType) {
                return false;
            }
            boolean isSetBizCommonParam = isSetBizCommonParam();
            boolean isSetBizCommonParam2 = enlightenmentMiscV1PreloadRequest.isSetBizCommonParam();
            // Returns false if only one side set bizCommonParam, or if both did and they differ;
            // two nulls pass on to the next field.
            if ((isSetBizCommonParam || isSetBizCommonParam2) && (!isSetBizCommonParam || !isSetBizCommonParam2 || !this.bizCommonParam.equals(enlightenmentMiscV1PreloadRequest.bizCommonParam))) {
                return false;
            }
            boolean isSetAgwCommonParam = isSetAgwCommonParam();
            boolean isSetAgwCommonParam2 = enlightenmentMiscV1PreloadRequest.isSetAgwCommonParam();
            if ((isSetAgwCommonParam || isSetAgwCommonParam2) && (!isSetAgwCommonParam || !isSetAgwCommonParam2 || !this.agwCommonParam.equals(enlightenmentMiscV1PreloadRequest.agwCommonParam))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // deviceType seeds the hash directly. Example with deviceType 2 and bizCommonParam null:
        // (2 + 8191) * 8191 = 67108863, and adding the unset marker 524287 gives 67633150.
        int i = ((this.deviceType + 8191) * 8191) + (isSetBizCommonParam() ? 131071 : 524287);
        int i2 = ((isSetBizCommonParam() ? (i * 8191) + this.bizCommonParam.hashCode() : i) * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (i2 * 8191) + this.agwCommonParam.hashCode() : i2;
    }
}
