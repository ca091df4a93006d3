/*
 * Holds two int fields, biz_id and pay_label in JSON, which equals compares one by one and
 * hashCode combines in order.
 */
package com.selrirex.android.model;

@com.bytedance.rpc.annotation.RpcKeep
public class UserBuyInfo implements java.io.Serializable {

    @com.google.gson.annotations.SerializedName("biz_id")
    public int bizId;
    @com.google.gson.annotations.SerializedName("pay_label")
    public int payLabel;
    private static final long serialVersionUID = 0L;
    private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof UserBuyInfo) {
            return this.equals((UserBuyInfo) obj);
        }

        return false;
    }

    public boolean equals(UserBuyInfo that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        if (this.bizId != that.bizId) {
            return false;
        }

        if (this.payLabel != that.payLabel) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Both ints are added without conversion. For bizId 2 and payLabel 3, the hash is
        // (1*8191+2)*8191+3 = 67108866, while swapping the values gives 67117056, so field order
        // changes the result.
        hashCode = hashCode * 8191 + bizId;
        hashCode = hashCode * 8191 + payLabel;
        return hashCode;
    }

    @Override
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }
}
