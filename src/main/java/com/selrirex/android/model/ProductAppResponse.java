/*
 * Wraps one optional ProductApp under the JSON key "product_app". Equality and hashing delegate to
 * ProductApp when it is present, and treat a missing app as its own distinct state.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ProductAppResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("product_app")
    public ProductApp productApp;

    public ProductAppResponse() {
    }

    /**
     * Sends ProductAppResponse arguments to the typed overload. Other types and null give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ProductAppResponse) {
            return this.equals((ProductAppResponse)o);
        } else {
            return false;
        }
    }

    /**
     * Two absent apps are equal, and one absent app makes them unequal. Otherwise the call
     * resolves to ProductApp.equals(ProductApp), which compares all of that app's fields.
     */
    public boolean equals(ProductAppResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean this_present_productApp = this.isSetProductApp();
            boolean other_present_productApp = other.isSetProductApp();
            if (this_present_productApp || other_present_productApp) {
                if (!this_present_productApp || !other_present_productApp) {
                    return false;
                }

                if (!this.productApp.equals(other.productApp)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: with productApp null the hash is 1*8191+524287 = 532478.
        int hash = 1;
        hash = hash * 8191 + (this.isSetProductApp() ? 131071 : 524287);
        if (this.isSetProductApp()) {
            hash = hash * 8191 + this.productApp.hashCode();
        }

        return hash;
    }

    public boolean isSetProductApp() {
        return this.productApp != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
