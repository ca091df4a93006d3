/*
 * Holds one business-line entry, an integer id and a name, as a serializable value object. Two
 * entries are equal only when their ids match and their names are both null or equal strings, and
 * hashCode mixes the same two fields in the same order, so equal entries always hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@SuppressWarnings({"UnusedDeclaration"})
@RpcKeep
public class BizLine implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    public int biz;
    public String name;

    // Forwards to the typed overload only when the argument is a BizLine; null and every other
    // type give false.
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BizLine)
            return this.equals((BizLine) that);
        return false;
    }

    // biz is a primitive, so it is always compared. A name counts as absent only when null, and a
    // present name never matches an absent one.
    public boolean equals(BizLine that) {
        if (that == null)
            return false;

        if (this == that)
            return true;

        boolean this_present_biz = true;
        boolean that_present_biz = true;
        if (this_present_biz || that_present_biz) {
            if (!(this_present_biz && that_present_biz))
                return false;
            if (this.biz != that.biz)
                return false;
        }

        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, per field, multiplies by 8191 and adds: biz itself, then 131071 if name
        // is set or 524287 if not, then name's hash. Example: biz 2 with a null name gives 8193,
        // then 67633150. Larger values wrap in int arithmetic.
        int hashCode = 1;

        hashCode = hashCode * 8191 + biz;

        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        return hashCode;
    }

    /**
     * Returns true if field name is set (has been asigned a value) and false otherwise
     */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * {@inheritDoc}
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
