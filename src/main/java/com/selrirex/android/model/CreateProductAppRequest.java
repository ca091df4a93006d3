/*
 * Request wrapper that carries a single ProductApp under the JSON key product_app. Equality and
 * hashing depend only on that one reference: two nulls match, a null against a non-null does not,
 * and otherwise ProductApp's own equals and hashCode decide.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateProductAppRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("product_app")
    public ProductApp productApp;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CreateProductAppRequest)
            return this.equals((CreateProductAppRequest)that);
        return false;
    }

    public boolean equals(CreateProductAppRequest other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // Both presence flags are settled first, so productApp.equals runs only when both sides
        // are set and cannot hit a null receiver.
        boolean this_present_product_app = true && this.isSetProductApp();
        boolean other_present_product_app = true && other.isSetProductApp();
        if (this_present_product_app || other_present_product_app) {
            if (!(this_present_product_app && other_present_product_app))
                return false;
            if (!this.productApp.equals(other.productApp))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // With productApp null the result is 1*8191+524287 = 532478 for every instance. This
        // agrees with equals, which treats all empty requests as equal.
        hashCode = hashCode * 8191 + ((isSetProductApp()) ? 131071 : 524287);
        if (isSetProductApp())
            hashCode = hashCode * 8191 + productApp.hashCode();

        return hashCode;
    }

    public boolean isSetProductApp() {
        return this.productApp != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
