/*
 * Holds a title and a URL string as public fields, with value equality over both and a hash built
 * from the same two fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class Picbook implements Serializable {
    private static final long serialVersionUID = 0L;
    public String title;
    public String url;

    private static Class fieldTypeClassRef = FieldType.class;

    public Picbook() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Picbook) {
            return this.equals((Picbook) that);
        }
        return false;
    }

    /**
     * Compares title then url; each pair matches when both are null or both are non-null and
     * equal, and the first mismatch returns false.
     */
    public boolean equals(Picbook that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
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

        boolean this_present_url = this.isSetUrl();
        boolean that_present_url = that.isSetUrl();
        if (this_present_url || that_present_url) {
            if (!this_present_url || !that_present_url) {
                return false;
            }
            if (!this.url.equals(that.url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field multiplies by 8191, adds 131071 if set or 524287 if null, then adds its own
        // hash when set. With both null the value is (1*8191+524287)*8191+524287, which wraps past
        // the int range to 67086289.
        int result = 1;

        result = result * 8191 + ((isSetTitle()) ? 131071 : 524287);
        if (isSetTitle()) {
            result = result * 8191 + title.hashCode();
        }

        result = result * 8191 + ((isSetUrl()) ? 131071 : 524287);
        if (isSetUrl()) {
            result = result * 8191 + url.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field title is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTitle() {
        // Returns true for any non-null title, including an empty string.
        return this.title != null;
    }

    /**
     * Returns true if field url is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUrl() {
        return this.url != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
