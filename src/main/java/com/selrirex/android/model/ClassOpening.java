/*
 * Holds one opening record read from JSON: text fields for cover, title, name and caption, an int
 * star count and a nested popup object. equals compares the fields in declared order and hashCode
 * mixes them in the same order. Both treat a null reference as unset, so two unset fields match
 * and a set field never matches an unset one. Because the two methods stay in step, equal
 * instances always produce equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ClassOpening implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("cover_uri")
    public String coverUri;
    public String title;
    public String name;
    public int stars;
    public String caption;
    @SerializedName("popup_content")
    public PopupContent popupContent;

    public ClassOpening() {
    }

    /**
     * Filters out null and other types before the typed overload does the field comparison.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof ClassOpening ? this.equals((ClassOpening) that) : false;
        }
    }

    /**
     * Identity returns true at once; otherwise each field is checked in declared order and the
     * first mismatch returns false.
     */
    public boolean equals(ClassOpening that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        }

        boolean this_present_coverUri = this.isSetCoverUri();
        boolean that_present_coverUri = that.isSetCoverUri();
        if (this_present_coverUri || that_present_coverUri) {
            if (!this_present_coverUri || !that_present_coverUri) {
                return false;
            }

            if (!this.coverUri.equals(that.coverUri)) {
                return false;
            }
        }

        boolean this_present_title = this.isSetTitle();
        boolean that_present_title = that.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!this_present_title || !that_present_title) {
                return false;
            }

            if (!this.title.equals(that.title)) {
                return false;
            }
        }

        boolean this_present_name = this.isSetName();
        boolean that_present_name = that.isSetName();
        // Same presence rule as the other string fields, written as one condition: it fails when
        // exactly one side is null, or when both are set and the strings differ.
        if ((this_present_name || that_present_name) && (!this_present_name || !that_present_name || !this.name.equals(that.name))) {
            return false;
        }

        // stars is a primitive, so it is compared directly with no presence check; a JSON value
        // left at its default and an explicit 0 look the same here.
        if (this.stars != that.stars) {
            return false;
        }

        boolean this_present_caption = this.isSetCaption();
        boolean that_present_caption = that.isSetCaption();
        if (this_present_caption || that_present_caption) {
            if (!this_present_caption || !that_present_caption) {
                return false;
            }

            if (!this.caption.equals(that.caption)) {
                return false;
            }
        }

        boolean this_present_popupContent = this.isSetPopupContent();
        boolean that_present_popupContent = that.isSetPopupContent();
        if (this_present_popupContent || that_present_popupContent) {
            if (!this_present_popupContent || !that_present_popupContent) {
                return false;
            }

            if (!this.popupContent.equals(that.popupContent)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Multiplies the running value by 8191 before adding each term, in equals' field order. Each
     * reference field adds a presence marker, then its own hash only when it is non-null. Example:
     * with coverUri null, the first step gives 1*8191+524287 = 532478.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetCoverUri() ? 131071 : 524287);
        if (this.isSetCoverUri()) {
            hashCode = hashCode * 8191 + this.coverUri.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetTitle() ? 131071 : 524287);
        if (this.isSetTitle()) {
            hashCode = hashCode * 8191 + this.title.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetName() ? 131071 : 524287);
        if (this.isSetName()) {
            hashCode = hashCode * 8191 + this.name.hashCode();
        }

        // An int is never null, so stars gets no presence marker and its value is added as is,
        // negative values included.
        hashCode = hashCode * 8191 + this.stars;
        hashCode = hashCode * 8191 + (this.isSetCaption() ? 131071 : 524287);
        if (this.isSetCaption()) {
            hashCode = hashCode * 8191 + this.caption.hashCode();
        }

        hashCode = hashCode * 8191 + (this.isSetPopupContent() ? 131071 : 524287);
        if (this.isSetPopupContent()) {
            hashCode = hashCode * 8191 + this.popupContent.hashCode();
        }

        return hashCode;
    }

    /**
     * These checks define presence as non-null, and equals and hashCode depend on them; an empty
     * string counts as present.
     */
    public boolean isSetCoverUri() {
        return this.coverUri != null;
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetCaption() {
        return this.caption != null;
    }

    public boolean isSetPopupContent() {
        return this.popupContent != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
