/*
 * Reply to the message-list search, holding a nullable MsgListData payload, an error number,
 * optional error tips and a long ts. equals compares data first, then errNo, then errTips and ts
 * in one expression, so a mismatch on an earlier field ends the check before later ones run.
 * hashCode mixes the same fields in the same order. It uses 8191 as the multiplier, with 131071 or
 * 524287 as the set or unset marker for the nullable fields.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentMessageV1SearchMsgListResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    public MsgListData data;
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
        if (obj instanceof EnlightenmentMessageV1SearchMsgListResponse) {
            return equals((EnlightenmentMessageV1SearchMsgListResponse) obj);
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

    public boolean equals(EnlightenmentMessageV1SearchMsgListResponse enlightenmentMessageV1SearchMsgListResponse) {
        if (enlightenmentMessageV1SearchMsgListResponse == null) {
            return false;
        }
        if (this == enlightenmentMessageV1SearchMsgListResponse) {
            return true;
        }
        boolean isSetData = isSetData();
        boolean isSetData2 = enlightenmentMessageV1SearchMsgListResponse.isSetData();
        // False when exactly one side has data, or when both do and MsgListData.equals says they
        // differ; two null payloads pass.
        if ((isSetData || isSetData2) && (!isSetData || !isSetData2 || !this.data.equals(enlightenmentMessageV1SearchMsgListResponse.data))) {
            return false;
        }
        // errNo is a primitive, so it is compared even when no error was sent; both then hold the
        // default 0.
        if (this.errNo != enlightenmentMessageV1SearchMsgListResponse.errNo) {
            return false;
        }
        boolean isSetErrTips = isSetErrTips();
        boolean isSetErrTips2 = enlightenmentMessageV1SearchMsgListResponse.isSetErrTips();
        return ((!isSetErrTips && !isSetErrTips2) || (isSetErrTips && isSetErrTips2 && this.errTips.equals(enlightenmentMessageV1SearchMsgListResponse.errTips))) && this.ts == enlightenmentMessageV1SearchMsgListResponse.ts;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = (isSetData() ? 131071 : 524287) + 8191;
        // Example with data and errTips null and errNo 0: i = 532478, which is multiplied by 8191,
        // then errNo 0 is added. That result is multiplied by 8191 again before the unset marker
        // 524287 is added, all in wrapping int arithmetic.
        int i2 = ((((isSetData() ? (i * 8191) + this.data.hashCode() : i) * 8191) + this.errNo) * 8191) + (isSetErrTips() ? 131071 : 524287);
        return ((isSetErrTips() ? (i2 * 8191) + this.errTips.hashCode() : i2) * 8191) + TBaseHelper.hashCode(this.ts);
    }
}
