package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * Request naming one installation by a single long iid, which equals compares by value and
 * hashCode turns into 8191 plus TBaseHelper's int fold of iid.
 */
@RpcKeep public class GetInstallationRequest implements Serializable {
    /**
     * A primitive, so zero is a real value rather than an unset marker; Gson maps it as "iid".
     */
    public long iid;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetInstallationRequest)
            return this.equals((GetInstallationRequest)that);
        return false;
    }

    public boolean equals(GetInstallationRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // With one primitive field this comparison alone decides equality.
        if (this.iid != that.iid)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(iid);

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
