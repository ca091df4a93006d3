/*
 * Carries an EnlightenmentGoodsHomePage payload plus an int error code, an error text and a long
 * ts, with err_no and err_tips mapped from snake_case keys. equals and hashCode read the same four
 * fields in the same order. A null data or errTips is treated as its own state, so equal responses
 * produce equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentGoodsV1HomePageResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    public EnlightenmentGoodsHomePage data;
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
        if (obj instanceof EnlightenmentGoodsV1HomePageResponse) {
            return equals((EnlightenmentGoodsV1HomePageResponse) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentGoodsV1HomePageResponse enlightenmentGoodsV1HomePageResponse) {
        if (enlightenmentGoodsV1HomePageResponse == null) {
            return false;
        }
        if (this == enlightenmentGoodsV1HomePageResponse) {
            return true;
        }
        boolean isSetData = isSetData();
        boolean isSetData2 = enlightenmentGoodsV1HomePageResponse.isSetData();
        // Data equality defers to EnlightenmentGoodsHomePage.equals, which walks all its lists.
        // The errNo check is part of the same condition.
        if (((isSetData || isSetData2) && (!isSetData || !isSetData2 || !this.data.equals(enlightenmentGoodsV1HomePageResponse.data))) || this.errNo != enlightenmentGoodsV1HomePageResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentGoodsV1HomePageResponse.isSetErrTips();
        if ((isSetErrTips || isSetErrTips2) && (!isSetErrTips || !isSetErrTips2 || !this.errTips.equals(enlightenmentGoodsV1HomePageResponse.errTips))) {
            return false;
        }
        // ts is compared directly as a long.
        return this.ts == enlightenmentGoodsV1HomePageResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The presence marker for data is added to the 8191 seed. A response with every field null
        // or zero reaches 532478 here, then 66560002 after the errNo step wraps.
        int hashCode = (isSetData() ? 131071 : 524287) + 8191;
        if (isSetData()) {
            hashCode = (hashCode * 8191) + this.data.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + this.errNo;
        int hashCode3 = (isSetErrTips() ? 131071 : 524287) + (hashCode2 * 8191);
        if (isSetErrTips()) {
            hashCode3 = (hashCode3 * 8191) + this.errTips.hashCode();
        }
        // TBaseHelper turns the 64-bit ts into an int term.
        return (hashCode3 * 8191) + TBaseHelper.hashCode(this.ts);
    }

    public boolean isSetData() {
        return this.data != null;
    }

    /**
     * Returns false only for a null errTips; an empty string counts as set.
     */
    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
