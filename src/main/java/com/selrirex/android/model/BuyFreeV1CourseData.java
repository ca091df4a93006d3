/*
 * Bundles a list of BizLine entries, age segment labels, a map from integer keys to integer lists,
 * a default segment number, a picture URL, title text and a version number. equals and hashCode
 * cover all seven fields in declaration order. The two ints are always compared, and the five
 * reference fields treat null as unset. BizLine elements are compared through
 * BizLine.equals(Object), which forwards to its typed overload, and hashed through
 * BizLine.hashCode, so list results follow BizLine's field-by-field rules.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration"})
@RpcKeep
public class BuyFreeV1CourseData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("biz_line")
    public List<BizLine> bizLine;
    @SerializedName("age_segments")
    public List<String> ageSegments;
    // Has no SerializedName, so Gson uses the Java name "status" as the key. Map equality compares
    // each value with List.equals, so the integer lists must match in content and order.
    public Map<Integer,List<Integer>> status;
    @SerializedName("default_segment")
    public int defaultSegment;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("title_content")
    public String titleContent;
    // Bound to the JSON key "version" by its Java name. Like defaultSegment, it always takes part
    // in equals and hashCode.
    public int version;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BuyFreeV1CourseData)
            return this.equals((BuyFreeV1CourseData) that);
        return false;
    }

    // After the identity shortcut, each reference field fails when exactly one side is null and
    // otherwise defers to the field's own equals. defaultSegment and version are compared as ints,
    // and the first mismatch returns false.
    public boolean equals(BuyFreeV1CourseData that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_bizLine = true && this.isSetBizLine();
        boolean that_present_bizLine = true && that.isSetBizLine();
        if (this_present_bizLine || that_present_bizLine) {
            if (!(this_present_bizLine && that_present_bizLine))
                return false;
            if (!this.bizLine.equals(that.bizLine))
                return false;
        }

        boolean this_present_ageSegments = true && this.isSetAgeSegments();
        boolean that_present_ageSegments = true && that.isSetAgeSegments();
        if (this_present_ageSegments || that_present_ageSegments) {
            if (!(this_present_ageSegments && that_present_ageSegments))
                return false;
            if (!this.ageSegments.equals(that.ageSegments))
                return false;
        }

        boolean this_present_status = true && this.isSetStatus();
        boolean that_present_status = true && that.isSetStatus();
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status))
                return false;
            if (!this.status.equals(that.status))
                return false;
        }

        boolean this_present_defaultSegment = true;
        boolean that_present_defaultSegment = true;
        if (this_present_defaultSegment || that_present_defaultSegment) {
            if (!(this_present_defaultSegment && that_present_defaultSegment))
                return false;
            if (this.defaultSegment != that.defaultSegment)
                return false;
        }

        boolean this_present_picUrl = true && this.isSetPicUrl();
        boolean that_present_picUrl = true && that.isSetPicUrl();
        if (this_present_picUrl || that_present_picUrl) {
            if (!(this_present_picUrl && that_present_picUrl))
                return false;
            if (!this.picUrl.equals(that.picUrl))
                return false;
        }

        boolean this_present_titleContent = true && this.isSetTitleContent();
        boolean that_present_titleContent = true && that.isSetTitleContent();
        if (this_present_titleContent || that_present_titleContent) {
            if (!(this_present_titleContent && that_present_titleContent))
                return false;
            if (!this.titleContent.equals(that.titleContent))
                return false;
        }

        boolean this_present_version = true;
        boolean that_present_version = true;
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version))
                return false;
            if (this.version != that.version)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The running value is scaled by 8191 per field, and the set/unset marker comes before
        // each reference field's hash. Example: a null bizLine gives 1*8191 + 524287 = 532478 in
        // the first step, and later steps wrap in int arithmetic.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetBizLine()) ? 131071 : 524287);
        if (isSetBizLine())
            hashCode = hashCode * 8191 + bizLine.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgeSegments()) ? 131071 : 524287);
        if (isSetAgeSegments())
            hashCode = hashCode * 8191 + ageSegments.hashCode();

        hashCode = hashCode * 8191 + ((isSetStatus()) ? 131071 : 524287);
        if (isSetStatus())
            hashCode = hashCode * 8191 + status.hashCode();

        hashCode = hashCode * 8191 + defaultSegment;

        hashCode = hashCode * 8191 + ((isSetPicUrl()) ? 131071 : 524287);
        if (isSetPicUrl())
            hashCode = hashCode * 8191 + picUrl.hashCode();

        hashCode = hashCode * 8191 + ((isSetTitleContent()) ? 131071 : 524287);
        if (isSetTitleContent())
            hashCode = hashCode * 8191 + titleContent.hashCode();

        hashCode = hashCode * 8191 + version;

        return hashCode;
    }

    /**
     * Returns true if field bizLine is set (has been asigned a value) and false otherwise
     */
    public boolean isSetBizLine() {
        return this.bizLine != null;
    }

    /**
     * Returns true if field ageSegments is set (has been asigned a value) and false otherwise
     */
    public boolean isSetAgeSegments() {
        return this.ageSegments != null;
    }

    /**
     * Returns true if field status is set (has been asigned a value) and false otherwise
     */
    public boolean isSetStatus() {
        // An empty map counts as set and differs from a null map in equals and hashCode.
        return this.status != null;
    }

    /**
     * Returns true if field picUrl is set (has been asigned a value) and false otherwise
     */
    public boolean isSetPicUrl() {
        return this.picUrl != null;
    }

    /**
     * Returns true if field titleContent is set (has been asigned a value) and false otherwise
     */
    public boolean isSetTitleContent() {
        // An empty title string counts as set; only null is unset.
        return this.titleContent != null;
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
