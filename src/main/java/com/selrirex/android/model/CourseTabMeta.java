/*
 * Holds one tab entry as an int business line plus an optional name, with both fields mapped to
 * snake_case JSON keys through Gson's SerializedName. equals(Object) narrows to the typed
 * overload, which compares the int first and then the name, treating a null name as its own unset
 * state. hashCode mixes the same fields in the same order, so equal objects hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CourseTabMeta
implements Serializable {

    @SerializedName("business_line")
    public int businessLine;
    @SerializedName("business_name")
    public String businessName;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public CourseTabMeta() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CourseTabMeta ? this.equals((CourseTabMeta)other) : false;
        }
    }

    public boolean equals(CourseTabMeta that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean sameBusinessLine = this.businessLine == that.businessLine;
            if (!sameBusinessLine) {
                return false;
            } else {
                boolean thisPresent = this.isSetBusinessName();
                boolean thatPresent = that.isSetBusinessName();
                // Both names null counts as a match; if exactly one is null the objects differ,
                // whatever the other holds.
                if (!thisPresent && !thatPresent) {
                    return true;
                } else if (thisPresent && thatPresent) {
                    return this.businessName.equals(that.businessName);
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        int result = 8191 + this.businessLine;
        // Example: businessLine 2 with a null name gives 8191 + 2 = 8193, then 8193 * 8191 +
        // 524287 = 67633150. The char literal widens to int 8191, and the 131071 or 524287 marker
        // keeps an unset name apart from a set one.
        result = result * '\u1fff' + (this.isSetBusinessName() ? 131071 : 524287);
        if (this.isSetBusinessName()) {
            result = result * '\u1fff' + this.businessName.hashCode();
        }

        return result;
    }

    public boolean isSetBusinessName() {
        return this.businessName != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
