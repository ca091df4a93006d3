/*
 * Wraps a single url string as a serializable value object whose equality and hash depend only on
 * that url, with a null url treated as absent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CSPage implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String url;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CSPage)
            return this.equals((CSPage) obj);
        return false;
    }

    /**
     * Two pages are equal when both urls are null, or when both are set and String.equals holds. A
     * null url never equals a set one.
     */
    public boolean equals(CSPage csPage) {
        if (csPage == null) {
            return false;
        }
        if (this == csPage) {
            return true;
        }

        boolean this_present_url = true && this.isSetUrl();
        boolean that_present_url = true && csPage.isSetUrl();
        if (this_present_url || that_present_url) {
            if (!(this_present_url && that_present_url)) {
                return false;
            }
            if (!this.url.equals(csPage.url)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetUrl()) ? 131071 : 524287);
        if (isSetUrl())
            hashCode = hashCode * 8191 + url.hashCode();

        return hashCode;
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
