/*
 * Holds a msg string and two parameter objects, AgwCommonParam and BizCommonParam, read by Gson
 * from capitalised keys. equals checks msg, then bizCommonParam, then agwCommonParam. Two nulls
 * count as equal and exactly one null as a difference. hashCode visits the three fields in the
 * same order and mixes in a presence marker for each before the field's own hash, so equal
 * requests hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentGoodsV1HomePageRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    /**
     * Gson matches this field only against the exact key BizCommonParam.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    /**
     * No SerializedName, so Gson uses the field name msg as the key.
     */
    public String msg;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentGoodsV1HomePageRequest) {
            return equals((EnlightenmentGoodsV1HomePageRequest) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsV1HomePageRequest enlightenmentGoodsV1HomePageRequest) {
        if (enlightenmentGoodsV1HomePageRequest == null) {
            return false;
        }
        if (this == enlightenmentGoodsV1HomePageRequest) {
            return true;
        }
        boolean isSetMsg = isSetMsg();
        boolean isSetMsg2 = enlightenmentGoodsV1HomePageRequest.isSetMsg();
        // msg is compared first with case-sensitive String.equals; a null msg never equals an
        // empty one.
        if ((isSetMsg || isSetMsg2) && (!isSetMsg || !isSetMsg2 || !this.msg.equals(enlightenmentGoodsV1HomePageRequest.msg))) {
            return false;
        }
        boolean isSetBizCommonParam = isSetBizCommonParam();
        boolean isSetBizCommonParam2 = enlightenmentGoodsV1HomePageRequest.isSetBizCommonParam();
        if ((isSetBizCommonParam || isSetBizCommonParam2) && (!isSetBizCommonParam || !isSetBizCommonParam2 || !this.bizCommonParam.equals(enlightenmentGoodsV1HomePageRequest.bizCommonParam))) {
            return false;
        }
        boolean isSetAgwCommonParam = isSetAgwCommonParam();
        boolean isSetAgwCommonParam2 = enlightenmentGoodsV1HomePageRequest.isSetAgwCommonParam();
        // Reached only if msg and bizCommonParam matched.
        return (!isSetAgwCommonParam && !isSetAgwCommonParam2) || (isSetAgwCommonParam && isSetAgwCommonParam2 && this.agwCommonParam.equals(enlightenmentGoodsV1HomePageRequest.agwCommonParam));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Null msg gives 532478. A set msg gives 139262 * 8191 = 1140695042 plus the string hash,
        // so for msg "" (hash 0) the value is 1140695042.
        int hashCode = 8191 + (isSetMsg() ? 131071 : 524287);
        if (isSetMsg()) {
            hashCode = (hashCode * 8191) + this.msg.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + (isSetBizCommonParam() ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hashCode2 = (hashCode2 * 8191) + this.bizCommonParam.hashCode();
        }
        // The same marker step runs once per field: multiply by 8191, then add 131071 if set or
        // 524287 if null.
        int hashCode3 = (hashCode2 * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (hashCode3 * 8191) + this.agwCommonParam.hashCode() : hashCode3;
    }

    public boolean isSetMsg() {
        return this.msg != null;
    }

    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    /**
     * Like the two helpers above, a plain null check used by both equals and hashCode.
     */
    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
