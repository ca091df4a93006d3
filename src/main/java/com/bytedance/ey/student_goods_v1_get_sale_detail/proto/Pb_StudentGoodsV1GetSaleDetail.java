/*
 * Plain data holders for a sale-detail request and its response, mapped to JSON keys through
 * Gson's SerializedName and annotated for an RPC layer with RpcFieldTag. The response carries an
 * error number, error text, a long ts value and a data object. That object holds a list of
 * per-goods sale details plus one page-layout detail, and each per-goods detail groups goods,
 * coupon, evaluation and preview parts with a popup. Every class is a final, mutable set of public
 * fields with no validation and repeats the same equals, hashCode, clone and serialization
 * pattern, so a field added to one class must also be added to both its equals and its hashCode.
 */
package com.bytedance.ey.student_goods_v1_get_sale_detail.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a container: it declares no fields or methods of its own, just the nested static
 * message classes below.
 */
public final class Pb_StudentGoodsV1GetSaleDetail {

    /**
     * Goods-level facts for one sale item: names, an id, three int prices, a long class begin time
     * and several int counts. Nothing in the code links the prices, so discountPrice is not
     * derived from currentPrice and originalPrice; whatever the sender supplies is kept as is.
     */
    @RpcKeep
    public static final class StudentGoodsV1SaleGoodsDetail implements Serializable, Cloneable {

        /**
         * Java serialization checks this value when reading a stream; every class here uses 0, so
         * adding or removing fields does not by itself make old streams fail that version check.
         */
        private static final long serialVersionUID = 0;

        /**
         * Gson reads and writes the SerializedName key, not the Java name, so renaming this field
         * leaves the JSON key course_type_name unchanged.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("course_type_name")
        public String courseTypeName;

        @RpcFieldTag(Wb = 2)
        @SerializedName("course_package_type")
        public int coursePackageType;

        @RpcFieldTag(Wb = 3)
        @SerializedName("course_package_type_name")
        public String coursePackageTypeName;

        @RpcFieldTag(Wb = 4)
        @SerializedName("course_name")
        public String courseName;

        @RpcFieldTag(Wb = 5)
        @SerializedName("goods_id")
        public String goodsId;

        @RpcFieldTag(Wb = 6)
        @SerializedName("current_price")
        public int currentPrice;

        @RpcFieldTag(Wb = 7)
        @SerializedName("original_price")
        public int originalPrice;

        @RpcFieldTag(Wb = 8)
        @SerializedName("discount_price")
        public int discountPrice;

        /**
         * Stored as a long, so hashCode folds it to an int instead of adding it directly.
         */
        @RpcFieldTag(Wb = 9)
        @SerializedName("class_begin_time")
        public long classBeginTime;

        @RpcFieldTag(Wb = 10)
        @SerializedName("sale_term")
        public int saleTerm;

        @RpcFieldTag(Wb = 11)
        @SerializedName("course_material_count")
        public int courseMaterialCount;

        @RpcFieldTag(Wb = 12)
        @SerializedName("normal_class_count")
        public int normalClassCount;

        @RpcFieldTag(Wb = 13)
        @SerializedName("weekend_winner_class_count")
        public int weekendWinnerClassCount;

