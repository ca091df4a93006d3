/*
 * Defines the data types for one call that lists courses for sale: a request carrying a course
 * type and an ignore-user flag, and a response carrying an error number, error tips, a timestamp
 * and a data tree. In that tree a course holds a list of goods items and a map from Integer keys
 * to course descriptions, and each description holds a list of unit descriptions. Each field pairs
 * a Gson JSON key with an RpcFieldTag number. Each message class compares and hashes by all of its
 * fields, recursing through nested objects, lists and maps, and clones shallowly. An enum maps the
 * integers 0 to 2 to named can-buy codes.
 */
package com.bytedance.ef.ef_api_goods_v1_get_ug_course_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holds only nested types; it has no fields or methods of its own.
 */
public final class Pb_EfApiGoodsV1GetUgCourseList {

    /**
     * Two nullable strings. Within each class in this file, the Wb numbers in RpcFieldTag run from
     * 1 in declaration order, and each one is distinct.
     */
    @RpcKeep
    public static final class GoodsV1EvalInfo implements Serializable, Cloneable {
        /**
         * Java serialization checks this value, so changing it makes instances serialized earlier
         * fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        
        @SerializedName("parent_name")
        @RpcFieldTag(Wb = 1)

        public String parentName;

        
        @SerializedName("evaluation_content")
        @RpcFieldTag(Wb = 2)

        public String evaluationContent;

        /**
         * If the other object is not this type, the call falls back to Object.equals, which is
         * identity, and identity was already ruled out, so it yields false. Strings are compared
         * null-safely: two nulls match, and null against non-null does not.
         */
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GoodsV1EvalInfo)) {
                return super.equals(other);
            }
            final GoodsV1EvalInfo that = (GoodsV1EvalInfo) other;
            if (this.parentName == null ? that.parentName != null : !this.parentName.equals(that.parentName)) {
                return false;
            }
            if (this.evaluationContent == null ? that.evaluationContent != null : !this.evaluationContent.equals(that.evaluationContent)) {
                return false;
            }
            return true;
        }

        /**
         * Starts at 0 and folds each field in as result * 31 + hash, with null counting as 0.
         * Example: parentName "a" (hash 97) and evaluationContent null give 0*31+97 = 97, then
         * 97*31+0 = 3007. It hashes the same fields equals compares, so equal objects hash alike.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.parentName != null ? this.parentName.hashCode() : 0);
            result = result * 31 + (this.evaluationContent != null ? this.evaluationContent.hashCode() : 0);
            return result;
        }

        /**
         * Object.clone copies the fields one by one; because the class implements Cloneable, the
         * declared exception is not raised here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One unit's label, topic and list of objective strings.
     */
    @RpcKeep
    public static final class UnitDescription implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        
        /**
         * No SerializedName is given, so Gson reads and writes this under the field's own name.
         */
        @RpcFieldTag(Wb = 1)

        public String unit;

        
        @SerializedName("study_topic")
        @RpcFieldTag(Wb = 2)

        public String studyTopic;

        
        /**
         * Marked REPEATED for the RPC layer; it may be null, which equals and hashCode treat as
         * distinct from an empty list.
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        public List<String> objectives;

        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof UnitDescription)) {
                return super.equals(other);
            }
            final UnitDescription that = (UnitDescription) other;
            if (this.unit == null ? that.unit != null : !this.unit.equals(that.unit)) {
                return false;
            }
            if (this.studyTopic == null ? that.studyTopic != null : !this.studyTopic.equals(that.studyTopic)) {
                return false;
            }
            // List.equals compares element by element in order, so the same objectives in another
            // order make the objects unequal.
            if (this.objectives == null ? that.objectives != null : !this.objectives.equals(that.objectives)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.unit != null ? this.unit.hashCode() : 0);
            result = result * 31 + (this.studyTopic != null ? this.studyTopic.hashCode() : 0);
            result = result * 31 + (this.objectives != null ? this.objectives.hashCode() : 0);
            return result;
        }

        /**
         * The copy shares the same objectives list object, so adding to it through one instance
         * changes the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Wraps a list of unit descriptions; equality and hashing delegate to List, which calls
     * UnitDescription.equals and hashCode on each element.
     */
    @RpcKeep
    public static final class CourseDescription implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        
        @SerializedName("unit_description_list")
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<UnitDescription> unitDescriptionList;

        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof CourseDescription)) {
                return super.equals(other);
            }
            final CourseDescription that = (CourseDescription) other;
            if (this.unitDescriptionList == null ? that.unitDescriptionList != null : !this.unitDescriptionList.equals(that.unitDescriptionList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.unitDescriptionList != null ? this.unitDescriptionList.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One sellable item with prices, times, counts, coupons and evaluations. Primitive fields hold
     * 0 or false when never set, so a missing value and a real zero cannot be told apart.
     */
    @RpcKeep
    public static final class GoodsV1UGCourseGoodsItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        
        @SerializedName("course_type")
        @RpcFieldTag(Wb = 1)

        public int courseType;

        
        @SerializedName("course_name")
        @RpcFieldTag(Wb = 2)

        public String courseName;

        
        @SerializedName("goods_id")
        @RpcFieldTag(Wb = 3)

        public String goodsId;

        
        @SerializedName("current_price")
        @RpcFieldTag(Wb = 4)

        public int currentPrice;

        
        @SerializedName("original_price")
        @RpcFieldTag(Wb = 5)

        public int originalPrice;

        
        @SerializedName("discount_price")
        @RpcFieldTag(Wb = 6)

        public int discountPrice;

        
        @SerializedName("begin_time")
        @RpcFieldTag(Wb = 7)

        public long beginTime;

        
        @SerializedName("sale_term")
        @RpcFieldTag(Wb = 8)

        public int saleTerm;

        
        /**
         * The element type comes from the shared common class, so equality and hashing of this
         * list rely on that type's own equals and hashCode.
         */
        @SerializedName("coupon_batch")
        @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_EfApiCommon.OperatingV1Coupon> couponBatch;

        
        @SerializedName("course_package_type_name")
        @RpcFieldTag(Wb = 10)

        public String coursePackageTypeName;

        
        @SerializedName("course_material_count")
        @RpcFieldTag(Wb = 11)

        public int courseMaterialCount;

        
        @SerializedName("class_count")
        @RpcFieldTag(Wb = 12)

        public int classCount;

        
        @SerializedName("match_count")
        @RpcFieldTag(Wb = 13)

        public int matchCount;

        
        /**
         * Each element is compared with GoodsV1EvalInfo.equals, so two items match only if every
         * evaluation's name and content match in order.
         */
        @SerializedName("eval_info_list")
        @RpcFieldTag(Wb = 14, Wc = RpcFieldTag.Tag.REPEATED)
        public List<GoodsV1EvalInfo> evalInfoList;

        
        /**
         * canBuyCode is stored as a plain int, not as the enum below, so any integer can arrive
         * here; GoodsV1CourseCanBuyCode.findByValue turns it into a constant when needed.
         */
        @SerializedName("can_buy")
        @RpcFieldTag(Wb = 15)

        public boolean canBuy;

        
        @SerializedName("can_buy_code")
        @RpcFieldTag(Wb = 16)

        public int canBuyCode;

        
        @SerializedName("sale_end_time")
        @RpcFieldTag(Wb = 17)

        public long saleEndTime;

        /**
         * Checks the fields in declaration order and returns false at the first mismatch;
         * primitives use !=, and references are compared null-safely.
         */
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GoodsV1UGCourseGoodsItem)) {
                return super.equals(other);
            }
            final GoodsV1UGCourseGoodsItem that = (GoodsV1UGCourseGoodsItem) other;
            if (this.courseType != that.courseType) {
                return false;
            }
            if (this.courseName == null ? that.courseName != null : !this.courseName.equals(that.courseName)) {
                return false;
            }
            if (this.goodsId == null ? that.goodsId != null : !this.goodsId.equals(that.goodsId)) {
                return false;
            }
            if (this.currentPrice != that.currentPrice) {
                return false;
            }
            if (this.originalPrice != that.originalPrice) {
                return false;
            }
            if (this.discountPrice != that.discountPrice) {
                return false;
            }
            if (this.beginTime != that.beginTime) {
                return false;
            }
            if (this.saleTerm != that.saleTerm) {
                return false;
            }
            if (this.couponBatch == null ? that.couponBatch != null : !this.couponBatch.equals(that.couponBatch)) {
                return false;
            }
            if (this.coursePackageTypeName == null ? that.coursePackageTypeName != null : !this.coursePackageTypeName.equals(that.coursePackageTypeName)) {
                return false;
            }
            if (this.courseMaterialCount != that.courseMaterialCount) {
                return false;
            }
            if (this.classCount != that.classCount) {
                return false;
            }
            if (this.matchCount != that.matchCount) {
                return false;
            }
            if (this.evalInfoList == null ? that.evalInfoList != null : !this.evalInfoList.equals(that.evalInfoList)) {
                return false;
            }
            if (this.canBuy != that.canBuy) {
                return false;
            }
            if (this.canBuyCode != that.canBuyCode) {
                return false;
            }
            if (this.saleEndTime != that.saleEndTime) {
                return false;
            }
            return true;
        }

        /**
         * Int fields are added directly, and int arithmetic wraps silently on overflow, so large
         * sums are expected.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.courseType;
            result = result * 31 + (this.courseName != null ? this.courseName.hashCode() : 0);
            result = result * 31 + (this.goodsId != null ? this.goodsId.hashCode() : 0);
            result = result * 31 + this.currentPrice;
            result = result * 31 + this.originalPrice;
            result = result * 31 + this.discountPrice;
            // Folds the long into an int by XOR-ing its high and low 32 bits, as Long.hashCode
            // does. Example: 4294967297 (2^32+1) XOR 1 is 2^32, whose low 32 bits are 0, so it
            // contributes 0.
            result = result * 31 + (int) (this.beginTime ^ (this.beginTime >>> 32));
            result = result * 31 + this.saleTerm;
            result = result * 31 + (this.couponBatch != null ? this.couponBatch.hashCode() : 0);
            result = result * 31 + (this.coursePackageTypeName != null ? this.coursePackageTypeName.hashCode() : 0);
            result = result * 31 + this.courseMaterialCount;
            result = result * 31 + this.classCount;
            result = result * 31 + this.matchCount;
            result = result * 31 + (this.evalInfoList != null ? this.evalInfoList.hashCode() : 0);
            // A boolean contributes 1 for true and 0 for false.
            result = result * 31 + (this.canBuy ? 1 : 0);
            result = result * 31 + this.canBuyCode;
            result = result * 31 + (int) (this.saleEndTime ^ (this.saleEndTime >>> 32));
            return result;
        }

        /**
         * A shallow copy: couponBatch and evalInfoList stay shared with the original, while the
         * primitive fields are copied independently.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The payload of the response: a list of goods items plus descriptions keyed by an integer.
     */
    @RpcKeep
    public static final class GoodsV1UGCourse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        
        @SerializedName("course_package_list")
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<GoodsV1UGCourseGoodsItem> coursePackageList;

        
        /**
         * Unlike the list fields, this one carries no REPEATED tag. In JSON the Integer keys
         * appear as object member names, which are strings.
         */
        @SerializedName("course_description_map")
        @RpcFieldTag(Wb = 2)

        public Map<Integer, CourseDescription> courseDescriptionMap;

        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GoodsV1UGCourse)) {
                return super.equals(other);
            }
            final GoodsV1UGCourse that = (GoodsV1UGCourse) other;
            if (this.coursePackageList == null ? that.coursePackageList != null : !this.coursePackageList.equals(that.coursePackageList)) {
                return false;
            }
            // Map.equals compares the key-to-value mappings regardless of iteration order, using
            // CourseDescription.equals for the values.
            if (this.courseDescriptionMap == null ? that.courseDescriptionMap != null : !this.courseDescriptionMap.equals(that.courseDescriptionMap)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.coursePackageList != null ? this.coursePackageList.hashCode() : 0);
            // Map.hashCode sums its entries' hashes, so the result does not depend on the order of
            // the entries.
            result = result * 31 + (this.courseDescriptionMap != null ? this.courseDescriptionMap.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response envelope: an error number and tips, a long timestamp field, and the data tree.
     */
    @RpcKeep
    public static final class GoodsV1GetUGCourseListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)

        public int errNo;

        
        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)

        public String errTips;

        
        /**
         * No SerializedName, so Gson uses the key "ts".
         */
        @RpcFieldTag(Wb = 3)

        public long ts;

        
        /**
         * May be null. When it is not, equals recurses from here through the course, its items,
         * its descriptions and its units, so comparing two responses walks the whole tree.
         */
        @RpcFieldTag(Wb = 4)

        public GoodsV1UGCourse data;

        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GoodsV1GetUGCourseListResponse)) {
                return super.equals(other);
            }
            final GoodsV1GetUGCourseListResponse that = (GoodsV1GetUGCourseListResponse) other;
            if (this.errNo != that.errNo) {
                return false;
            }
            if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
                return false;
            }
            if (this.ts != that.ts) {
                return false;
            }
            if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            // Folds the long the same way as the item's time fields.
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        /**
         * The copy points at the same data object, so changes made under it show through both
         * responses.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Request parameters: a course type number and a flag named ignoreUser, which defaults to
     * false.
     */
    @RpcKeep
    public static final class GoodsV1GetUGCourseListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        
        @SerializedName("course_type")
        @RpcFieldTag(Wb = 1)

        public int courseType;

        
        @SerializedName("ignore_user")
        @RpcFieldTag(Wb = 2)

        public boolean ignoreUser;

        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GoodsV1GetUGCourseListRequest)) {
                return super.equals(other);
            }
            final GoodsV1GetUGCourseListRequest that = (GoodsV1GetUGCourseListRequest) other;
            if (this.courseType != that.courseType) {
                return false;
            }
            if (this.ignoreUser != that.ignoreUser) {
                return false;
            }
            return true;
        }

        /**
         * Example: courseType 2 and ignoreUser true give 0*31+2 = 2, then 2*31+1 = 63.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.courseType;
            result = result * 31 + (this.ignoreUser ? 1 : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The SerializedName on each constant makes Gson write and read it as the string "0", "1" or
     * "2". UNRECOGNIZED has none, so Gson uses its constant name.
     */
    @RpcKeep
    public enum GoodsV1CourseCanBuyCode {
        @SerializedName("0")
        goods_v1_course_can_buy_code_unknown(0),

        @SerializedName("1")
        goods_v1_course_can_buy_code_course_type_bought(1),

        @SerializedName("2")
        goods_v1_course_can_buy_code_system_course_buyer(2),

        /**
         * Carries -1 internally, but getValue refuses to return it.
         */
        UNRECOGNIZED(-1);


        /**
         * These int constants repeat the constructor numbers so they can be used where a
         * compile-time constant is needed, such as switch labels.
         */
        public static final int goods_v1_course_can_buy_code_course_type_bought_VALUE = 1;

        public static final int goods_v1_course_can_buy_code_system_course_buyer_VALUE = 2;

        public static final int goods_v1_course_can_buy_code_unknown_VALUE = 0;
        private final int value;

        GoodsV1CourseCanBuyCode(final int value) {
            this.value = value;
        }

        /**
         * Returns the number given to the constructor; for UNRECOGNIZED it throws
         * IllegalArgumentException instead of exposing -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Only 0, 1 and 2 map to constants. Any other number, including -1, yields null rather
         * than UNRECOGNIZED, so callers must check for null before calling getValue or switching
         * on the result.
         */
        public static GoodsV1CourseCanBuyCode findByValue(final int value) {
            switch (value) {
                case 0:
                    return goods_v1_course_can_buy_code_unknown;

                case 1:
                    return goods_v1_course_can_buy_code_course_type_bought;

                case 2:
                    return goods_v1_course_can_buy_code_system_course_buyer;

                default:
                    return null;
            }
        }
    }
}
