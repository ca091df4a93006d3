/*
 * Holds a tracking event made of a long timestamp and an optional text, with value equality and
 * hashing built field by field. equals(Object) checks the type and hands off to the typed
 * overload, and hashCode mixes the same two fields in the same order, so events that compare equal
 * also hash equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class DeliveryTrackEvent implements Serializable {
    /**
     * Fixed serial version: Java deserialization rejects a stream written with a different value,
     * so changing it stops older serialized events from being read.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public long ts;
    public String content;

    public DeliveryTrackEvent() {
    }


    /**
     * Null is the only unset state; an empty string counts as set and takes part in equals and
     * hashCode.
     */
    public boolean isSetContent() {
        return this.content != null;
    }


    @Override
    public boolean equals(Object _that) {
        if (_that == null)
            return false;
        if (_that instanceof DeliveryTrackEvent)
            return this.equals((DeliveryTrackEvent)_that);
        return false;
    }

    public boolean equals(DeliveryTrackEvent _that) {
        if (_that == null)
            return false;
        if (this == _that)
            return true;

        // A long primitive is present on both sides, so the flags are constant true and this block
        // reduces to comparing the two ts values.
        boolean this_present_ts = true;
        boolean that_present_ts = true;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts))
                return false;
            if (this.ts != _that.ts)
                return false;
        }

        boolean this_present_content = true && this.isSetContent();
        boolean that_present_content = true && _that.isSetContent();
        if (this_present_content || that_present_content) {
            if (!(this_present_content && that_present_content))
                return false;
            if (!this.content.equals(_that.content))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        hashCode = hashCode * 8191 + ((isSetContent()) ? 131071 : 524287);
        if (isSetContent())
            hashCode = hashCode * 8191 + content.hashCode();

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