        @Override
        public boolean equals(Object obj) {
            // Identity short-cut: an object is always equal to itself, whatever its fields hold.
            if (obj == this) {
                return true;
            }
            // Every class here extends Object, so super.equals is an identity test that is already
            // known to fail at this point; any other type, and null, therefore yields false.
            if (!(obj instanceof StudentGoodsV1SaleGoodsDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1SaleGoodsDetail another = (StudentGoodsV1SaleGoodsDetail) obj;
            // Reference fields are compared null-safely: two nulls count as equal, a null on one
            // side only does not, and otherwise String.equals decides.
            if (this.courseTypeName == null ? another.courseTypeName != null : !this.courseTypeName
                    .equals(another.courseTypeName)) {
                return false;
            }
            // Primitive fields are compared with != directly; the order of the checks changes only
            // how early a mismatch returns, not the result.
            if (this.coursePackageType != another.coursePackageType) {
                return false;
            }
            if (this.coursePackageTypeName == null ? another.coursePackageTypeName != null
                    : !this.coursePackageTypeName.equals(another.coursePackageTypeName)) {
                return false;
            }
            if (this.courseName == null ? another.courseName != null : !this.courseName
                    .equals(another.courseName)) {
                return false;
            }
            if (this.goodsId == null ? another.goodsId != null : !this.goodsId
                    .equals(another.goodsId)) {
                return false;
            }
            if (this.currentPrice != another.currentPrice) {
                return false;
            }
            if (this.originalPrice != another.originalPrice) {
                return false;
            }
            if (this.discountPrice != another.discountPrice) {
                return false;
            }
            if (this.classBeginTime != another.classBeginTime) {
                return false;
            }
            if (this.saleTerm != another.saleTerm) {
                return false;
            }
            if (this.courseMaterialCount != another.courseMaterialCount) {
                return false;
            }
            if (this.normalClassCount != another.normalClassCount) {
                return false;
            }
            if (this.weekendWinnerClassCount != another.weekendWinnerClassCount) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same thirteen fields that equals compares, in declaration order,
            // multiplying the running value by 31 before adding each one, so equal objects always
            // give equal hashes. Int overflow wraps silently, which is harmless for a hash, and a
            // null string contributes 0.
            int result = 0;
            result = result * 31 + (this.courseTypeName == null ? 0 : this.courseTypeName
                    .hashCode());
            result = result * 31 + this.coursePackageType;
            result = result * 31 + (this.coursePackageTypeName == null ? 0
                    : this.coursePackageTypeName.hashCode());
            result = result * 31 + (this.courseName == null ? 0 : this.courseName.hashCode());
            result = result * 31 + (this.goodsId == null ? 0 : this.goodsId.hashCode());
            result = result * 31 + this.currentPrice;
            result = result * 31 + this.originalPrice;
            result = result * 31 + this.discountPrice;
            // Shift binds tighter than xor, so this is x ^ (x >>> 32) cast to int, mixing the high
            // and low halves. For example, 1L << 32 gives (1L << 32) ^ 1, whose low 32 bits are 1.
            result = result * 31 + (int) (this.classBeginTime ^ this.classBeginTime >>> 32);
            result = result * 31 + this.saleTerm;
            result = result * 31 + this.courseMaterialCount;
            result = result * 31 + this.normalClassCount;
            result = result * 31 + this.weekendWinnerClassCount;
            return result;
        }

        /**
         * Leaves every field at its Java default: null strings and 0 for all numbers.
         */
        public StudentGoodsV1SaleGoodsDetail() {

        }

        /**
         * Shallow copy from Object.clone: the strings are shared, which is harmless because they
         * are immutable. The declared exception is never thrown, because the class implements
         * Cloneable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Wraps a single list of evaluation entries; all behaviour depends on that list and on the
     * element type's own equals and hashCode.
     */
    @RpcKeep
    public static final class StudentGoodsV1SaleEvalDetail implements Serializable, Cloneable {

        /**
         * Marked REPEATED for the RPC layer. A null list and an empty list are not equal here:
         * equals treats only two nulls as matching.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("eval_info_list")
        public List<Pb_StudentCommon.StudentMiscV1EvalInfo> evalInfoList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1SaleEvalDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1SaleEvalDetail another = (StudentGoodsV1SaleEvalDetail) obj;
            if (this.evalInfoList == null ? another.evalInfoList != null : !this.evalInfoList
                    .equals(another.evalInfoList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null list adds 0, while an empty list adds 1 under the java.util.List hash
            // contract, so the two states also hash differently.
            result = result * 31 + (this.evalInfoList == null ? 0 : this.evalInfoList.hashCode());
            return result;
        }

        public StudentGoodsV1SaleEvalDetail() {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * Same shape as the evaluation wrapper, holding one list of coupon batches instead.
     */
    @RpcKeep
    public static final class StudentGoodsV1SaleCouponDetail implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("coupon_batch")
        public List<Pb_StudentCommon.StudentOperatingV1CouponBatch> couponBatch;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1SaleCouponDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1SaleCouponDetail another = (StudentGoodsV1SaleCouponDetail) obj;
            // List.equals compares element by element in order, so the same coupon batches in a
            // different order make the objects unequal.
            if (this.couponBatch == null ? another.couponBatch != null : !this.couponBatch
                    .equals(another.couponBatch)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.couponBatch == null ? 0 : this.couponBatch.hashCode());
            return result;
        }

        public StudentGoodsV1SaleCouponDetail() {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * Preview state for a sale: two int codes, a pending order id, a course type name and a
     * goods-rights object. Its courseTypeName is a separate field from the one in the goods
     * detail, and nothing in the code keeps the two in step.
     */
    @RpcKeep
    public static final class StudentGoodsV1SalePreviewDetail implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 1)
        @SerializedName("sale_code")
        public int saleCode;

        @RpcFieldTag(Wb = 2)
        @SerializedName("wait_to_pay_order_id")
        public String waitToPayOrderId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("course_type_name")
        public String courseTypeName;

        @RpcFieldTag(Wb = 4)
        @SerializedName("sale_style")
        public int saleStyle;

        /**
         * Compared and hashed through the GoodsRights type's own equals and hashCode, so
         * correctness here depends on that type.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("goods_rights")
        public Pb_StudentCommon.GoodsRights goodsRights;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // As in the other classes, a non-matching type or null falls through to Object
            // identity and returns false.
            if (!(obj instanceof StudentGoodsV1SalePreviewDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1SalePreviewDetail another = (StudentGoodsV1SalePreviewDetail) obj;
            if (this.saleCode != another.saleCode) {
                return false;
            }
            if (this.waitToPayOrderId == null ? another.waitToPayOrderId != null
                    : !this.waitToPayOrderId.equals(another.waitToPayOrderId)) {
                return false;
            }
            if (this.courseTypeName == null ? another.courseTypeName != null
                    : !this.courseTypeName.equals(another.courseTypeName)) {
                return false;
            }
            if (this.saleStyle != another.saleStyle) {
                return false;
            }
            if (this.goodsRights == null ? another.goodsRights != null : !this.goodsRights
                    .equals(another.goodsRights)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.saleCode;
            result = result * 31 + (this.waitToPayOrderId == null ? 0 : this.waitToPayOrderId
                    .hashCode());
            result = result * 31 + (this.courseTypeName == null ? 0 : this.courseTypeName
                    .hashCode());
            result = result * 31 + this.saleStyle;
            // A null goodsRights adds 0, so a null and an object whose own hash is 0 collide here
            // but still differ in equals.
            result = result * 31 + (this.goodsRights == null ? 0 : this.goodsRights.hashCode());
            return result;
        }

        public StudentGoodsV1SalePreviewDetail() {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * One picture entry: two strings and integer width and height, with no check that the sizes
     * are positive or that either string is set.
     */
    @RpcKeep
    public static final class SalePagePic implements Serializable, Cloneable {

        /**
         * Has no SerializedName, so under Gson's default naming its JSON key is the field name
         * itself; the same holds for width and height.
         */
        @RpcFieldTag(Wb = 1)
        public String pic;

        @RpcFieldTag(Wb = 2)
        @SerializedName("pic_uri")
        public String picUri;

        @RpcFieldTag(Wb = 3)
        public int width;

        @RpcFieldTag(Wb = 4)
        public int height;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SalePagePic)) {
                return super.equals(obj);
            }
            SalePagePic another = (SalePagePic) obj;
            if (this.pic == null ? another.pic != null : !this.pic.equals(another.pic)) {
                return false;
            }
            if (this.picUri == null ? another.picUri != null : !this.picUri.equals(another.picUri)) {
                return false;
            }
            if (this.width != another.width) {
                return false;
            }
            if (this.height != another.height) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: with pic and picUri null, width 2 and height 3, the steps give 0, 0,
            // 2 and then 2 * 31 + 3 = 65.
            int result = 0;
            result = result * 31 + (this.pic == null ? 0 : this.pic.hashCode());
            result = result * 31 + (this.picUri == null ? 0 : this.picUri.hashCode());
            result = result * 31 + this.width;
            result = result * 31 + this.height;
            return result;
        }

