/*
 * Request holding a single int productId, which Gson binds to the JSON key product_id. Equality
 * and hashing depend on that value alone.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetProductAppsByProductIdRequest
        implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("product_id")
    public int productId;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Rejects null and other types before the typed overload is reached.
        if (that instanceof GetProductAppsByProductIdRequest) {
            return this.equals((GetProductAppsByProductIdRequest) that);
        }
        return false;
    }

    public boolean equals(GetProductAppsByProductIdRequest that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Presence flags are constant true, so this reduces to comparing the two productId values.
        boolean this_present_productId = true;
        boolean that_present_productId = true;
        if ((this_present_productId || that_present_productId) &&
                 ((!this_present_productId || !that_present_productId) ||
                 this.productId != that.productId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash;
        // Seed 8191 plus the id: productId 5 gives 8196. Values near Integer.MAX_VALUE wrap to
        // negative, which is harmless for hashing.
        hash = 8191 +
                this.productId;
        return hash;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
