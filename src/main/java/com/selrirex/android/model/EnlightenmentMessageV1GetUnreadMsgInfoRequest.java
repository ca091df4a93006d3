/*
 * Request body for fetching unread message info, carrying two common-parameter objects and an
 * optional business line, each nullable and mapped to JSON keys by Gson's @SerializedName. A field
 * counts as set when it is non-null, and the isSet methods feed both equals and hashCode, so the
 * two agree on what matters: two nulls match, while a null against a value does not. hashCode
 * folds the fields in the same order equals checks them, businessLine first. A field added here
 * must be added to the isSet method, equals and hashCode together.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentMessageV1GetUnreadMsgInfoRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    /**
     * Boxed so that absence can be told apart from zero; null makes isSetBusinessLine false.
     */
    @SerializedName("business_line")
    public Integer businessLine;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentMessageV1GetUnreadMsgInfoRequest) {
            // The cast selects the typed overload below, as the more specific match; instances of
            // subclasses also pass the instanceof test.
            return equals((EnlightenmentMessageV1GetUnreadMsgInfoRequest) obj);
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

    public boolean equals(EnlightenmentMessageV1GetUnreadMsgInfoRequest enlightenmentMessageV1GetUnreadMsgInfoRequest) {
        if (enlightenmentMessageV1GetUnreadMsgInfoRequest == null) {
            return false;
        }
        if (this == enlightenmentMessageV1GetUnreadMsgInfoRequest) {
            return true;
        }
        boolean isSetBusinessLine = isSetBusinessLine();
        boolean isSetBusinessLine2 = enlightenmentMessageV1GetUnreadMsgInfoRequest.isSetBusinessLine();
        // Skipped when both sides are null; otherwise both must be set and equal, so null against
        // 5 is unequal.
        if (isSetBusinessLine || isSetBusinessLine2) {
            if (!isSetBusinessLine || !isSetBusinessLine2 || !this.businessLine.equals(enlightenmentMessageV1GetUnreadMsgInfoRequest.businessLine)) {
                return false;
            }
        }
        boolean isSetBizCommonParam = isSetBizCommonParam();
        boolean isSetBizCommonParam2 = enlightenmentMessageV1GetUnreadMsgInfoRequest.isSetBizCommonParam();
        if (isSetBizCommonParam || isSetBizCommonParam2) {
            if (!isSetBizCommonParam || !isSetBizCommonParam2 || !this.bizCommonParam.equals(enlightenmentMessageV1GetUnreadMsgInfoRequest.bizCommonParam)) {
                return false;
            }
        }
        boolean isSetAgwCommonParam = isSetAgwCommonParam();
        boolean isSetAgwCommonParam2 = enlightenmentMessageV1GetUnreadMsgInfoRequest.isSetAgwCommonParam();
        if (isSetAgwCommonParam || isSetAgwCommonParam2) {
            return isSetAgwCommonParam && isSetAgwCommonParam2 && this.agwCommonParam.equals(enlightenmentMessageV1GetUnreadMsgInfoRequest.agwCommonParam);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // 131071 marks a set field and 524287 an unset one, and each step multiplies by 8191 with
        // int overflow wrapping. Example with businessLine = 3: i = 131071 + 8191 = 139262, and
        // the set branch on the next line gives 139262 * 8191 + 3 = 1140695045 before the next
        // marker is added.
        int i = (isSetBusinessLine() ? 131071 : 524287) + 8191;
        int i2 = ((isSetBusinessLine() ? (i * 8191) + this.businessLine.hashCode() : i) * 8191) + (isSetBizCommonParam() ? 131071 : 524287);
        int i3 = ((isSetBizCommonParam() ? (i2 * 8191) + this.bizCommonParam.hashCode() : i2) * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (i3 * 8191) + this.agwCommonParam.hashCode() : i3;
    }
}
