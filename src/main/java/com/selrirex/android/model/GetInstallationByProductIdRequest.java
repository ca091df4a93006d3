/*
 * Request keyed by a long did and an int "product_id". Both are primitives, so a zero value is an
 * ordinary value rather than a missing one. equals compares the two directly, and hashCode folds
 * did through TBaseHelper before adding productId.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep public class GetInstallationByProductIdRequest implements Serializable {
    /**
     * Gson serializes this field under its own name, "did".
     */
    public long did;
    @SerializedName("product_id")
    public int productId;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetInstallationByProductIdRequest)
            return this.equals((GetInstallationByProductIdRequest)that);
        return false;
    }

    public boolean equals(GetInstallationByProductIdRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Equality needs both numbers to match exactly; there is no unset case to handle.
        if (this.did != that.did)
            return false;

        if (this.productId != that.productId)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        // The long is folded to an int first; productId is added after one more multiply by 8191.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(did);

        hashCode = hashCode * 8191 + productId;

        return hashCode;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
