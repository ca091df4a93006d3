/*
 * Holds one product record as a serializable value whose JSON keys Gson maps through the
 * annotations. Both equals overloads and hashCode visit the same six fields in declaration order.
 * They treat each null String as unset through the isSet helpers, so a null field only ever
 * matches another null. Adding, removing or reordering a field means changing equals and hashCode
 * together, or two equal objects could produce different hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Product implements Serializable {
    /**
     * An explicit UID stops Java serialization from deriving one from the class shape, so the
     * stored form only depends on the fields staying compatible.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("product_id")
    public int productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_cn_name")
    public String productCnName;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("modify_time")
    public long modifyTime;
    public int status;

    public Product() {
    }

    /**
     * Sends any Product argument to the typed overload. Null and every other type compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof Product) {
            return this.equals((Product)o);
        } else {
            return false;
        }
    }

    /**
     * Compares field by field and returns false at the first difference. Ints and longs are
     * compared by value, and Strings by presence and then String.equals. So "A" and "a" differ,
     * and a null name equals only another null name.
     */
    public boolean equals(Product other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (this.productId != other.productId) {
                return false;
            } else {
                boolean this_present_productName = this.isSetProductName();
                boolean other_present_productName = other.isSetProductName();
                // Entered when at least one side has a name. If only one does, they differ;
                // otherwise both are non-null, so the String.equals below cannot dereference null.
                if (this_present_productName || other_present_productName) {
                    if (!this_present_productName || !other_present_productName) {
                        return false;
                    }

                    if (!this.productName.equals(other.productName)) {
                        return false;
                    }
                }

                this_present_productName = this.isSetProductCnName();
                other_present_productName = other.isSetProductCnName();
                if (this_present_productName || other_present_productName) {
                    if (!this_present_productName || !other_present_productName) {
                        return false;
                    }

                    if (!this.productCnName.equals(other.productCnName)) {
                        return false;
                    }
                }

                if (this.createTime != other.createTime) {
                    return false;
                } else if (this.modifyTime != other.modifyTime) {
                    return false;
                } else if (this.status != other.status) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 8191 before adding each field. Each String first adds
        // 131071 when set or 524287 when null, so a null name and an empty name hash apart even
        // though "".hashCode() is 0. Int arithmetic wraps silently on overflow, which only changes
        // the hash value.
        int hash = 1;
        hash = hash * 8191 + this.productId;
        hash = hash * 8191 + (this.isSetProductName() ? 131071 : 524287);
        if (this.isSetProductName()) {
            hash = hash * 8191 + this.productName.hashCode();
        }

        hash = hash * 8191 + (this.isSetProductCnName() ? 131071 : 524287);
        if (this.isSetProductCnName()) {
            hash = hash * 8191 + this.productCnName.hashCode();
        }

        // The two long timestamps are folded to an int through the Thrift helper before being
        // mixed in.
        hash = hash * 8191 + org.apache.thrift.TBaseHelper.hashCode(this.createTime);
        hash = hash * 8191 + org.apache.thrift.TBaseHelper.hashCode(this.modifyTime);
        hash = hash * 8191 + this.status;
        return hash;
    }

    /**
     * Set means non-null only; an empty string counts as set.
     */
    public boolean isSetProductName() {
        return this.productName != null;
    }

    public boolean isSetProductCnName() {
        return this.productCnName != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
