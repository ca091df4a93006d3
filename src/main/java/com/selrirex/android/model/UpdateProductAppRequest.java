/*
 * Wraps a single optional ProductApp under the JSON key product_app, with no installation id. Once
 * both sides are non-null, equality and hashing defer to ProductApp's own equals and hashCode, so
 * this class is only as consistent as that type.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateProductAppRequest implements java.io.Serializable {

    @com.google.gson.annotations.SerializedName("product_app")
    public ProductApp productApp;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateProductAppRequest) {
            return this.equals((UpdateProductAppRequest) obj);
        }

        return false;
    }

    public boolean equals(UpdateProductAppRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        // Two requests with a null productApp are equal, and a null against a set value is
        // unequal; otherwise ProductApp.equals decides.
        boolean thisPresentProductApp = this.isSetProductApp();
        boolean thatPresentProductApp = that.isSetProductApp();

        if (thisPresentProductApp || thatPresentProductApp) {
            if (!(thisPresentProductApp && thatPresentProductApp)) {
                return false;
            }

            if (!this.productApp.equals(that.productApp)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // The hash starts from the marker alone, for example 1*8191+524287 = 532478 when
        // productApp is null. It gains a further step with productApp.hashCode() only when
        // productApp is set.
        hashCode = hashCode * 8191 + ((isSetProductApp()) ? 131071 : 524287);

        if (isSetProductApp()) {
            hashCode = hashCode * 8191 + productApp.hashCode();
        }

        return hashCode;
    }

    public boolean isSetProductApp() {
        return this.productApp != null;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
