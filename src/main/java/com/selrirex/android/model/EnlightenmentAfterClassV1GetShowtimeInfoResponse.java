/*
 * Holds one payload of type ShowtimeInfo together with an int error code, an error text and a long
 * ts. Gson reads err_no and err_tips from snake_case JSON keys. equals and hashCode both use the
 * same four fields. They treat a null data or errTips as its own state, so two instances that
 * compare equal also hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentAfterClassV1GetShowtimeInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public ShowtimeInfo data;
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    public String errTips;
    public long ts;

    /**
     * Rejects null and foreign types, then forwards to the typed overload below; code whose static
     * type is this class calls that overload directly.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentAfterClassV1GetShowtimeInfoResponse) {
            return equals((EnlightenmentAfterClassV1GetShowtimeInfoResponse) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentAfterClassV1GetShowtimeInfoResponse enlightenmentAfterClassV1GetShowtimeInfoResponse) {
        if (enlightenmentAfterClassV1GetShowtimeInfoResponse == null) {
            return false;
        }
        if (this == enlightenmentAfterClassV1GetShowtimeInfoResponse) {
            return true;
        }
        boolean isSetData = isSetData();
        boolean isSetData2 = enlightenmentAfterClassV1GetShowtimeInfoResponse.isSetData();
        // Both data null counts as a match, and exactly one null fails. Otherwise
        // ShowtimeInfo.equals decides. The errNo mismatch shares the same condition, so either one
        // ends the comparison early.
        if (((isSetData || isSetData2) && (!isSetData || !isSetData2 || !this.data.equals(enlightenmentAfterClassV1GetShowtimeInfoResponse.data))) || this.errNo != enlightenmentAfterClassV1GetShowtimeInfoResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentAfterClassV1GetShowtimeInfoResponse.isSetErrTips();
        if ((isSetErrTips || isSetErrTips2) && (!isSetErrTips || !isSetErrTips2 || !this.errTips.equals(enlightenmentAfterClassV1GetShowtimeInfoResponse.errTips))) {
            return false;
        }
        // ts is compared last as a raw long.
        return this.ts == enlightenmentAfterClassV1GetShowtimeInfoResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The seed is 8191 plus 131071 when data is set or 524287 when it is null, so presence
        // alone already shifts the hash. With every field null or zero the seed is 532478, and
        // 532478 * 8191 = 4361527298 wraps in int arithmetic to 66560002 at the errNo step.
        int hashCode = (isSetData() ? 131071 : 524287) + 8191;
        if (isSetData()) {
            hashCode = (hashCode * 8191) + this.data.hashCode();
        }
        int hashCode2 = (hashCode * 8191) + this.errNo;
        int hashCode3 = (isSetErrTips() ? 131071 : 524287) + (hashCode2 * 8191);
        if (isSetErrTips()) {
            hashCode3 = (hashCode3 * 8191) + this.errTips.hashCode();
        }
        // TBaseHelper folds the 64-bit ts into an int before it is added.
        return (hashCode3 * 8191) + TBaseHelper.hashCode(this.ts);
    }

    /**
     * A field counts as set only when it is non-null; there is no separate flag, so assigning null
     * unsets it.
     */
    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
