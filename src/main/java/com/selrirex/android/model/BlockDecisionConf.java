/*
 * Describes a response through a status code, body content, a content type and a map of extra
 * headers, each bound to a JSON key by Gson. The typed equals and hashCode walk the four fields in
 * the same order. The three reference fields use null to mean unset, and a set field never matches
 * an unset one. Instances with equal strings and equal header maps compare equal and produce the
 * same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration"})
@RpcKeep
public class BlockDecisionConf implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    // Gson reads and writes this field under the annotated key rather than the Java name, so
    // changing the annotation changes the JSON key in both directions.
    @SerializedName("statuc_code")
    public int statusCode;
    public String content;
    @SerializedName("content_type")
    public String contentType;
    @SerializedName("custom_headers")
    public Map<String, String> customHeaders;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BlockDecisionConf)
            return this.equals((BlockDecisionConf) that);
        return false;
    }

    // After the identity shortcut, statusCode is always compared because it is an int. Then
    // content, contentType and customHeaders are each checked: both null counts as a match,
    // exactly one null returns false, and otherwise the values' own equals decides.
    public boolean equals(BlockDecisionConf that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_statusCode = true;
        boolean that_present_statusCode = true;
        if (this_present_statusCode || that_present_statusCode) {
            if (!(this_present_statusCode && that_present_statusCode))
                return false;
            if (this.statusCode != that.statusCode)
                return false;
        }

        boolean this_present_content = true && this.isSetContent();
        boolean that_present_content = true && that.isSetContent();
        if (this_present_content || that_present_content) {
            if (!(this_present_content && that_present_content))
                return false;
            if (!this.content.equals(that.content))
                return false;
        }

        boolean this_present_contentType = true && this.isSetContentType();
        boolean that_present_contentType = true && that.isSetContentType();
        if (this_present_contentType || that_present_contentType) {
            if (!(this_present_contentType && that_present_contentType))
                return false;
            if (!this.contentType.equals(that.contentType))
                return false;
        }

        boolean this_present_customHeaders = true && this.isSetCustomHeaders();
        boolean that_present_customHeaders = true && that.isSetCustomHeaders();
        if (this_present_customHeaders || that_present_customHeaders) {
            if (!(this_present_customHeaders && that_present_customHeaders))
                return false;
            if (!this.customHeaders.equals(that.customHeaders))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field scales the running value by 8191 and adds either the int itself or a
        // set/unset marker (131071 or 524287) plus the value's hash. Example: statusCode 403 with
        // null content gives 8594, then 70917741. Later steps wrap in int arithmetic.
        int hashCode = 1;

        hashCode = hashCode * 8191 + statusCode;

        hashCode = hashCode * 8191 + ((isSetContent()) ? 131071 : 524287);
        if (isSetContent())
            hashCode = hashCode * 8191 + content.hashCode();

        hashCode = hashCode * 8191 + ((isSetContentType()) ? 131071 : 524287);
        if (isSetContentType())
            hashCode = hashCode * 8191 + contentType.hashCode();

        hashCode = hashCode * 8191 + ((isSetCustomHeaders()) ? 131071 : 524287);
        if (isSetCustomHeaders())
            hashCode = hashCode * 8191 + customHeaders.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field content is set (has been asigned a value) and false otherwise
     */
    public boolean isSetContent() {
        // An empty string counts as set; only null is treated as unset.
        return this.content != null;
    }

    /**
     * Returns true if field contentType is set (has been asigned a value) and false otherwise
     */
    public boolean isSetContentType() {
        return this.contentType != null;
    }

    /**
     * Returns true if field customHeaders is set (has been asigned a value) and false otherwise
     */
    public boolean isSetCustomHeaders() {
        // An empty map counts as set and differs from a null map in both equals and hashCode.
        return this.customHeaders != null;
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
