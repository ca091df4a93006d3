/*
 * Request body for a message-list search, like the unread-info request but with an extra nullable
 * Long offset. Each of the four nullable fields is tested for null through an isSet method. equals
 * walks them in the order businessLine, offset, bizCommonParam, agwCommonParam and returns false
 * at the first mismatch. hashCode folds the same four in the same order. A null offset is not the
 * same as an offset of 0: equals tells them apart, and hashCode adds a different marker for each.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentMessageV1SearchMsgListRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("business_line")
    public Integer businessLine;
    public Long offset;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentMessageV1SearchMsgListRequest) {
            return equals((EnlightenmentMessageV1SearchMsgListRequest) obj);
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

    public boolean isSetBusinessLine() {
        return this.businessLine != null;
    }

    public boolean isSetOffset() {
        return this.offset != null;
    }

    public boolean equals(EnlightenmentMessageV1SearchMsgListRequest enlightenmentMessageV1SearchMsgListRequest) {
        if (enlightenmentMessageV1SearchMsgListRequest == null) {
            return false;
        }
        if (this == enlightenmentMessageV1SearchMsgListRequest) {
            return true;
        }
        boolean isSetBusinessLine = isSetBusinessLine();
        boolean isSetBusinessLine2 = enlightenmentMessageV1SearchMsgListRequest.isSetBusinessLine();
        if (isSetBusinessLine || isSetBusinessLine2) {
            if (!isSetBusinessLine || !isSetBusinessLine2 || !this.businessLine.equals(enlightenmentMessageV1SearchMsgListRequest.businessLine)) {
                return false;
            }
        }
        boolean isSetOffset = isSetOffset();
        boolean isSetOffset2 = enlightenmentMessageV1SearchMsgListRequest.isSetOffset();
        // Long.equals compares values, so two separate Long objects holding 20 match; a null
        // offset only matches another null.
        if (isSetOffset || isSetOffset2) {
            if (!isSetOffset || !isSetOffset2 || !this.offset.equals(enlightenmentMessageV1SearchMsgListRequest.offset)) {
                return false;
            }
        }
        boolean isSetBizCommonParam = isSetBizCommonParam();
        boolean isSetBizCommonParam2 = enlightenmentMessageV1SearchMsgListRequest.isSetBizCommonParam();
        if (isSetBizCommonParam || isSetBizCommonParam2) {
            if (!isSetBizCommonParam || !isSetBizCommonParam2 || !this.bizCommonParam.equals(enlightenmentMessageV1SearchMsgListRequest.bizCommonParam)) {
                return false;
            }
        }
        boolean isSetAgwCommonParam = isSetAgwCommonParam();
        boolean isSetAgwCommonParam2 = enlightenmentMessageV1SearchMsgListRequest.isSetAgwCommonParam();
        if (isSetAgwCommonParam || isSetAgwCommonParam2) {
            // The last field's result is the method's result; if neither side set agwCommonParam,
            // control falls through to true.
            return isSetAgwCommonParam && isSetAgwCommonParam2 && this.agwCommonParam.equals(enlightenmentMessageV1SearchMsgListRequest.agwCommonParam);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = (isSetBusinessLine() ? 131071 : 524287) + 8191;
        // Each line closes the previous field by adding its hash if set, multiplies by 8191, then
        // adds the next field's marker. Example with businessLine null: i = 524287 + 8191 =
        // 532478, the unset branch keeps it, and it is multiplied by 8191 with int wrap-around
        // before the offset marker is added.
        int i2 = ((isSetBusinessLine() ? (i * 8191) + this.businessLine.hashCode() : i) * 8191) + (isSetOffset() ? 131071 : 524287);
        int i3 = ((isSetOffset() ? (i2 * 8191) + this.offset.hashCode() : i2) * 8191) + (isSetBizCommonParam() ? 131071 : 524287);
        int i4 = ((isSetBizCommonParam() ? (i3 * 8191) + this.bizCommonParam.hashCode() : i3) * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (i4 * 8191) + this.agwCommonParam.hashCode() : i4;
    }
}
