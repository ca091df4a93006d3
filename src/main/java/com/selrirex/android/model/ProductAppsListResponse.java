/*
 * Carries a list of ProductApp records under the JSON key "product_apps". equals and hashCode
 * treat a null list as unset and otherwise use the list's own equality and hash. Those in turn use
 * ProductApp's field-by-field rules.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ProductAppsListResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("product_apps")
    public List<ProductApp> productApps;

    public ProductAppsListResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ProductAppsListResponse) {
            return this.equals((ProductAppsListResponse)o);
        } else {
            return false;
        }
    }

    /**
     * List.equals compares size and then elements pairwise in order. So the same apps in a
     * different order are unequal, and a null list never equals an empty one.
     */
    public boolean equals(ProductAppsListResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean this_present_productApps = this.isSetProductApps();
            boolean other_present_productApps = other.isSetProductApps();
            if (this_present_productApps || other_present_productApps) {
                if (!this_present_productApps || !other_present_productApps) {
                    return false;
                }

                if (!this.productApps.equals(other.productApps)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: a null list hashes to 1*8191+524287 = 532478. An empty list gives
        // (1*8191+131071)*8191 + 1 = 139262*8191 + 1 = 1,140,695,043, since an empty List hashes
        // to 1.
        int hash = 1;
        hash = hash * 8191 + (this.isSetProductApps() ? 131071 : 524287);
        if (this.isSetProductApps()) {
            hash = hash * 8191 + this.productApps.hashCode();
        }

        return hash;
    }

    public boolean isSetProductApps() {
        return this.productApps != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
