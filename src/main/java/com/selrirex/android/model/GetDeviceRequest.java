/*
 * Carries one primitive long, did, as a serializable request value whose equality and hash depend
 * only on that number.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetDeviceRequest implements Serializable{
    private static final long serialVersionUID = 0L;


    /**
     * A primitive has no null state: did starts at 0, and an unassigned value cannot be told apart
     * from an explicit 0.
     */
    public GetDeviceRequest() {
    }

    @Override
    public boolean equals(Object _that)
    {
        if (_that == null)
        {
            return false;
        }
        if (_that instanceof GetDeviceRequest)
        {
            return this.equals((GetDeviceRequest)_that);
        }
        return false;
    }

    public boolean equals(GetDeviceRequest _that)
    {
        if (_that == null)
        {
            return false;
        }

        if (this == _that)
        {
            return true;
        }

        // Plain == is exact for a primitive long.
        if (this.did != _that.did)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        // Result is 8191 plus the Thrift helper's int hash of did, so equal did values always give
        // equal hashes.
        hash = hash * 8191 + TBaseHelper.hashCode(did);
        return hash;
    }

    private static Class fieldTypeClassRef = FieldType.class;

    public long did;

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
