/*
 * One item inside a parcel: a name, a picture reference read from the JSON key pic_uri, and an int
 * count. equals compares the two strings with null-as-absent pairing and the count by value.
 * hashCode mixes the same three fields in the same order. The static FieldType reference declared
 * after the fields plays no part in equality or hashing.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeliveryGoodsItem implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * 货品名称
     *
     */
    @SerializedName("goods_name")
    public String goodsName;
    /**
     * 货品图片
     *
     */
    @SerializedName("pic_uri")
    public String picUri;
    /**
     * 货品数量
     *
     */
    public int quantity;

    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeliveryGoodsItem)
            return this.equals((DeliveryGoodsItem)that);
        return false;
    }

    public boolean equals(DeliveryGoodsItem other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // A null name on both sides passes. A null on one side fails before String.equals is
        // reached.
        boolean this_present_goodsName = true && this.isSetGoodsName();
        boolean other_present_goodsName = true && other.isSetGoodsName();
        if (this_present_goodsName || other_present_goodsName) {
            if (!(this_present_goodsName && other_present_goodsName))
                return false;
            if (!this.goodsName.equals(other.goodsName))
                return false;
        }

        boolean this_present_picUri = true && this.isSetPicUri();
        boolean other_present_picUri = true && other.isSetPicUri();
        if (this_present_picUri || other_present_picUri) {
            if (!(this_present_picUri && other_present_picUri))
                return false;
            if (!this.picUri.equals(other.picUri))
                return false;
        }

        // A quantity missing from the JSON stays 0 and is indistinguishable from an explicit 0.
        if (this.quantity != other.quantity)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // With goodsName null this step gives 532478 (1*8191+524287). The following
        // multiplications can overflow int and wrap, which Java defines and hashing tolerates.
        hashCode = hashCode * 8191 + ((isSetGoodsName()) ? 131071 : 524287);
        if (isSetGoodsName())
            hashCode = hashCode * 8191 + goodsName.hashCode();

        hashCode = hashCode * 8191 + ((isSetPicUri()) ? 131071 : 524287);
        if (isSetPicUri())
            hashCode = hashCode * 8191 + picUri.hashCode();

        // The raw int is added, so a negative quantity simply lowers the accumulator.
        hashCode = hashCode * 8191 + quantity;

        return hashCode;
    }

    /**
     * The isSet helpers are the null checks that both equals and hashCode rely on.
     */
    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    public boolean isSetPicUri() {
        return this.picUri != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
