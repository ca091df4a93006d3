/*
 * Holds one page of messages plus paging counters, with Gson mapping snake_case JSON keys such as
 * total_count onto the camelCase fields. Equality and hashing compare all four fields and treat a
 * null data list as its own state. clone gives a shallow copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class MsgListData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public List<MessageData> data;
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("has_more")
    public int hasMore;
    public long offset;

    public MsgListData() {
    }

    /**
     * Only MsgListData arguments reach the field-by-field overload; null and other types are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof MsgListData)
            return this.equals((MsgListData)o);
        return false;
    }

    public boolean equals(MsgListData otherValue) {
        if (otherValue == null)
            return false;
        if (this == otherValue)
            return true;
        // A null list equals only another null list. When both lists are set they are compared
        // element by element through List.equals.
        boolean this_present_data = true && this.isSetData();
        boolean other_present_data = true && otherValue.isSetData();
        if (this_present_data || other_present_data){
            if (!(this_present_data && other_present_data))
                return false;
            if (!this.data.equals(otherValue.data))
                return false;
        }
        if (totalCount != otherValue.totalCount)
            return false;
        if (hasMore != otherValue.hasMore)
            return false;
        if (offset != otherValue.offset)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // A presence marker goes in before the list hash, so a null list and a list whose hash is
        // 0 still differ; e.g. with data set the first step gives 1*8191+131071 = 139262.
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if(isSetData())
            hashCode = hashCode * 8191 + data.hashCode();
        hashCode = hashCode * 8191 + totalCount;
        hashCode = hashCode * 8191 + hasMore;
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(offset);
        return hashCode;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, so the clone shares the same data list with this
        // object.
        MsgListData obj = (MsgListData)super.clone();
        return obj;
    }
}
