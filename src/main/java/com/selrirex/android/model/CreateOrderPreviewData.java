/*
 * Carries order preview values: goods id and name, int price, sale term and pay amount, a long
 * begin time, gift text and gift list, an optional coupon, category, level, business id, age and
 * material text, event tracing data and an order id. Reference fields are optional and are tested
 * through isSet methods; int and long fields are compared directly. The typed equals checks fields
 * in declaration order and returns false at the first difference. hashCode folds the same sixteen
 * fields in that order, so a new field must go into both methods at the matching place.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class CreateOrderPreviewData
implements Serializable {

    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("goods_name")
    public String goodsName;
    /**
     * Compared and hashed as an exact int; this class applies no unit or scale to it.
     */
    public int price;
    @SerializedName("sale_term")
    public int saleTerm;
    @SerializedName("pay_amount")
    public int payAmount;
    /**
     * A long, so equals compares all 64 bits with != and hashCode passes it through TBaseHelper
     * instead of adding it directly.
     */
    @SerializedName("begin_time")
    public long beginTime;
    @SerializedName("gift_desc")
    public String giftDesc;
    /**
     * Order-sensitive: List.equals and List.hashCode both walk the elements in sequence, so
     * reordered gifts make two previews unequal.
     */
    @SerializedName("gift_list")
    public List<CreateOrderPreviewGiftItem> giftList;
    public Coupon coupon;
    @SerializedName("goods_cat")
    public int goodsCat;
    public String level;
    @SerializedName("biz_id")
    public int bizId;
    @SerializedName("age_text")
    public String ageText;
    @SerializedName("material_desc")
    public String materialDesc;
    @SerializedName("event_tracing")
    public EventTracing eventTracing;
    @SerializedName("order_id")
    public String orderId;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CreateOrderPreviewData() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CreateOrderPreviewData ? this.equals((CreateOrderPreviewData)other) : false;
        }
    }

    public boolean equals(CreateOrderPreviewData that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        }
        boolean thisPresent = this.isSetGoodsId();
        boolean thatPresent = that.isSetGoodsId();
        // This null-aware rule is used for every reference field below: equal when both are null,
        // unequal when only one is, and otherwise the value's own equals decides.
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.goodsId.equals(that.goodsId)) {
                return false;
            }
        }
        thisPresent = this.isSetGoodsName();
        thatPresent = that.isSetGoodsName();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.goodsName.equals(that.goodsName)) {
                return false;
            }
        }
        // Primitive fields have no unset state, so an unassigned field reads 0 and matches an
        // explicit 0.
        if (this.price != that.price) {
            return false;
        }
        if (this.saleTerm != that.saleTerm) {
            return false;
        }
        if (this.payAmount != that.payAmount) {
            return false;
        }
        if (this.beginTime != that.beginTime) {
            return false;
        }
        thisPresent = this.isSetGiftDesc();
        thatPresent = that.isSetGiftDesc();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.giftDesc.equals(that.giftDesc)) {
                return false;
            }
        }
        thisPresent = this.isSetGiftList();
        thatPresent = that.isSetGiftList();
        if (thisPresent || thatPresent) {
            // Coupon and EventTracing, like the gift items, are compared through their own equals
            // and hashCode, so changes in those classes change the results here.
            if (!thisPresent || !thatPresent || !this.giftList.equals(that.giftList)) {
                return false;
            }
        }
        thisPresent = this.isSetCoupon();
        thatPresent = that.isSetCoupon();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.coupon.equals(that.coupon)) {
                return false;
            }
        }
        // goodsCat is checked between coupon and level, following the field order; hashCode keeps
        // it at the same position.
        if (this.goodsCat != that.goodsCat) {
            return false;
        }
        thisPresent = this.isSetLevel();
        thatPresent = that.isSetLevel();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.level.equals(that.level)) {
                return false;
            }
        }
        if (this.bizId != that.bizId) {
            return false;
        }
        thisPresent = this.isSetAgeText();
        thatPresent = that.isSetAgeText();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.ageText.equals(that.ageText)) {
                return false;
            }
        }
        thisPresent = this.isSetMaterialDesc();
        thatPresent = that.isSetMaterialDesc();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.materialDesc.equals(that.materialDesc)) {
                return false;
            }
        }
        thisPresent = this.isSetEventTracing();
        thatPresent = that.isSetEventTracing();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.eventTracing.equals(that.eventTracing)) {
                return false;
            }
        }
        thisPresent = this.isSetOrderId();
        thatPresent = that.isSetOrderId();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent || !this.orderId.equals(that.orderId)) {
                return false;
            }
        }
        // Reached only after all sixteen fields match.
        return true;
    }

    public int hashCode() {
        // Example start: a set goodsId gives 8191 + 131071 = 139262, then 139262 * 8191 =
        // 1140695042 plus goodsId.hashCode(). Each later step multiplies by 8191 again and lets
        // int overflow wrap.
        int result = 8191 + (this.isSetGoodsId() ? 131071 : 524287);
        if (this.isSetGoodsId()) {
            result = result * '\u1fff' + this.goodsId.hashCode();
        }

        result = result * '\u1fff' + (this.isSetGoodsName() ? 131071 : 524287);
        if (this.isSetGoodsName()) {
            result = result * '\u1fff' + this.goodsName.hashCode();
        }

        // Int fields are added right after the multiply with no presence marker, so a 0 and an
        // unassigned value hash the same, as they do in equals.
        result = result * '\u1fff' + this.price;
        result = result * '\u1fff' + this.saleTerm;
        result = result * '\u1fff' + this.payAmount;
        // The 64-bit value is reduced to an int by the Thrift helper before mixing, and equal
        // begin times always give the same contribution.
        result = result * '\u1fff' + TBaseHelper.hashCode(this.beginTime);
        result = result * '\u1fff' + (this.isSetGiftDesc() ? 131071 : 524287);
        if (this.isSetGiftDesc()) {
            result = result * '\u1fff' + this.giftDesc.hashCode();
        }

        result = result * '\u1fff' + (this.isSetGiftList() ? 131071 : 524287);
        if (this.isSetGiftList()) {
            result = result * '\u1fff' + this.giftList.hashCode();
        }

        result = result * '\u1fff' + (this.isSetCoupon() ? 131071 : 524287);
        if (this.isSetCoupon()) {
            result = result * '\u1fff' + this.coupon.hashCode();
        }

        result = result * '\u1fff' + this.goodsCat;
        result = result * '\u1fff' + (this.isSetLevel() ? 131071 : 524287);
        if (this.isSetLevel()) {
            result = result * '\u1fff' + this.level.hashCode();
        }

        result = result * '\u1fff' + this.bizId;
        result = result * '\u1fff' + (this.isSetAgeText() ? 131071 : 524287);
        if (this.isSetAgeText()) {
            result = result * '\u1fff' + this.ageText.hashCode();
        }

        result = result * '\u1fff' + (this.isSetMaterialDesc() ? 131071 : 524287);
        if (this.isSetMaterialDesc()) {
            result = result * '\u1fff' + this.materialDesc.hashCode();
        }

        result = result * '\u1fff' + (this.isSetEventTracing() ? 131071 : 524287);
        if (this.isSetEventTracing()) {
            result = result * '\u1fff' + this.eventTracing.hashCode();
        }

        // The ternary is written negated but gives the same values as the others: 131071 when
        // orderId is set, 524287 when it is null.
        result = result * '\u1fff' + (!this.isSetOrderId() ? 524287 : 131071);
        if (this.isSetOrderId()) {
            result = result * '\u1fff' + this.orderId.hashCode();
        }

        return result;
    }

    /**
     * Each isSet method only tests for null. A set field may still hold an empty list, which
     * counts as present and differs from null in both equals and hashCode.
     */
    public boolean isSetGoodsId() {
        return this.goodsId != null;
    }

    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    public boolean isSetGiftDesc() {
        return this.giftDesc != null;
    }

    public boolean isSetGiftList() {
        return this.giftList != null;
    }

    public boolean isSetCoupon() {
        return this.coupon != null;
    }

    public boolean isSetLevel() {
        return this.level != null;
    }

    public boolean isSetAgeText() {
        return this.ageText != null;
    }

    public boolean isSetMaterialDesc() {
        return this.materialDesc != null;
    }

    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
