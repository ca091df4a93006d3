/*
 * Carries a long deviceId and an int appId as one serializable request value, which Gson writes
 * under the keys device_id and app_id. Equality requires both numbers to match, and the hash
 * combines both in the same fixed order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetDeviceTokenByDeviceAndAppIdRequest implements Serializable{
    private static final long serialVersionUID = 0L;


    /**
     * Both fields start at 0 and, being primitive, have no absent state distinct from 0.
     */
    public GetDeviceTokenByDeviceAndAppIdRequest() {
    }

    @Override
    public boolean equals(Object _that)
    {
        if (_that == null)
        {
            return false;
        }
        if (_that instanceof GetDeviceTokenByDeviceAndAppIdRequest)
        {
            return this.equals((GetDeviceTokenByDeviceAndAppIdRequest)_that);
        }
        return false;
    }

    public boolean equals(GetDeviceTokenByDeviceAndAppIdRequest _that)
    {
        if (_that == null)
        {
            return false;
        }

        if (this == _that)
        {
            return true;
        }

        // deviceId is compared first, and a mismatch there returns false without looking at appId.
        if (this.deviceId != _that.deviceId)
        {
            return false;
        }

        if (this.appId != _that.appId)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        hash = hash * 8191 + TBaseHelper.hashCode(deviceId);
        // appId is added as its own int value. Example: if deviceId hashes to h and appId is 7,
        // the result is (8191+h)*8191+7, wrapping on overflow. Reordering these two steps would
        // change every hash.
        hash = hash * 8191 + appId;
        return hash;
    }

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("device_id")
    public long deviceId;

    @SerializedName("app_id")
    public int appId;

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
