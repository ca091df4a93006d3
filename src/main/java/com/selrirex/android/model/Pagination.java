/*
 * Holds a page number and page size for Gson mapping from page_no and page_size, with equality and
 * hashing over both ints. No range check is done: zero or negative values are stored as given.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Pagination
implements Serializable, Cloneable
{
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName(value="page_no")
    public int pageNo;
    @SerializedName(value="page_size")
    public int pageSize;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Pagination) {
            return this.equals((Pagination)that);
        }
        return false;
    }

    /**
     * Both fields are primitives, so equality is two != checks with no null handling.
     */
    public boolean equals(Pagination that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        if (this.pageNo != that.pageNo) {
            return false;
        }
        if (this.pageSize != that.pageSize) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: pageNo 1 and pageSize 20 give 1 * 8191 + 1 = 8192, then 8192 * 8191 + 20 =
        // 67100692.
        int hashCode = 1;
        hashCode = hashCode * 8191 + this.pageNo;
        hashCode = hashCode * 8191 + this.pageSize;
        return hashCode;
    }

    /**
     * Both fields are primitives, so the field-by-field copy from Object.clone is a full
     * independent copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
