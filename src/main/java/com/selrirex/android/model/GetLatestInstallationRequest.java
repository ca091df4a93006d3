package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * Request holding a single long did, compared by value and hashed as 8191 plus TBaseHelper's int
 * fold of did.
 */
@RpcKeep public class GetLatestInstallationRequest implements Serializable {
    /**
     * A primitive, so an unset did cannot be told apart from zero; Gson maps it as "did".
     */
    public long did;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetLatestInstallationRequest)
            return this.equals((GetLatestInstallationRequest)that);
        return false;
    }

    public boolean equals(GetLatestInstallationRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // The only field, so this comparison alone decides equality.
        if (this.did != that.did)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(did);

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