        public SalePagePic() {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * Page-level layout for the sale: two picture lists, a theme colour string and three
     * share-link strings. The colour is held as text and never parsed here.
     */
    @RpcKeep
    public static final class StudentGoodsV1SalePageDetail implements Serializable, Cloneable {

        /**
         * Marked REPEATED. Equality walks the list in order and calls SalePagePic.equals on each
         * pair, so reordering pictures makes two page details unequal.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("head_pic_list")
        public List<SalePagePic> headPicList;

        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("detail_pic_list")
        public List<SalePagePic> detailPicList;

        @RpcFieldTag(Wb = 3)
        @SerializedName("theme_color")
        public String themeColor;

        @RpcFieldTag(Wb = 4)
        @SerializedName("share_link_pic")
        public String shareLinkPic;

        @RpcFieldTag(Wb = 5)
        @SerializedName("share_link_title")
        public String shareLinkTitle;

        @RpcFieldTag(Wb = 6)
        @SerializedName("share_link_sub_title")
        public String shareLinkSubTitle;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1SalePageDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1SalePageDetail another = (StudentGoodsV1SalePageDetail) obj;
            // Six null-safe checks in the same order as hashCode; the first mismatch returns
            // false.
            if (this.headPicList == null ? another.headPicList != null : !this.headPicList
                    .equals(another.headPicList)) {
                return false;
            }
            if (this.detailPicList == null ? another.detailPicList != null : !this.detailPicList
                    .equals(another.detailPicList)) {
                return false;
            }
            if (this.themeColor == null ? another.themeColor != null : !this.themeColor
                    .equals(another.themeColor)) {
                return false;
            }
            if (this.shareLinkPic == null ? another.shareLinkPic != null : !this.shareLinkPic
                    .equals(another.shareLinkPic)) {
                return false;
            }
            if (this.shareLinkTitle == null ? another.shareLinkTitle != null : !this.shareLinkTitle
                    .equals(another.shareLinkTitle)) {
                return false;
            }
            if (this.shareLinkSubTitle == null ? another.shareLinkSubTitle != null : !this.shareLinkSubTitle
                    .equals(another.shareLinkSubTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each list's hashCode already folds its elements' hashes, so a change to any picture
            // changes this result.
            result = result * 31 + (this.headPicList == null ? 0 : this.headPicList.hashCode());
            result = result * 31 + (this.detailPicList == null ? 0 : this.detailPicList.hashCode());
            result = result * 31 + (this.themeColor == null ? 0 : this.themeColor.hashCode());
            result = result * 31 + (this.shareLinkPic == null ? 0 : this.shareLinkPic.hashCode());
            result = result * 31 + (this.shareLinkTitle == null ? 0 : this.shareLinkTitle.hashCode());
            result = result * 31 + (this.shareLinkSubTitle == null ? 0 : this.shareLinkSubTitle.hashCode());
            return result;
        }

        public StudentGoodsV1SalePageDetail() {

        }

        /**
         * Shallow copy: both picture lists are shared with the original, so adding to the clone's
         * headPicList also changes the original's list.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * One sale entry composed of goods, coupon, evaluation and preview parts plus a popup. Any
     * part may be null; equals and hashCode treat a null part as a distinct state rather than as
     * an empty one.
     */
    @RpcKeep
    public static final class StudentGoodsV1SaleDetail implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 1)
        @SerializedName("goods_detail")
        public StudentGoodsV1SaleGoodsDetail goodsDetail;

        @RpcFieldTag(Wb = 2)
        @SerializedName("coupon_detail")
        public StudentGoodsV1SaleCouponDetail couponDetail;

        @RpcFieldTag(Wb = 3)
        @SerializedName("eval_detail")
        public StudentGoodsV1SaleEvalDetail evalDetail;

        @RpcFieldTag(Wb = 4)
        @SerializedName("preview_detail")
        public StudentGoodsV1SalePreviewDetail previewDetail;

        @RpcFieldTag(Wb = 5)
        @SerializedName("activity_popup")
        public Pb_StudentCommon.PopupInfo activityPopup;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1SaleDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1SaleDetail another = (StudentGoodsV1SaleDetail) obj;
            // Recurses into the nested class's equals, which in turn compares its own fields, so a
            // single differing price deep inside goodsDetail makes the whole entry unequal.
            if (this.goodsDetail == null ? another.goodsDetail != null : !this.goodsDetail
                    .equals(another.goodsDetail)) {
                return false;
            }
            if (this.couponDetail == null ? another.couponDetail != null : !this.couponDetail
                    .equals(another.couponDetail)) {
                return false;
            }
            if (this.evalDetail == null ? another.evalDetail != null : !this.evalDetail
                    .equals(another.evalDetail)) {
                return false;
            }
            if (this.previewDetail == null ? another.previewDetail != null : !this.previewDetail
                    .equals(another.previewDetail)) {
                return false;
            }
            if (this.activityPopup == null ? another.activityPopup != null : !this.activityPopup
                    .equals(another.activityPopup)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Nested hashes are combined with the same multiply-by-31 step, so a null part adds 0
            // at its position.
            result = result * 31 + (this.goodsDetail == null ? 0 : this.goodsDetail.hashCode());
            result = result * 31 + (this.couponDetail == null ? 0 : this.couponDetail.hashCode());
            result = result * 31 + (this.evalDetail == null ? 0 : this.evalDetail.hashCode());
            result = result * 31 + (this.previewDetail == null ? 0 : this.previewDetail.hashCode());
            result = result * 31 + (this.activityPopup == null ? 0 : this.activityPopup.hashCode());
            return result;
        }

        public StudentGoodsV1SaleDetail() {

        }

        /**
         * Shallow copy: the clone shares the same five part objects, so to get an independent copy
         * each part must be cloned separately and reassigned.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * Response payload: an ordered list of per-goods sale entries and one page detail shared by
     * the whole page.
     */
    @RpcKeep
    public static final class StudentGoodsV1GetSaleDetail implements Serializable, Cloneable {

        /**
         * Marked REPEATED; list order is significant for equals and hashCode, and null differs
         * from an empty list.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("goods_sale_detail_list")
        public List<StudentGoodsV1SaleDetail> goodsSaleDetailList;

        @RpcFieldTag(Wb = 2)
        @SerializedName("page_detail")
        public StudentGoodsV1SalePageDetail pageDetail;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1GetSaleDetail)) {
                return super.equals(obj);
            }
            StudentGoodsV1GetSaleDetail another = (StudentGoodsV1GetSaleDetail) obj;
            if (this.goodsSaleDetailList == null ? another.goodsSaleDetailList != null : !this.goodsSaleDetailList
                    .equals(another.goodsSaleDetailList)) {
                return false;
            }
            // Compared last; the list check above returns first on any mismatch.
            if (this.pageDetail == null ? another.pageDetail != null : !this.pageDetail
                    .equals(another.pageDetail)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.goodsSaleDetailList == null ? 0 : this.goodsSaleDetailList
                    .hashCode());
            result = result * 31 + (this.pageDetail == null ? 0 : this.pageDetail.hashCode());
            return result;
        }

        public StudentGoodsV1GetSaleDetail() {

        }

        /**
         * Shallow copy: the entry list and the page detail are shared with the original object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * Envelope returned for the sale-detail call: an int error number, error text, a long ts value
     * and the payload. The code does not tie data to errNo, so data may be null or set whatever
     * errNo holds.
     */
    @RpcKeep
    public static final class StudentGoodsV1GetSaleDetailResponse implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * Has no SerializedName, so under Gson's default naming the JSON key is ts; likewise data
         * below maps to data.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentGoodsV1GetSaleDetail data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1GetSaleDetailResponse)) {
                return super.equals(obj);
            }
            StudentGoodsV1GetSaleDetailResponse another = (StudentGoodsV1GetSaleDetailResponse) obj;
            if (this.errNo != another.errNo) {
                return false;
            }
            if (this.errTips == null ? another.errTips != null : !this.errTips
                    .equals(another.errTips)) {
                return false;
            }
            // The long is compared directly, with no tolerance.
            if (this.ts != another.ts) {
                return false;
            }
            if (this.data == null ? another.data != null : !this.data
                    .equals(another.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            // Same long fold as classBeginTime above: the high 32 bits are xored into the low 32
            // before the int cast.
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }

        public StudentGoodsV1GetSaleDetailResponse() {

        }

        /**
         * Shallow copy: the payload object is shared, so changes made through the clone's data are
         * visible in the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private static final long serialVersionUID = 0;
    }

    /**
     * Request for the sale-detail call, carrying only a sale config id string; a null id is held
     * as is and not rejected here.
     */
    @RpcKeep
    public static final class StudentGoodsV1GetSaleDetailRequest implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 1)
        @SerializedName("sale_config_id")
        public String saleConfigId;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentGoodsV1GetSaleDetailRequest)) {
                return super.equals(obj);
            }
            StudentGoodsV1GetSaleDetailRequest another = (StudentGoodsV1GetSaleDetailRequest) obj;
            // Null-safe string check: two null ids are equal, and a null id never equals a set
            // one.
            if (this.saleConfigId == null ? another.saleConfigId != null : !this.saleConfigId.equals(another.saleConfigId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Because the running value starts at 0, the result equals the id's own String hash,
            // or 0 when the id is null.
            result = result * 31 + (this.saleConfigId == null ? 0 : this.saleConfigId.hashCode());
            return result;
        }

        /**
         * saleConfigId starts as null until a caller or a deserializer sets it.
         */
        public StudentGoodsV1GetSaleDetailRequest() {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fixed at 0, as in every class here, so the stream version check does not depend on this
         * class's field layout.
         */
        private static final long serialVersionUID = 0;
    }
}
