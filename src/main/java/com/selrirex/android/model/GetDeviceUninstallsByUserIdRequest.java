/*
 * Carries one long userId, which Gson writes as user_id, as a serializable request value compared
 * and hashed by that number alone.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetDeviceUninstallsByUserIdRequest implements Serializable{
    private static final long serialVersionUID = 0L;


    /**
     * userId starts at 0; a primitive has no null, so an unassigned id cannot be told apart from
     * 0.
     */
    public GetDeviceUninstallsByUserIdRequest() {
    }

    @Override
    public boolean equals(Object _that)
    {
        if (_that == null)
        {
            return false;
        }
        if (_that instanceof GetDeviceUninstallsByUserIdRequest)
        {
            return this.equals((GetDeviceUninstallsByUserIdRequest)_that);
        }
        return false;
    }

    public boolean equals(GetDeviceUninstallsByUserIdRequest _that)
    {
        if (_that == null)
        {
            return false;
        }

        if (this == _that)
        {
            return true;
        }

        // An exact match of the primitive decides equality.
        if (this.userId != _that.userId)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        // Result is 8191 plus the Thrift helper's int hash of userId. Different ids may still
        // collide, since 64 bits are folded into a 32-bit hash.
        hash = hash * 8191 + TBaseHelper.hashCode(userId);
        return hash;
    }

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("user_id")
    public long userId;

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
