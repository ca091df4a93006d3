/*
 * Defines the data shapes of a home-page query for goods: an empty request, a response with an
 * error number, tip text, a long ts and the page payload, and the payload's nested card, price,
 * label, sale, picture, popup and trial-sale records. Every nested class is a plain holder of
 * public mutable fields, each with a distinct Wb value and, for most, a snake_case JSON name, so
 * the RPC layer and Gson can map it. Data nests downward: the response holds one page object,
 * which holds lists of course and operation cards plus single popup and trial-sale records, and
 * each course card holds its own price, label, sale and picture records. All classes share one
 * pattern for equals, hashCode and clone, so comparing two responses recurses through every nested
 * record and list. No method validates or derives domain values; callers set and read fields
 * directly.
 */
package com.bytedance.ey.student_goods_v1_get_home_page.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every wire type is
 * one of its public static final nested classes.
 */
public final class Pb_StudentGoodsV1GetHomePage {
    /**
     * Pairs a card picture with a jump link; both are nullable Strings that start as null.
     */
    @RpcKeep
    public final static class StudentGoodsV1OperationCard implements Serializable, Cloneable {
        /**
         * Fixed at 0L here and in every other class, so Java serialization matches versions by
         * this constant rather than a computed hash, and an incompatible field change will not be
         * caught by a UID mismatch.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 卡片 icon
         */
        @RpcFieldTag(Wb = 1)
        public String pic;
        /**
         * The Wb values run 1, 2, ... in declaration order in each class; pic has no
         * SerializedName, so Gson uses the Java name "pic", while this field maps to "jump_url".
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("jump_url")
        public String jumpUrl;

        /**
         * Leaves every field at its default (null here), giving reflective deserializers an empty
         * instance to fill field by field.
         */
        public StudentGoodsV1OperationCard() {
        }

        @Override
        public boolean equals(Object other) {
            // The identity shortcut skips all field comparisons when an object is compared with
            // itself.
            if (other == this) {
                return true;
            } else {
                // For null or any other type this falls to Object.equals, which compares identity;
                // identity has already failed above, so the result is false.
                if (!(other instanceof StudentGoodsV1OperationCard)) {
                    return super.equals(other);
                } else {
                    // Stays true throughout; every mismatch below returns false early, so reaching
                    // the end means all fields matched.
                    boolean equal = true;
                    StudentGoodsV1OperationCard another = (StudentGoodsV1OperationCard)other;
                    // Null-safe comparison: two nulls count as equal, null against a non-null
                    // value counts as unequal, otherwise String.equals decides.
                    if(this.pic != null? !this.pic.equals(another.pic) : another.pic != null) {
                        return false;
                    } else {
                        if(this.jumpUrl != null? !this.jumpUrl.equals(another.jumpUrl) : another.jumpUrl != null) {
                            return false;
                        }
                    }

                    return equal;
                }
            }
        }

        /**
         * Uses exactly the fields equals uses, with null contributing 0, so equal cards always
         * hash alike. Example: pic null and jumpUrl "a" give 0*31+0 = 0, then 0*31+97 = 97.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + (this.pic == null ? 0 : this.pic.hashCode());
            ret_1 = ret_1 * 31 + (this.jumpUrl == null ? 0 : this.jumpUrl.hashCode());
            return ret_1;
        }

        /**
         * Object.clone makes a shallow field-by-field copy; because the class implements Cloneable
         * it does not throw here, and the copied Strings are immutable, so the copy is
         * independent.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Describes one course on the page: template and type numbers, names, a start time, a
     * sale-page link and four optional nested records for price, labels, sale progress and
     * pictures.
     */
    @RpcKeep
    public final static class StudentGoodsV1CourseCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Ints and longs in this class default to 0 and are never null, so equals compares them
         * with != and hashCode adds them directly.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("card_template")
        public int cardTemplate = 0;
        @RpcFieldTag(Wb = 2)
        @SerializedName("course_type_name")
        public String courseTypeName;
        @RpcFieldTag(Wb = 3)
        @SerializedName("course_name")
        public String courseName;
        @RpcFieldTag(Wb = 4)
        @SerializedName("course_package_type")
        public int coursePackageType = 0;
        @RpcFieldTag(Wb = 5)
        @SerializedName("class_start_time")
        public long classStartTime = 0;
        /**
         * The four nested records start as null and may stay null; equals and hashCode below treat
         * a null record as matching only another null and as contributing 0.
         */
        @RpcFieldTag(Wb = 6)
        @SerializedName("price_info")
        public Pb_StudentGoodsV1GetHomePage.StudentGoodsV1CoursePriceInfo priceInfo = null;
        @RpcFieldTag(Wb = 7)
        @SerializedName("label_info")
        public Pb_StudentGoodsV1GetHomePage.StudentGoodsV1CourseLabelInfo labelInfo = null;
        @RpcFieldTag(Wb = 8)
        @SerializedName("sale_info")
        public Pb_StudentGoodsV1GetHomePage.StudentGoodsV1CourseSaleInfo saleInfo = null;
        @RpcFieldTag(Wb = 9)
        @SerializedName("pic_info")
        public Pb_StudentGoodsV1GetHomePage.StudentGoodsV1CourseCardPicInfo picInfo = null;
        @RpcFieldTag(Wb = 10)
        @SerializedName("sale_page_url")
        public String salePageUrl;

