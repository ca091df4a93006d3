/*
 * Pairs an optional WelcomePage, read from the key welcome_page, with an int status, and gives
 * them value equality and a matching hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class PreloadData implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("welcome_page")
    public WelcomePage welcomePage;
    public int status;

    private static Class fieldTypeClassRef = FieldType.class;

    public PreloadData() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PreloadData) {
            return this.equals((PreloadData) that);
        }
        return false;
    }

    /**
     * The welcome page matches when both are null or WelcomePage.equals returns true; status is
     * compared after it as a plain int.
     */
    public boolean equals(PreloadData that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        boolean this_present_welcomePage = this.isSetWelcomePage();
        boolean that_present_welcomePage = that.isSetWelcomePage();
        if (this_present_welcomePage || that_present_welcomePage) {
            if (!this_present_welcomePage || !that_present_welcomePage) {
                return false;
            }
            if (!this.welcomePage.equals(that.welcomePage)) {
                return false;
            }
        }

        if (this.status != that.status) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Adds 131071 or 524287 for whether welcomePage is set, then its hashCode when set, then
        // status; with no welcome page and status 0 the result is (8191+524287)*8191 = 66562002
        // after int wrapping.
        int result = 1;

        result = result * 8191 + ((isSetWelcomePage()) ? 131071 : 524287);
        if (isSetWelcomePage()) {
            result = result * 8191 + welcomePage.hashCode();
        }

        result = result * 8191 + status;

        return result;
    }

    /**
     * Returns true if field welcomePage is set (has been assigned a value) and false otherwise
     */
    public boolean isSetWelcomePage() {
        // Only null counts as unset; a WelcomePage object with empty contents is still set.
        return this.welcomePage != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
