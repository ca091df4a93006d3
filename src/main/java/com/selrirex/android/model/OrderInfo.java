/*
 * Holds one order record as public fields that Gson fills from and writes to snake_case JSON keys
 * through @SerializedName, and gives it value-based equality and hashing over every field.
 * Reference fields (strings, boxed Long times, the address object and the delivery list) may be
 * null, and each has an isSet method that is only a null check. equals and hashCode both go
 * through those checks, so two nulls match and a null never matches a value, while primitive
 * fields are compared and hashed directly. clone gives a shallow field-by-field copy.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class OrderInfo
implements Serializable, Cloneable
{
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    /**
     * Filled from the JSON key "order_id"; stays null when the key is absent or null, which
     * isSetOrderId reports as unset.
     */
    @SerializedName(value="order_id")
    public String orderId;
    /**
     * Primitive int, so an absent key leaves 0 and cannot be told apart from an explicit 0; equals
     * and hashCode use the raw value with no presence check.
     */
    @SerializedName(value="order_status")
    public int orderStatus;
    @SerializedName(value="goods_id")
    public String goodsId;
    @SerializedName(value="goods_name")
    public String goodsName;
    public int term;
    /**
     * Primitive long; hashCode reduces it to an int through TBaseHelper.hashCode instead of adding
     * it directly.
     */
    @SerializedName(value="course_begin_time")
    public long courseBeginTime;
    @SerializedName(value="course_level")
    public String courseLevel;
    @SerializedName(value="course_material")
    public String courseMaterial;
    /**
     * price, discount and payAmount are stored as received; nothing in this class derives
     * payAmount from the other two or checks that they agree.
     */
    public int price;
    public int discount;
    @SerializedName(value="pay_amount")
    public int payAmount;
    @SerializedName(value="create_time")
    public long createTime;
    @SerializedName(value="pay_way")
    public int payWay;
    @SerializedName(value="goods_cat")
    public int goodsCat;
    /**
     * Boxed Long, unlike createTime, so null can mark a missing time separately from 0; the same
     * holds for payTime, cancelTime and refundTime.
     */
    @SerializedName(value="pay_deadline")
    public Long payDeadline;
    @SerializedName(value="pay_time")
    public Long payTime;
    @SerializedName(value="cancel_time")
    public Long cancelTime;
    @SerializedName(value="refund_time")
    public Long refundTime;
    @SerializedName(value="refund_way")
    public String refundWay;
    /**
     * Compared and hashed through OrderAddressInfo's own equals and hashCode, and shared, not
     * copied, by clone.
     */
    public OrderAddressInfo address;
    @SerializedName(value="gift_info")
    public String giftInfo;
    /**
     * Compared with List.equals, so two lists match only with the same size and equal elements in
     * the same order; an empty list is set and does not equal null.
     */
    @SerializedName(value="delivery_info_list")
    public List<OrderDeliveryInfo> deliveryInfoList;
    @SerializedName(value="spu_id")
    public String spuId;
    @SerializedName(value="category_id")
    public String categoryId;
    /**
     * Plain int compared and hashed by value; an absent key reads as 0.
     */
    @SerializedName(value="hide_address")
    public int hideAddress;

    /**
     * Routes any object of this type to the typed overload; a null argument or one of another type
     * gives false. Calls whose argument has static type OrderInfo bind to the overload directly at
     * compile time.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OrderInfo) {
            return this.equals((OrderInfo)that);
        }
        return false;
    }

    /**
     * Checks null and identity first, then compares field by field and returns false at the first
     * difference, so the field order only affects which mismatch ends the scan, not the result.
     */
    public boolean equals(OrderInfo that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Presence pattern used for every nullable field: the block runs when either side is set,
        // returns false when only one side is set, and skips the field when both are null.
        // Example: this.orderId null and that.orderId "A" gives false, false for this and true for
        // that, so the method returns false.
        boolean this_present_orderId = this.isSetOrderId();
        boolean that_present_orderId = that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId)) {
                return false;
            }
            // Both sides are known non-null here, so calling equals on this.orderId cannot throw.
            if (!this.orderId.equals(that.orderId)) {
                return false;
            }
        }
        if (this.orderStatus != that.orderStatus) {
            return false;
        }
        boolean this_present_goodsId = this.isSetGoodsId();
        boolean that_present_goodsId = that.isSetGoodsId();
        if (this_present_goodsId || that_present_goodsId) {
            if (!(this_present_goodsId && that_present_goodsId)) {
                return false;
            }
            if (!this.goodsId.equals(that.goodsId)) {
                return false;
            }
        }
        boolean this_present_goodsName = this.isSetGoodsName();
        boolean that_present_goodsName = that.isSetGoodsName();
        if (this_present_goodsName || that_present_goodsName) {
            if (!(this_present_goodsName && that_present_goodsName)) {
                return false;
            }
            if (!this.goodsName.equals(that.goodsName)) {
                return false;
            }
        }
        if (this.term != that.term) {
            return false;
        }
        if (this.courseBeginTime != that.courseBeginTime) {
            return false;
        }
        boolean this_present_courseLevel = this.isSetCourseLevel();
        boolean that_present_courseLevel = that.isSetCourseLevel();
        if (this_present_courseLevel || that_present_courseLevel) {
            if (!(this_present_courseLevel && that_present_courseLevel)) {
                return false;
            }
            if (!this.courseLevel.equals(that.courseLevel)) {
                return false;
            }
        }
        boolean this_present_courseMaterial = this.isSetCourseMaterial();
        boolean that_present_courseMaterial = that.isSetCourseMaterial();
        if (this_present_courseMaterial || that_present_courseMaterial) {
            if (!(this_present_courseMaterial && that_present_courseMaterial)) {
                return false;
            }
            if (!this.courseMaterial.equals(that.courseMaterial)) {
                return false;
            }
        }
        if (this.price != that.price) {
            return false;
        }
        if (this.discount != that.discount) {
            return false;
        }
        if (this.payAmount != that.payAmount) {
            return false;
        }
        if (this.createTime != that.createTime) {
            return false;
        }
        if (this.payWay != that.payWay) {
            return false;
        }
        boolean this_present_payDeadline = this.isSetPayDeadline();
        boolean that_present_payDeadline = that.isSetPayDeadline();
        if (this_present_payDeadline || that_present_payDeadline) {
            if (!(this_present_payDeadline && that_present_payDeadline)) {
                return false;
            }
            // Long.equals compares the boxed values, not the references, so two separate Long
            // objects holding the same time match.
            if (!this.payDeadline.equals(that.payDeadline)) {
                return false;
            }
        }
        boolean this_present_payTime = this.isSetPayTime();
        boolean that_present_payTime = that.isSetPayTime();
        if (this_present_payTime || that_present_payTime) {
            if (!(this_present_payTime && that_present_payTime)) {
                return false;
            }
            if (!this.payTime.equals(that.payTime)) {
                return false;
            }
        }
        boolean this_present_cancelTime = this.isSetCancelTime();
        boolean that_present_cancelTime = that.isSetCancelTime();
        if (this_present_cancelTime || that_present_cancelTime) {
            if (!(this_present_cancelTime && that_present_cancelTime)) {
                return false;
            }
            if (!this.cancelTime.equals(that.cancelTime)) {
                return false;
            }
        }
        boolean this_present_refundTime = this.isSetRefundTime();
        boolean that_present_refundTime = that.isSetRefundTime();
        if (this_present_refundTime || that_present_refundTime) {
            if (!(this_present_refundTime && that_present_refundTime)) {
                return false;
            }
            if (!this.refundTime.equals(that.refundTime)) {
                return false;
            }
        }
        boolean this_present_refundWay = this.isSetRefundWay();
        boolean that_present_refundWay = that.isSetRefundWay();
        if (this_present_refundWay || that_present_refundWay) {
            if (!(this_present_refundWay && that_present_refundWay)) {
                return false;
            }
            if (!this.refundWay.equals(that.refundWay)) {
                return false;
            }
        }
        boolean this_present_address = this.isSetAddress();
        boolean that_present_address = that.isSetAddress();
        if (this_present_address || that_present_address) {
            if (!(this_present_address && that_present_address)) {
                return false;
            }
            // The result depends on OrderAddressInfo.equals; this class adds only the null
            // handling around it.
            if (!this.address.equals(that.address)) {
                return false;
            }
        }
        boolean this_present_giftInfo = this.isSetGiftInfo();
        boolean that_present_giftInfo = that.isSetGiftInfo();
        if (this_present_giftInfo || that_present_giftInfo) {
            if (!(this_present_giftInfo && that_present_giftInfo)) {
                return false;
            }
            if (!this.giftInfo.equals(that.giftInfo)) {
                return false;
            }
        }
        boolean this_present_deliveryInfoList = this.isSetDeliveryInfoList();
        boolean that_present_deliveryInfoList = that.isSetDeliveryInfoList();
        if (this_present_deliveryInfoList || that_present_deliveryInfoList) {
            if (!(this_present_deliveryInfoList && that_present_deliveryInfoList)) {
                return false;
            }
            if (!this.deliveryInfoList.equals(that.deliveryInfoList)) {
                return false;
            }
        }
        boolean this_present_spuId = this.isSetSpuId();
        boolean that_present_spuId = that.isSetSpuId();
        if (this_present_spuId || that_present_spuId) {
            if (!(this_present_spuId && that_present_spuId)) {
                return false;
            }
            if (!this.spuId.equals(that.spuId)) {
                return false;
            }
        }
        boolean this_present_categoryId = this.isSetCategoryId();
        boolean that_present_categoryId = that.isSetCategoryId();
        if (this_present_categoryId || that_present_categoryId) {
            if (!(this_present_categoryId && that_present_categoryId)) {
                return false;
            }
            if (!this.categoryId.equals(that.categoryId)) {
                return false;
            }
        }
        // goodsCat and hideAddress are checked last although goodsCat is declared earlier; any
        // field added to equals must also be added to hashCode so equal objects keep equal hashes.
        if (this.goodsCat != that.goodsCat) {
            return false;
        }
        if (this.hideAddress != that.hideAddress) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 1 and, for each field, multiplies the running value by 8191 and adds the field's
     * contribution; int overflow wraps silently, which is expected. Each nullable field first adds
     * 131071 when set or 524287 when null, then its own hash only when set, so a null field and a
     * set field whose hash is 0 still give different results.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        // Example: with orderId null the value becomes 1 * 8191 + 524287 = 532478 and the next
        // line skips the string hash.
        hashCode = hashCode * 8191 + (this.isSetOrderId() ? 131071 : 524287);
        if (this.isSetOrderId()) {
            hashCode = hashCode * 8191 + this.orderId.hashCode();
        }
        hashCode = hashCode * 8191 + this.orderStatus;
        hashCode = hashCode * 8191 + (this.isSetGoodsId() ? 131071 : 524287);
        if (this.isSetGoodsId()) {
            hashCode = hashCode * 8191 + this.goodsId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetGoodsName() ? 131071 : 524287);
        if (this.isSetGoodsName()) {
            hashCode = hashCode * 8191 + this.goodsName.hashCode();
        }
        hashCode = hashCode * 8191 + this.term;
        // TBaseHelper.hashCode turns the long into an int before it is mixed in.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.courseBeginTime);
        hashCode = hashCode * 8191 + (this.isSetCourseLevel() ? 131071 : 524287);
        if (this.isSetCourseLevel()) {
            hashCode = hashCode * 8191 + this.courseLevel.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCourseMaterial() ? 131071 : 524287);
        if (this.isSetCourseMaterial()) {
            hashCode = hashCode * 8191 + this.courseMaterial.hashCode();
        }
        hashCode = hashCode * 8191 + this.price;
        hashCode = hashCode * 8191 + this.discount;
        hashCode = hashCode * 8191 + this.payAmount;
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.createTime);
        hashCode = hashCode * 8191 + this.payWay;
        hashCode = hashCode * 8191 + (this.isSetPayDeadline() ? 131071 : 524287);
        if (this.isSetPayDeadline()) {
            hashCode = hashCode * 8191 + this.payDeadline.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetPayTime() ? 131071 : 524287);
        if (this.isSetPayTime()) {
            hashCode = hashCode * 8191 + this.payTime.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCancelTime() ? 131071 : 524287);
        if (this.isSetCancelTime()) {
            hashCode = hashCode * 8191 + this.cancelTime.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetRefundTime() ? 131071 : 524287);
        if (this.isSetRefundTime()) {
            hashCode = hashCode * 8191 + this.refundTime.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetRefundWay() ? 131071 : 524287);
        if (this.isSetRefundWay()) {
            hashCode = hashCode * 8191 + this.refundWay.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetAddress() ? 131071 : 524287);
        if (this.isSetAddress()) {
            hashCode = hashCode * 8191 + this.address.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetGiftInfo() ? 131071 : 524287);
        if (this.isSetGiftInfo()) {
            hashCode = hashCode * 8191 + this.giftInfo.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetDeliveryInfoList() ? 131071 : 524287);
        if (this.isSetDeliveryInfoList()) {
            hashCode = hashCode * 8191 + this.deliveryInfoList.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetSpuId() ? 131071 : 524287);
        if (this.isSetSpuId()) {
            hashCode = hashCode * 8191 + this.spuId.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCategoryId() ? 131071 : 524287);
        if (this.isSetCategoryId()) {
            hashCode = hashCode * 8191 + this.categoryId.hashCode();
        }
        hashCode = hashCode * 8191 + this.goodsCat;
        hashCode = hashCode * 8191 + this.hideAddress;
        return hashCode;
    }

    /**
     * Each isSet method is only a null test: an empty string or empty list counts as set.
     */
    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public boolean isSetGoodsId() {
        return this.goodsId != null;
    }

    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    public boolean isSetCourseLevel() {
        return this.courseLevel != null;
    }

    public boolean isSetCourseMaterial() {
        return this.courseMaterial != null;
    }

    public boolean isSetPayDeadline() {
        return this.payDeadline != null;
    }

    public boolean isSetPayTime() {
        return this.payTime != null;
    }

    public boolean isSetCancelTime() {
        return this.cancelTime != null;
    }

    public boolean isSetRefundTime() {
        return this.refundTime != null;
    }

    public boolean isSetRefundWay() {
        return this.refundWay != null;
    }

    public boolean isSetAddress() {
        return this.address != null;
    }

    public boolean isSetGiftInfo() {
        return this.giftInfo != null;
    }

    public boolean isSetDeliveryInfoList() {
        return this.deliveryInfoList != null;
    }

    public boolean isSetSpuId() {
        return this.spuId != null;
    }

    public boolean isSetCategoryId() {
        return this.categoryId != null;
    }

    /**
     * Object.clone copies the fields one by one, so the clone shares deliveryInfoList and address
     * with the original; changes to the list through either object show in both. Strings and boxed
     * Longs cannot change, so sharing them has no effect. Because the class implements Cloneable,
     * super.clone does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
