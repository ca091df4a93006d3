/*
 * Request keyed by a long did and an int "app_id". Both are primitives, so there is no unset
 * state, a zero did is simply zero, and equality is a plain comparison of the two values. hashCode
 * folds did through TBaseHelper and then adds appId.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep public class GetInstallationByAppIdRequest implements Serializable {
    /**
     * Gson serializes this field under its own name, "did".
     */
    public long did;
    @SerializedName("app_id")
    public int appId;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetInstallationByAppIdRequest)
            return this.equals((GetInstallationByAppIdRequest)that);
        return false;
    }

    public boolean equals(GetInstallationByAppIdRequest that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        // Neither field can be null, so no presence checks are needed before comparing.
        if (this.did != that.did)
            return false;

        if (this.appId != that.appId)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        // did is mixed in first and multiplied by 8191 once more before appId is added, so
        // swapping the steps would change the result.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(did);

        hashCode = hashCode * 8191 + appId;

        return hashCode;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