        /**
         * Leaves the ints and long at 0 and every String and nested record at null.
         */
        public StudentGoodsV1CourseCard() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1CourseCard)) {
                    return super.equals(other);
                } else {
                    boolean ret = true;
                    StudentGoodsV1CourseCard another = (StudentGoodsV1CourseCard)other;
                    // Fields are compared in declaration order and the first mismatch returns
                    // false, so later fields are not examined once an earlier one differs.
                    if(this.cardTemplate != another.cardTemplate) {
                        return false;
                    } else {
                        if(this.courseTypeName != null? !this.courseTypeName.equals(another.courseTypeName) : another.courseTypeName != null) {
                            return false;
                        } else {
                            if(this.courseName != null? !this.courseName.equals(another.courseName) : another.courseName != null) {
                                return false;
                            } else if(this.coursePackageType != another.coursePackageType) {
                                return false;
                            } else if(this.classStartTime != another.classStartTime) {
                                return false;
                            } else {
                                // Nested records are compared through their own equals, making
                                // this a deep comparison down to each price, label, sale and
                                // picture field.
                                if(this.priceInfo != null? !this.priceInfo.equals(another.priceInfo) : another.priceInfo != null) {
                                    return false;
                                } else {
                                    if(this.labelInfo != null? !this.labelInfo.equals(another.labelInfo) : another.labelInfo != null) {
                                        return false;
                                    } else {
                                        if(this.saleInfo != null? !this.saleInfo.equals(another.saleInfo) : another.saleInfo != null) {
                                            return false;
                                        } else {
                                            if(this.picInfo != null? !this.picInfo.equals(another.picInfo) : another.picInfo != null) {
                                                return false;
                                            } else {
                                                if(this.salePageUrl != null? !this.salePageUrl.equals(another.salePageUrl) : another.salePageUrl != null) {
                                                    return false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return ret;
                }
            }
        }

        /**
         * Each field's weight is 31 raised to the number of fields after it, so cardTemplate is
         * multiplied by 31^9; int arithmetic wraps silently on overflow, which is harmless for a
         * hash.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.cardTemplate;
            ret_1 = ret_1 * 31 + (this.courseTypeName == null ? 0 : this.courseTypeName.hashCode());
            ret_1 = ret_1 * 31 + (this.courseName == null ? 0 : this.courseName.hashCode());
            ret_1 = ret_1 * 31 + this.coursePackageType;
            // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half.
            // Example: 0x1_0000_0002 XOR 0x1 = 0x1_0000_0003, whose int cast is 3.
            ret_1 = ret_1 * 31 + (int)(this.classStartTime ^ this.classStartTime >>> 32);
            // Delegates to each nested record's hashCode, which uses the same fields as its
            // equals, keeping this hash consistent with the deep equals above.
            ret_1 = ret_1 * 31 + (this.priceInfo == null? 0 : this.priceInfo.hashCode());
            ret_1 = ret_1 * 31 + (this.labelInfo == null? 0 : this.labelInfo.hashCode());
            ret_1 = ret_1 * 31 + (this.saleInfo == null? 0 : this.saleInfo.hashCode());
            ret_1 = ret_1 * 31 + (this.picInfo == null? 0 : this.picInfo.hashCode());
            ret_1 = ret_1 * 31 + (this.salePageUrl == null ? 0 : this.salePageUrl.hashCode());
            return ret_1;
        }

        /**
         * Shallow copy: the clone shares the same price, label, sale and picture objects with the
         * original, so changing a field inside one of them shows through both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Wraps the common popup record with an int flag field; nothing here enforces any link between
     * the flag and whether popupInfo is set.
     */
    @RpcKeep
    public final static class StudentGoodsV1PopupInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("show_popup_info")
        public int showPopupInfo = 0;
        /**
         * Its type comes from Pb_StudentCommon, so the equality and hash of this wrapper rely on
         * that class's own equals and hashCode.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("popup_info")
        public Pb_StudentCommon.PopupInfo popupInfo = null;

        public StudentGoodsV1PopupInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1PopupInfo)) {
                    return super.equals(other);
                } else {
                    boolean ret = true;
                    StudentGoodsV1PopupInfo another = (StudentGoodsV1PopupInfo)other;
                    // The int flag is checked first; the popup record is compared only when the
                    // flags match.
                    if(this.showPopupInfo != another.showPopupInfo) {
                        return false;
                    } else {
                        // Null-safe: two missing popup records are equal; otherwise the common
                        // class's equals decides.
                        if(this.popupInfo != null? !this.popupInfo.equals(another.popupInfo) : another.popupInfo != null) {
                            return false;
                        }
                    }

                    return ret;
                }
            }
        }

        /**
         * Example: showPopupInfo 1 with a null popupInfo gives 0*31+1 = 1, then 1*31+0 = 31.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.showPopupInfo;
            ret_1 = ret_1 * 31 + (this.popupInfo == null? 0 : this.popupInfo.hashCode());
            return ret_1;
        }

        /**
         * Shallow copy; the clone and the original share one Pb_StudentCommon.PopupInfo object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds two numbers only, both primitives, so no field can be null and equality reduces to two
     * value checks.
     */
    @RpcKeep
    public final static class FreeCourseSaleTermInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 提供商品类型
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("course_package_type")
        public int coursePackageType = 0;
        /**
         * 售期字段
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("sale_term")
        public long saleTerm = 0L;

        /**
         * Both numbers start at 0.
         */
        public FreeCourseSaleTermInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof FreeCourseSaleTermInfo)) {
                    return super.equals(other);
                } else {
                    boolean equal = true;
                    FreeCourseSaleTermInfo another = (FreeCourseSaleTermInfo)other;
                    // Compares the int first and the long second, returning false at the first
                    // difference.
                    if(this.coursePackageType != another.coursePackageType) {
                        return false;
                    } else {
                        if(this.saleTerm != another.saleTerm) {
                            return false;
                        }
                    }

                    return equal;
                }
            }
        }

        /**
         * Example: coursePackageType 2 and saleTerm 5 give 0*31+2 = 2, then 2*31 + (int)(5 ^ 0) =
         * 62+5 = 67.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.coursePackageType;
            ret_1 = ret_1 * 31 + (int)(this.saleTerm ^ this.saleTerm >>> 32);
            return ret_1;
        }

        /**
         * Both fields are primitives, so this shallow copy is fully independent of the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds a single nullable String.
     */
    @RpcKeep
    public final static class StudentGoodsV1CourseCardPicInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 课程卡片背景图
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("card_bg_pic")
        public String cardBgPic;

        /**
         * cardBgPic starts as null.
         */
        public StudentGoodsV1CourseCardPicInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1CourseCardPicInfo)) {
                    return super.equals(other);
                } else {
                    boolean equal = true;
                    StudentGoodsV1CourseCardPicInfo another = (StudentGoodsV1CourseCardPicInfo)other;
                    // Null-safe: two nulls are equal, one null makes them unequal.
                    if(this.cardBgPic != null? !this.cardBgPic.equals(another.cardBgPic) : another.cardBgPic != null) {
                        return false;
                    }

                    return equal;
                }
            }
        }

        /**
         * With one field the seed 0 times 31 vanishes, so the hash is just cardBgPic.hashCode(),
         * or 0 when it is null.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + (this.cardBgPic == null ? 0 : this.cardBgPic.hashCode());
            return ret_1;
        }

        /**
         * The only field is an immutable String, so the copy is independent.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Three int fields, all defaulting to 0; the class itself does not check that soldStock stays
     * within totalStock or that any value is non-negative.
     */
    @RpcKeep
    public final static class StudentGoodsV1CourseSaleInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 是否展示销售进度
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("show_sale_progress")
        public int showSaleProgress = 0;
        /**
         * No SerializedName on the class's own int fields is missing; each maps to its snake_case
         * JSON name.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("total_stock")
        public int totalStock = 0;
        @RpcFieldTag(Wb = 3)
        @SerializedName("sold_stock")
        public int soldStock = 0;

        /**
         * All three counters start at 0.
         */
        public StudentGoodsV1CourseSaleInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1CourseSaleInfo)) {
                    return super.equals(other);
                } else {
                    boolean ret = true;
                    StudentGoodsV1CourseSaleInfo another = (StudentGoodsV1CourseSaleInfo)other;
                    // Pure primitive comparison chain; the first differing counter returns false.
                    if(this.showSaleProgress != another.showSaleProgress) {
                        return false;
                    } else if(this.totalStock != another.totalStock) {
                        return false;
                    } else if(this.soldStock != another.soldStock) {
                        return false;
                    }

                    return ret;
                }
            }
        }

        /**
         * Example: showSaleProgress 1, totalStock 100, soldStock 40 give 1, then 1*31+100 = 131,
         * then 131*31+40 = 4101.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.showSaleProgress;
            ret_1 = ret_1 * 31 + this.totalStock;
            ret_1 = ret_1 * 31 + this.soldStock;
            return ret_1;
        }

        /**
         * All fields are primitives, so the copy shares nothing with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Pairs two int show fields with the text they govern; the flags and strings are independent
     * fields, and nothing here ties a flag to its text being present.
     */
    @RpcKeep
    public final static class StudentGoodsV1CourseLabelInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 展示课程特色字段
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("show_course_feature")
        public int showCourseFeature = 0;
        /**
         * 课程特色文案
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("course_feature")
        public String courseFeature;
        /**
         * 课程特色文案颜色
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("course_feature_color")
        public String courseFeatureColor;
        /**
         * 展示运营标签字段
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("show_operation_label")
        public int showOperationLabel = 0;
        /**
         * 运营标签
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("operation_label")
        public String operationLabel;

        /**
         * Both int flags start at 0 and the three Strings at null.
         */
        public StudentGoodsV1CourseLabelInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1CourseLabelInfo)) {
                    return super.equals(other);
                } else {
                    boolean equal = true;
                    StudentGoodsV1CourseLabelInfo another = (StudentGoodsV1CourseLabelInfo)other;
                    // Walks the fields in declaration order, using != for the int flags and
                    // null-safe String.equals for the texts.
                    if(this.showCourseFeature != another.showCourseFeature) {
                        return false;
                    } else {
                        if(this.courseFeature != null? !this.courseFeature.equals(another.courseFeature) : another.courseFeature != null) {
                            return false;
                        } else {
                            // The colour text is compared as an ordinary String, so values
                            // differing only in letter case count as unequal.
                            if(this.courseFeatureColor != null? !this.courseFeatureColor.equals(another.courseFeatureColor) : another.courseFeatureColor != null) {
                                return false;
                            } else if(this.showOperationLabel != another.showOperationLabel) {
                                return false;
                            } else {
                                if(this.operationLabel != null? !this.operationLabel.equals(another.operationLabel) : another.operationLabel != null) {
                                    return false;
                                }
                            }
                        }
                    }

                    return equal;
                }
            }
        }

        /**
         * Hashes the same five fields equals compares, with null Strings contributing 0.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.showCourseFeature;
            ret_1 = ret_1 * 31 + (this.courseFeature == null ? 0 : this.courseFeature.hashCode());
            ret_1 = ret_1 * 31 + (this.courseFeatureColor == null ? 0 : this.courseFeatureColor.hashCode());
            ret_1 = ret_1 * 31 + this.showOperationLabel;
            ret_1 = ret_1 * 31 + (this.operationLabel == null ? 0 : this.operationLabel.hashCode());
            return ret_1;
        }

        /**
         * Shallow copy of ints and immutable Strings, so the clone is independent.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Groups two int prices with their int show fields and two optional description Strings; no
     * unit or range is enforced by the class.
     */
    @RpcKeep
    public final static class StudentGoodsV1CoursePriceInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The ints default to 0 and the two description Strings to null.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("show_origin_price")
        public int showOriginPrice = 0;
        @RpcFieldTag(Wb = 2)
        @SerializedName("origin_price")
        public int originPrice = 0;
        @RpcFieldTag(Wb = 3)
        @SerializedName("show_origin_price_custom_desc")
        public int showOriginPriceCustomDesc = 0;
        @RpcFieldTag(Wb = 4)
        @SerializedName("origin_price_custom_desc")
        public String originPriceCustomDesc;
        @RpcFieldTag(Wb = 5)
        @SerializedName("show_current_price")
        public int showCurrentPrice = 0;
        @RpcFieldTag(Wb = 6)
        @SerializedName("current_price")
        public int currentPrice = 0;
        @RpcFieldTag(Wb = 7)
        @SerializedName("current_price_custom_desc")
        public String currentPriceCustomDesc;

        /**
         * Every field starts at its default.
         */
        public StudentGoodsV1CoursePriceInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1CoursePriceInfo)) {
                    return super.equals(other);
                } else {
                    boolean ret = true;
                    StudentGoodsV1CoursePriceInfo another = (StudentGoodsV1CoursePriceInfo)other;
                    // The first three checks are plain int comparisons; only the description
                    // Strings need the null-safe form.
                    if(this.showOriginPrice != another.showOriginPrice) {
                        return false;
                    } else if(this.originPrice != another.originPrice) {
                        return false;
                    } else if(this.showOriginPriceCustomDesc != another.showOriginPriceCustomDesc) {
                        return false;
                    } else {
                        // A missing description equals only another missing one; an empty String
                        // and null count as different.
                        if(this.originPriceCustomDesc != null? !this.originPriceCustomDesc.equals(another.originPriceCustomDesc) : another.originPriceCustomDesc != null) {
                            return false;
                        } else if(this.showCurrentPrice != another.showCurrentPrice) {
                            return false;
                        } else if(this.currentPrice != another.currentPrice) {
                            return false;
                        } else {
                            if(this.currentPriceCustomDesc != null? !this.currentPriceCustomDesc.equals(another.currentPriceCustomDesc) : another.currentPriceCustomDesc != null) {
                                return false;
                            }
                        }
                    }

                    return ret;
                }
            }
        }

        /**
         * Seven fields each multiply the running value by 31, so showOriginPrice ends up weighted
         * by 31^6 with silent int wraparound.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.showOriginPrice;
            ret_1 = ret_1 * 31 + this.originPrice;
            ret_1 = ret_1 * 31 + this.showOriginPriceCustomDesc;
            ret_1 = ret_1 * 31 + (this.originPriceCustomDesc == null ? 0 : this.originPriceCustomDesc.hashCode());
            ret_1 = ret_1 * 31 + this.showCurrentPrice;
            ret_1 = ret_1 * 31 + this.currentPrice;
            ret_1 = ret_1 * 31 + (this.currentPriceCustomDesc == null ? 0 : this.currentPriceCustomDesc.hashCode());
            return ret_1;
        }

        /**
         * Ints and immutable Strings only, so the copy is independent.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The page payload: an int status, three lists of banners, course cards and operation cards,
     * plus single popup and trial-sale records.
     */
    @RpcKeep
    public final static class StudentGoodsV1GetHomePage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Has no SerializedName, so Gson uses the Java name "status"; it defaults to 0.
         */
        @RpcFieldTag(Wb = 1)
        public int status = 0;
        /**
         * The REPEATED value on Wc marks the list fields; the lists themselves start as null, not
         * empty, so readers must handle a null list.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("banner_list")
        public List<Pb_StudentCommon.BannerInfo> bannerList;
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("course_card_list")
        public List<StudentGoodsV1CourseCard> courseCardList;
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("operation_card_list")
        public List<StudentGoodsV1OperationCard> operationCardList;
        /**
         * Both single records start as null when absent.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("popup_info")
        public StudentGoodsV1PopupInfo popupInfo = null;
        @RpcFieldTag(Wb = 6)
        @SerializedName("trial_sale_info")
        public FreeCourseSaleTermInfo trialSaleInfo = null;

        public StudentGoodsV1GetHomePage() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1GetHomePage)) {
                    return super.equals(other);
                } else {
                    boolean ret = true;
                    StudentGoodsV1GetHomePage another = (StudentGoodsV1GetHomePage)other;
                    if(this.status != another.status) {
                        return false;
                    } else {
                        // List.equals requires the same size and pairwise-equal elements in the
                        // same order, so reordering banners or cards makes two payloads unequal,
                        // and a null list differs from an empty one.
                        if(this.bannerList != null? !this.bannerList.equals(another.bannerList) : another.bannerList != null) {
                            return false;
                        } else {
                            // Course cards compare through their deep equals, so any differing
                            // price, label, sale or picture field inside any card fails this
                            // check.
                            if(this.courseCardList != null? !this.courseCardList.equals(another.courseCardList) : another.courseCardList != null) {
                                return false;
                            } else if(this.operationCardList != null? !this.operationCardList.equals(another.operationCardList) : another.operationCardList != null) {
                                return false;
                            } else {
                                if(this.popupInfo != null? !this.popupInfo.equals(another.popupInfo) : another.popupInfo != null) {
                                    return false;
                                } else {
                                    if(this.trialSaleInfo != null? !this.trialSaleInfo.equals(another.trialSaleInfo) : another.trialSaleInfo != null) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }

                    return ret;
                }
            }
        }

        /**
         * List.hashCode combines its elements in order with the same 31-based scheme, so this hash
         * follows the order-sensitive equals; a null list contributes 0, while an empty list
         * contributes 1.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.status;
            ret_1 = ret_1 * 31 + (this.bannerList == null ? 0 : this.bannerList.hashCode());
            ret_1 = ret_1 * 31 + (this.courseCardList == null ? 0 : this.courseCardList.hashCode());
            ret_1 = ret_1 * 31 + (this.operationCardList == null ? 0 : this.operationCardList.hashCode());
            ret_1 = ret_1 * 31 + (this.popupInfo == null? 0 : this.popupInfo.hashCode());
            ret_1 = ret_1 * 31 + (this.trialSaleInfo == null? 0 : this.trialSaleInfo.hashCode());
            return ret_1;
        }

        /**
         * Shallow copy: the clone shares the very same List objects, so adding or removing a card
         * through the clone also changes the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Top-level reply: an error number and tip text alongside a long ts and the page payload in
     * data.
     */
    @RpcKeep
    public final static class StudentGoodsV1GetHomePageResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Defaults to 0 and maps to "err_no" in JSON.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo = 0;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        /**
         * Has no SerializedName, so Gson uses "ts"; it defaults to 0.
         */
        @RpcFieldTag(Wb = 3)
        public long ts = 0L;
        /**
         * Also lacks a SerializedName, so it maps to "data"; it starts as null.
         */
        @RpcFieldTag(Wb = 4)
        public Pb_StudentGoodsV1GetHomePage.StudentGoodsV1GetHomePage data = null;

        public StudentGoodsV1GetHomePageResponse() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1GetHomePageResponse)) {
                    return super.equals(other);
                } else {
                    boolean ret = true;
                    StudentGoodsV1GetHomePageResponse another = (StudentGoodsV1GetHomePageResponse)other;
                    // Compares errNo, errTips and ts before the payload, so the deep payload
                    // comparison runs only when those already match.
                    if(this.errNo != another.errNo) {
                        return false;
                    } else {
                        if(this.errTips != null? !this.errTips.equals(another.errTips) : another.errTips != null) {
                            return false;
                        } else if(this.ts != another.ts) {
                            return false;
                        } else {
                            // The payload comparison recurses through every list and nested record
                            // of the page.
                            if(this.data != null? !this.data.equals(another.data) : another.data != null) {
                                return false;
                            }
                        }
                    }

                    return ret;
                }
            }
        }

        /**
         * ts is folded to 32 bits by XOR-ing its high half into its low half, as classStartTime is
         * in the course card.
         */
        public int hashCode() {
            int ret = 0;
            int ret_1 = ret * 31 + this.errNo;
            ret_1 = ret_1 * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            ret_1 = ret_1 * 31 + (int)(this.ts ^ this.ts >>> 32);
            ret_1 = ret_1 * 31 + (this.data == null? 0 : this.data.hashCode());
            return ret_1;
        }

        /**
         * Shallow copy; the clone shares the same payload object, including all its lists and
         * cards.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Declares no fields, so the request carries no parameters of its own.
     */
    @RpcKeep
    public final static class StudentGoodsV1GetHomePageRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Nothing to initialise, as the class has no fields.
         */
        public StudentGoodsV1GetHomePageRequest() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (!(other instanceof StudentGoodsV1GetHomePageRequest)) {
                    return super.equals(other);
                } else {
                    StudentGoodsV1GetHomePageRequest another = (StudentGoodsV1GetHomePageRequest)other;
                    // With no fields to compare, every instance equals every other instance of
                    // this class.
                    return true;
                }
            }
        }

        /**
         * Always 0, which matches equals treating all instances as equal.
         */
        public int hashCode() {
            int ret = 0;
            return ret;
        }

        /**
         * With no fields, the copy is just another empty instance, equal to the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
