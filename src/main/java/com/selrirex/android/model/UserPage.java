/*
 * Describes a user page made of an optional Banner and six optional lists of Feature, each bound
 * by Gson to its own snake_case JSON key. Every field is an object reference, so equals and
 * hashCode treat each one the same way. Null is its own state and equals only null. A non-null
 * value is compared with Banner.equals or List.equals. Because the lists go through List.equals,
 * element order and each Feature's equals decide whether two pages match.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserPage implements Serializable {
    public Banner banner;
    /**
     * The six lists share the Feature element type. Which list an item sits in still matters,
     * because equals compares each list only with the same-named list on the other page.
     */
    @SerializedName("mot_feature_list")
    public List<Feature> motFeatureList;
    @SerializedName("mall_feature_list")
    public List<Feature> mallFeatureList;
    @SerializedName("marketing_feature_list")
    public List<Feature> marketingFeatureList;
    @SerializedName("course_feature_list")
    public List<Feature> courseFeatureList;
    @SerializedName("order_feature_list")
    public List<Feature> orderFeatureList;
    @SerializedName("basic_feature_list")
    public List<Feature> basicFeatureList;

    public UserPage() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserPage)
            return this.equals((UserPage)that);
        return false;
    }

    /**
     * Checks the seven fields in declaration order and returns at the first mismatch; when all
     * seven are null on both sides it returns true.
     */
    public boolean equals(UserPage that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_banner = true && this.isSetBanner();
        boolean that_present_banner = true && that.isSetBanner();
        // Example: a page with a banner and a page without one fail here, before any list is
        // examined.
        if (this_present_banner || that_present_banner) {
            if (!(this_present_banner && that_present_banner))
                return false;
            if (!this.banner.equals(that.banner))
                return false;
        }

        boolean this_present_motFeatureList = true && this.isSetMotFeatureList();
        boolean that_present_motFeatureList = true && that.isSetMotFeatureList();
        // An empty motFeatureList is set, unlike a null one, so an empty list against null returns
        // false; the same holds for the five lists below.
        if (this_present_motFeatureList || that_present_motFeatureList) {
            if (!(this_present_motFeatureList && that_present_motFeatureList))
                return false;
            if (!this.motFeatureList.equals(that.motFeatureList))
                return false;
        }

        boolean this_present_mallFeatureList = true && this.isSetMallFeatureList();
        boolean that_present_mallFeatureList = true && that.isSetMallFeatureList();
        if (this_present_mallFeatureList || that_present_mallFeatureList) {
            if (!(this_present_mallFeatureList && that_present_mallFeatureList))
                return false;
            if (!this.mallFeatureList.equals(that.mallFeatureList))
                return false;
        }

        boolean this_present_marketingFeatureList = true && this.isSetMarketingFeatureList();
        boolean that_present_marketingFeatureList = true && that.isSetMarketingFeatureList();
        if (this_present_marketingFeatureList || that_present_marketingFeatureList) {
            if (!(this_present_marketingFeatureList && that_present_marketingFeatureList))
                return false;
            if (!this.marketingFeatureList.equals(that.marketingFeatureList))
                return false;
        }

        boolean this_present_courseFeatureList = true && this.isSetCourseFeatureList();
        boolean that_present_courseFeatureList = true && that.isSetCourseFeatureList();
        if (this_present_courseFeatureList || that_present_courseFeatureList) {
            if (!(this_present_courseFeatureList && that_present_courseFeatureList))
                return false;
            if (!this.courseFeatureList.equals(that.courseFeatureList))
                return false;
        }

        boolean this_present_orderFeatureList = true && this.isSetOrderFeatureList();
        boolean that_present_orderFeatureList = true && that.isSetOrderFeatureList();
        if (this_present_orderFeatureList || that_present_orderFeatureList) {
            if (!(this_present_orderFeatureList && that_present_orderFeatureList))
                return false;
            if (!this.orderFeatureList.equals(that.orderFeatureList))
                return false;
        }

        boolean this_present_basicFeatureList = true && this.isSetBasicFeatureList();
        boolean that_present_basicFeatureList = true && that.isSetBasicFeatureList();
        if (this_present_basicFeatureList || that_present_basicFeatureList) {
            if (!(this_present_basicFeatureList && that_present_basicFeatureList))
                return false;
            if (!this.basicFeatureList.equals(that.basicFeatureList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Adds a set or null marker for each of the seven fields and, when a field is set, that
        // field's own hash, so moving the same list from one field to another changes the result.
        // With everything null the banner step gives 1 * 8191 + 524287 = 532478, and the same step
        // repeats six more times with int wraparound.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetBanner()) ? 131071 : 524287);
        if (isSetBanner())
            hashCode = hashCode * 8191 + banner.hashCode();

        hashCode = hashCode * 8191 + ((isSetMotFeatureList()) ? 131071 : 524287);
        if (isSetMotFeatureList())
            hashCode = hashCode * 8191 + motFeatureList.hashCode();

        hashCode = hashCode * 8191 + ((isSetMallFeatureList()) ? 131071 : 524287);
        if (isSetMallFeatureList())
            hashCode = hashCode * 8191 + mallFeatureList.hashCode();

        hashCode = hashCode * 8191 + ((isSetMarketingFeatureList()) ? 131071 : 524287);
        if (isSetMarketingFeatureList())
            hashCode = hashCode * 8191 + marketingFeatureList.hashCode();

        hashCode = hashCode * 8191 + ((isSetCourseFeatureList()) ? 131071 : 524287);
        if (isSetCourseFeatureList())
            hashCode = hashCode * 8191 + courseFeatureList.hashCode();

        hashCode = hashCode * 8191 + ((isSetOrderFeatureList()) ? 131071 : 524287);
        if (isSetOrderFeatureList())
            hashCode = hashCode * 8191 + orderFeatureList.hashCode();

        hashCode = hashCode * 8191 + ((isSetBasicFeatureList()) ? 131071 : 524287);
        if (isSetBasicFeatureList())
            hashCode = hashCode * 8191 + basicFeatureList.hashCode();

        return hashCode;
    }

    /**
     * Each presence check is a plain null test; empty lists are not treated as absent.
     */
    public boolean isSetBanner() {
        return this.banner != null;
    }

    public boolean isSetMotFeatureList() {
        return this.motFeatureList != null;
    }

    public boolean isSetMallFeatureList() {
        return this.mallFeatureList != null;
    }

    public boolean isSetMarketingFeatureList() {
        return this.marketingFeatureList != null;
    }

    public boolean isSetCourseFeatureList() {
        return this.courseFeatureList != null;
    }

    public boolean isSetOrderFeatureList() {
        return this.orderFeatureList != null;
    }

    public boolean isSetBasicFeatureList() {
        return this.basicFeatureList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
