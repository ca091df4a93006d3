/*
 * Value object for one gift line in an order preview, read from and written to JSON by Gson,
 * holding a name, a picture URL and two int amounts. equals and hashCode share one rule for the
 * strings: null means absent, two absent values match, and absent against present does not match.
 * The ints compare by plain value. hashCode mixes the same four fields in declaration order, so a
 * field added to equals must also be added there.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateOrderPreviewGiftItem implements Serializable {
    /**
     * A fixed serialization id means Java serialization uses this value instead of one computed
     * from the class's shape.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String name;
    /**
     * 兑换礼品数量
     *
     */
    public int quantity;
    /**
     * 礼品图片
     *
     */
    @SerializedName("pic_url")
    public String picUrl;
    /**
     * 单个礼品价格
     *
     */
    public int price;

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof CreateOrderPreviewGiftItem)
            return this.equals((CreateOrderPreviewGiftItem)that);
        return false;
    }

    /**
     * Callers whose static type is this class reach this overload directly, while collections
     * reach it through equals(Object).
     */
    public boolean equals(CreateOrderPreviewGiftItem other) {
        if (other == null)
            return false;
        if (this == other)
            return true;
        // The leading true && does not change the flag. The paired presence checks run before
        // String.equals, so a null name never causes a dereference.
        boolean this_present_name = true && this.isSetName();
        boolean other_present_name = true && other.isSetName();
        if (this_present_name || other_present_name) {
            if (!(this_present_name && other_present_name))
                return false;
            if (!this.name.equals(other.name))
                return false;
        }

        // Ints have no presence flag, so a quantity or price missing from the JSON stays 0 and
        // equals an explicit 0.
        if (this.quantity != other.quantity)
            return false;

        boolean this_present_picUrl = true && this.isSetPicUrl();
        boolean other_present_picUrl = true && other.isSetPicUrl();
        if (this_present_picUrl || other_present_picUrl) {
            if (!(this_present_picUrl && other_present_picUrl))
                return false;
            if (!this.picUrl.equals(other.picUrl))
                return false;
        }

        if (this.price != other.price)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // Each nullable field first adds a marker, 131071 when set and 524287 when null, so a null
        // still changes the result. With name null this step gives 1*8191+524287 = 532478. Later
        // multiplications overflow and wrap, which is harmless for hashing.
        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        hashCode = hashCode * 8191 + quantity;

        hashCode = hashCode * 8191 + ((isSetPicUrl()) ? 131071 : 524287);
        if (isSetPicUrl())
            hashCode = hashCode * 8191 + picUrl.hashCode();

        hashCode = hashCode * 8191 + price;

        return hashCode;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetPicUrl() {
        return this.picUrl != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
