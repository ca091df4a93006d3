/*
 * Request for a page of mail, holding a long cursor, an int "load_type" and two shared parameter
 * objects. equals checks loadType before cursor, unlike the declaration order, then applies the
 * null-aware presence rule to each parameter object. hashCode uses that same order. The two
 * primitives cannot be unset, so a zero cursor is an ordinary value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep public class GetMailListRequest implements Serializable {
    /**
     * Gson maps this field under its own name, "cursor".
     */
    public long cursor;
    @SerializedName("load_type")
    public int loadType;
    /**
     * Null means the parameter is not sent; the isSet methods below read this state.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetMailListRequest)
            return this.equals((GetMailListRequest)that);
        return false;
    }

    public boolean equals(GetMailListRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Both primitive checks come before the nested objects, so cheap mismatches return early.
        if (this.loadType != that.loadType)
            return false;

        if (this.cursor != that.cursor)
            return false;

        // Null on both sides counts as equal; null on only one side returns false before equals
        // could be called on null.
        boolean this_present_bizCommonParam = this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam))
                return false;
            if (!this.bizCommonParam.equals(that.bizCommonParam))
                return false;
        }

        boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam))
                return false;
            if (!this.agwCommonParam.equals(that.agwCommonParam))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        // Example: loadType 1 gives 1*8191+1 = 8192. The cursor is then folded by TBaseHelper and
        // added after 8192*8191 = 67100672.
        hashCode = hashCode * 8191 + loadType;
        
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(cursor);

        // Later steps overflow int and wrap silently; only consistency with equals matters.
        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam()) 
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam()) 
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }


    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
