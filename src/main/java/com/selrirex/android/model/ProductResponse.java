/*
 * Wraps one optional Product with no key annotation, so Gson uses "product" by default. Equality
 * and hashing treat a null product as unset and otherwise defer to Product's field comparison.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class ProductResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    public Product product;

    public ProductResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ProductResponse) {
            return this.equals((ProductResponse)o);
        } else {
            return false;
        }
    }

    /**
     * Both null are equal, and one null makes them unequal. Otherwise the call resolves to the
     * Product.equals(Product) overload.
     */
    public boolean equals(ProductResponse other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            boolean this_present_product = this.isSetProduct();
            boolean other_present_product = other.isSetProduct();
            if (this_present_product || other_present_product) {
                if (!this_present_product || !other_present_product) {
                    return false;
                }

                if (!this.product.equals(other.product)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: a null product hashes to 1*8191+524287 = 532478. A set product adds 131071
        // instead and then mixes in Product.hashCode.
        int hash = 1;
        hash = hash * 8191 + (this.isSetProduct() ? 131071 : 524287);
        if (this.isSetProduct()) {
            hash = hash * 8191 + this.product.hashCode();
        }

        return hash;
    }

    public boolean isSetProduct() {
        return this.product != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
