/*
 * Carries an optional list of Long values as a serializable request value, which Gson writes under
 * the key device_ids. Once both sides hold a non-null list, equality and hashing defer to the
 * list's own equals and hashCode. Element order and duplicates therefore affect both results.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetDeviceTokensByDeviceIdsRequest implements Serializable{
    private static final long serialVersionUID = 0L;


    /**
     * deviceIds starts null, so a fresh request reports isSetDeviceIds as false.
     */
    public GetDeviceTokensByDeviceIdsRequest() {
    }

    @Override
    public boolean equals(Object _that)
    {
        if (_that == null)
        {
            return false;
        }
        if (_that instanceof GetDeviceTokensByDeviceIdsRequest)
        {
            return this.equals((GetDeviceTokensByDeviceIdsRequest)_that);
        }
        return false;
    }

    public boolean equals(GetDeviceTokensByDeviceIdsRequest _that)
    {
        if (_that == null)
        {
            return false;
        }

        if (this == _that)
        {
            return true;
        }

        boolean this_present_device_ids = this.isSetDeviceIds();
        boolean that_present_device_ids = _that.isSetDeviceIds();
        // A null list on one side and a non-null list on the other is unequal, even when the
        // non-null list is empty.
        if (this_present_device_ids || that_present_device_ids)
        {
            if (!(this_present_device_ids && that_present_device_ids))
            {
                return false;
            }

            // List.equals compares element by element in order: [1, 2] and [2, 1] are unequal, and
            // [1, 1] differs from [1].
            if (!this.deviceIds.equals(_that.deviceIds))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        // Adds marker 131071 for a list or 524287 for null, then the list's hash. Because that
        // hash depends on the elements, changing the list after putting the request into a hash
        // set or map leaves it stored under a stale hash.
        hash = hash * 8191 + ((isSetDeviceIds()) ? 131071 : 524287);
        if (isSetDeviceIds())
        {
            hash = hash * 8191 + deviceIds.hashCode();
        }

        return hash;
    }

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("device_ids")
    public List<Long> deviceIds;

    public boolean isSetDeviceIds()
    {
        return this.deviceIds != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
