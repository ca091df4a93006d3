/*
 * Request wrapper that carries one Product. Because there is no SerializedName annotation, Gson
 * uses the field name product as the JSON key. Two requests are equal when both products are null
 * or when Product.equals says they match, and hashCode mixes the same reference.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CreateProductRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public Product product;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CreateProductRequest)
            return this.equals((CreateProductRequest)that);
        return false;
    }

    public boolean equals(CreateProductRequest other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // Null pairing is resolved before product.equals is called, so an unset product on either
        // side never throws.
        boolean this_present_product = true && this.isSetProduct();
        boolean other_present_product = true && other.isSetProduct();
        if (this_present_product || other_present_product) {
            if (!(this_present_product && other_present_product))
                return false;
            if (!this.product.equals(other.product))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // With product set, this step gives 1*8191+131071 = 139262. The next step gives
        // 139262*8191 = 1140695042 plus product.hashCode(), and that sum may wrap.
        hashCode = hashCode * 8191 + ((isSetProduct()) ? 131071 : 524287);
        if (isSetProduct())
            hashCode = hashCode * 8191 + product.hashCode();

        return hashCode;
    }

    public boolean isSetProduct() {
        return this.product != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
