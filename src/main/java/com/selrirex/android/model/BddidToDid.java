/*
 * Wraps a single device_id long for Gson and gives it value equality on that number. The field is
 * primitive, so it is never null and defaults to 0, which means equals and hashCode need no
 * presence checks.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class BddidToDid implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("device_id")
    public long deviceId;

    public BddidToDid() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof BddidToDid ? this.equals((BddidToDid)that) : false;
        }
    }

    public boolean equals(BddidToDid that) {
        if (that == null) {
            return false;
        } else {
            return this == that ? true : this.deviceId == that.deviceId;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // The result is 8191 plus TBaseHelper's hash of deviceId, so equal ids always give equal
        // hashes.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.deviceId);
        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
