/*
 * Carries a list of Product records. It has no key annotation, so Gson uses "products" by default.
 * A null list is unset; otherwise equality and hash come from the List itself and, through it,
 * from Product.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ProductsListResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    public List<Product> products;

    public ProductsListResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ProductsListResponse) {
            return this.equals((ProductsListResponse)o);
        } else {
            return false;
        }
    }

    /**
     * Order matters: List.equals compares elements pairwise by index with Product.equals. An empty
     * list and a null list are unequal.
     */
    public boolean equals(ProductsListResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean this_present_products = this.isSetProducts();
            boolean other_present_products = other.isSetProducts();
            if (this_present_products || other_present_products) {
                if (!this_present_products || !other_present_products) {
                    return false;
                }

                if (!this.products.equals(other.products)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: null gives 532478. An empty list gives 139262*8191 + 1 = 1,140,695,043, since
        // an empty List hashes to 1.
        int hash = 1;
        hash = hash * 8191 + (this.isSetProducts() ? 131071 : 524287);
        if (this.isSetProducts()) {
            hash = hash * 8191 + this.products.hashCode();
        }

        return hash;
    }

    public boolean isSetProducts() {
        return this.products != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
