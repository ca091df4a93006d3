/*
 * Reply to the unread-message-info request: a nullable data payload, an error number, optional
 * error tips and a long ts. equals and hashCode cover all four fields. Only the two object fields
 * have isSet checks, because errNo and ts are primitives that always hold a value and are compared
 * with ==. When the JSON lacks err_no or ts, they keep Java's default 0, which compares equal to
 * an explicit 0.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentMessageV1GetUnreadMsgInfoResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    public UnReadMsgInfo data;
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
        if (obj instanceof EnlightenmentMessageV1GetUnreadMsgInfoResponse) {
            return equals((EnlightenmentMessageV1GetUnreadMsgInfoResponse) obj);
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

    public boolean equals(EnlightenmentMessageV1GetUnreadMsgInfoResponse enlightenmentMessageV1GetUnreadMsgInfoResponse) {
        if (enlightenmentMessageV1GetUnreadMsgInfoResponse == null) {
            return false;
        }
        if (this == enlightenmentMessageV1GetUnreadMsgInfoResponse) {
            return true;
        }
        boolean isSetData = isSetData();
        boolean isSetData2 = enlightenmentMessageV1GetUnreadMsgInfoResponse.isSetData();
        if ((isSetData || isSetData2) && (!isSetData || !isSetData2 || !this.data.equals(enlightenmentMessageV1GetUnreadMsgInfoResponse.data))) {
            return false;
        }
        if (this.errNo != enlightenmentMessageV1GetUnreadMsgInfoResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentMessageV1GetUnreadMsgInfoResponse.isSetErrTips();
        // errTips matches when both are null or both are equal strings; ts is compared last, only
        // after that test passes.
        return ((!isSetErrTips && !isSetErrTips2) || (isSetErrTips && isSetErrTips2 && this.errTips.equals(enlightenmentMessageV1GetUnreadMsgInfoResponse.errTips))) && this.ts == enlightenmentMessageV1GetUnreadMsgInfoResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = (isSetData() ? 131071 : 524287) + 8191;
        // errNo enters the hash directly, with no marker, since it cannot be null; an errNo of 0
        // still adds 0 after the multiply.
        int i2 = ((((isSetData() ? (i * 8191) + this.data.hashCode() : i) * 8191) + this.errNo) * 8191) + (isSetErrTips() ? 131071 : 524287);
        // TBaseHelper.hashCode reduces the long ts to an int before it is added.
        return ((isSetErrTips() ? (i2 * 8191) + this.errTips.hashCode() : i2) * 8191) + TBaseHelper.hashCode(this.ts);
    }
}
