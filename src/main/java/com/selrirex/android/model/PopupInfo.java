/*
 * Holds popup display data: six optional strings for title, subtitle, jump URL, background
 * picture, source and button description, plus an int show value. Gson maps the multi-word fields
 * to snake_case keys such as sub_title and jump_url. equals and hashCode both start with show and
 * then walk the six strings in declaration order, each skipping a string only when it is null, so
 * the two stay consistent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class PopupInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("jump_url")
    public String jumpUrl;
    @SerializedName("bg_pic")
    public String bgPic;
    public String source;
    @SerializedName("button_desc")
    public String buttonDesc;
    /**
     * Compared and hashed as a plain int; equals checks it before any string.
     */
    public int show;

    private static Class fieldTypeClassRef = FieldType.class;

    public PopupInfo() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PopupInfo) {
            return this.equals((PopupInfo) that);
        }
        return false;
    }

    /**
     * Checks show first, then title, subTitle, jumpUrl, bgPic, source and buttonDesc; the first
     * mismatch returns false, so later fields are not examined.
     */
    public boolean equals(PopupInfo that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        if (this.show != that.show) {
            return false;
        }

        // For each string, both null counts as a match, exactly one null as a mismatch, and
        // otherwise String.equals decides, so case matters and an empty string differs from null.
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

        boolean this_present_subTitle = this.isSetSubTitle();
        boolean that_present_subTitle = that.isSetSubTitle();
        if (this_present_subTitle || that_present_subTitle) {
            if (!this_present_subTitle || !that_present_subTitle) {
                return false;
            }
            if (!this.subTitle.equals(that.subTitle)) {
                return false;
            }
        }

        boolean this_present_jumpUrl = this.isSetJumpUrl();
        boolean that_present_jumpUrl = that.isSetJumpUrl();
        if (this_present_jumpUrl || that_present_jumpUrl) {
            if (!this_present_jumpUrl || !that_present_jumpUrl) {
                return false;
            }
            if (!this.jumpUrl.equals(that.jumpUrl)) {
                return false;
            }
        }

        boolean this_present_bgPic = this.isSetBgPic();
        boolean that_present_bgPic = that.isSetBgPic();
        if (this_present_bgPic || that_present_bgPic) {
            if (!this_present_bgPic || !that_present_bgPic) {
                return false;
            }
            if (!this.bgPic.equals(that.bgPic)) {
                return false;
            }
        }

        boolean this_present_source = this.isSetSource();
        boolean that_present_source = that.isSetSource();
        if (this_present_source || that_present_source) {
            if (!this_present_source || !that_present_source) {
                return false;
            }
            if (!this.source.equals(that.source)) {
                return false;
            }
        }

        boolean this_present_buttonDesc = this.isSetButtonDesc();
        boolean that_present_buttonDesc = that.isSetButtonDesc();
        if (this_present_buttonDesc || that_present_buttonDesc) {
            if (!this_present_buttonDesc || !that_present_buttonDesc) {
                return false;
            }
            if (!this.buttonDesc.equals(that.buttonDesc)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds show in directly, giving 8191+show after the first step; for
        // show=1 that is 8192.
        int result = 1;

        result = result * 8191 + show;

        // Each string then multiplies by 8191, adds 131071 if set or 524287 if null, and adds its
        // own hash when set; int overflow wraps silently over the seven steps.
        result = result * 8191 + ((isSetTitle()) ? 131071 : 524287);
        if (isSetTitle()) {
            result = result * 8191 + title.hashCode();
        }

        result = result * 8191 + ((isSetSubTitle()) ? 131071 : 524287);
        if (isSetSubTitle()) {
            result = result * 8191 + subTitle.hashCode();
        }

        result = result * 8191 + ((isSetJumpUrl()) ? 131071 : 524287);
        if (isSetJumpUrl()) {
            result = result * 8191 + jumpUrl.hashCode();
        }

        result = result * 8191 + ((isSetBgPic()) ? 131071 : 524287);
        if (isSetBgPic()) {
            result = result * 8191 + bgPic.hashCode();
        }

        result = result * 8191 + ((isSetSource()) ? 131071 : 524287);
        if (isSetSource()) {
            result = result * 8191 + source.hashCode();
        }

        // buttonDesc is the last field folded in; any field hashed here must also be compared in
        // equals, or popups that equals calls equal could hash differently.
        result = result * 8191 + ((isSetButtonDesc()) ? 131071 : 524287);
        if (isSetButtonDesc()) {
            result = result * 8191 + buttonDesc.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field title is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTitle() {
        // Set means non-null; an empty title is set.
        return this.title != null;
    }

    /**
     * Returns true if field subTitle is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSubTitle() {
        return this.subTitle != null;
    }

    /**
     * Returns true if field jumpUrl is set (has been assigned a value) and false otherwise
     */
    public boolean isSetJumpUrl() {
        // jumpUrl is treated like the other strings: any non-null value counts as set, whatever
        // text it holds.
        return this.jumpUrl != null;
    }

    /**
     * Returns true if field bgPic is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBgPic() {
        return this.bgPic != null;
    }

    /**
     * Returns true if field source is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSource() {
        return this.source != null;
    }

    /**
     * Returns true if field buttonDesc is set (has been assigned a value) and false otherwise
     */
    public boolean isSetButtonDesc() {
        return this.buttonDesc != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
