/*
 * Holds three nullable strings, title, icon and url, with value equality and hashing where null
 * means unset. equals compares title, icon, then url and stops at the first mismatch; hashCode
 * visits the same order, adding 131071 or 524287 as a presence marker and then the string hash
 * when set, so equal instances hash equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class HomePageModule implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String title;
    public String icon;
    public String url;

    public HomePageModule() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof HomePageModule)
            return this.equals((HomePageModule)that);
        return false;
    }

    /**
     * An empty string counts as set, so "" against null makes the objects unequal.
     */
    public boolean equals(HomePageModule that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_title = true && this.isSetTitle();
        boolean that_present_title = true && that.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title))
                return false;
            if (!this.title.equals(that.title))
                return false;
        }

        boolean this_present_icon = true && this.isSetIcon();
        boolean that_present_icon = true && that.isSetIcon();
        if (this_present_icon || that_present_icon) {
            if (!(this_present_icon && that_present_icon))
                return false;
            if (!this.icon.equals(that.icon))
                return false;
        }

        boolean this_present_url = true && this.isSetUrl();
        boolean that_present_url = true && that.isSetUrl();
        if (this_present_url || that_present_url) {
            if (!(this_present_url && that_present_url))
                return false;
            if (!this.url.equals(that.url))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each optional field contributes a presence marker, then its value when set
        int hashCode = 1;

        // With all three unset, title gives 1*8191+524287 = 532478, and icon gives
        // 532478*8191+524287 = 4362051585, which wraps to 67084289 in int arithmetic.
        hashCode = hashCode * 8191 + (isSetTitle() ? 131071 : 524287);
        if (isSetTitle())
            hashCode = hashCode * 8191 + title.hashCode();

        hashCode = hashCode * 8191 + (isSetIcon() ? 131071 : 524287);
        if (isSetIcon())
            hashCode = hashCode * 8191 + icon.hashCode();

        hashCode = hashCode * 8191 + (isSetUrl() ? 131071 : 524287);
        if (isSetUrl())
            hashCode = hashCode * 8191 + url.hashCode();

        return hashCode;
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    public boolean isSetIcon() {
        return this.icon != null;
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
