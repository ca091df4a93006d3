/*
 * Holds a single boolean result read from the JSON key is_success; equality is just that flag, so
 * the hash has only two possible values.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UpdateSpecificChannelResponse implements java.io.Serializable {

    @com.google.gson.annotations.SerializedName("is_success")
    public boolean isSuccess;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UpdateSpecificChannelResponse) {
            return this.equals((UpdateSpecificChannelResponse) obj);
        }

        return false;
    }

    public boolean equals(UpdateSpecificChannelResponse that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.isSuccess != that.isSuccess) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // A boolean is hashed as one of two markers: true gives 1*8191+131071 = 139262, and false
        // gives 1*8191+524287 = 532478.
        hashCode = hashCode * 8191 + ((isSuccess) ? 131071 : 524287);
        return hashCode;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
