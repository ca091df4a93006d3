/*
 * Holds two parameter objects, an AgwCommonParam and a BizCommonParam, and nothing else. Gson
 * reads each from a JSON key spelled like its type name. equals and hashCode compare
 * bizCommonParam first and agwCommonParam second. Each tolerates null, treating two nulls as equal
 * and one null as a difference.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentGoodsV1GetBookMallRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * The key keeps a leading capital, so JSON written as agwCommonParam would not fill this field
     * through Gson.
     */
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentGoodsV1GetBookMallRequest) {
            return equals((EnlightenmentGoodsV1GetBookMallRequest) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsV1GetBookMallRequest enlightenmentGoodsV1GetBookMallRequest) {
        if (enlightenmentGoodsV1GetBookMallRequest == null) {
            return false;
        }
        if (this == enlightenmentGoodsV1GetBookMallRequest) {
            return true;
        }
        boolean isSetBizCommonParam = isSetBizCommonParam();
        boolean isSetBizCommonParam2 = enlightenmentGoodsV1GetBookMallRequest.isSetBizCommonParam();
        // When both params are set, the outcome rests on BizCommonParam.equals.
        if ((isSetBizCommonParam || isSetBizCommonParam2) && (!isSetBizCommonParam || !isSetBizCommonParam2 || !this.bizCommonParam.equals(enlightenmentGoodsV1GetBookMallRequest.bizCommonParam))) {
            return false;
        }
        boolean isSetAgwCommonParam = isSetAgwCommonParam();
        boolean isSetAgwCommonParam2 = enlightenmentGoodsV1GetBookMallRequest.isSetAgwCommonParam();
        // Returns directly: both AgwCommonParam fields null, or both set and equal.
        return (!isSetAgwCommonParam && !isSetAgwCommonParam2) || (isSetAgwCommonParam && isSetAgwCommonParam2 && this.agwCommonParam.equals(enlightenmentGoodsV1GetBookMallRequest.agwCommonParam));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Both null gives 532478 * 8191 + 524287. In int arithmetic that is 66560002 + 524287 =
        // 67084289 after the first multiply wraps.
        int hashCode = 8191 + (isSetBizCommonParam() ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hashCode = (hashCode * 8191) + this.bizCommonParam.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (hashCode2 * 8191) + this.agwCommonParam.hashCode() : hashCode2;
    }

    /**
     * Non-null means set, and the nested object's hash is mixed in only then.
     */
    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
