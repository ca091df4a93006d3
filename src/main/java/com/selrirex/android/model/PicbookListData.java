/*
 * Carries a total count and a list of StudentPicbookV1Summary items, read from total_count and
 * summary_list, with equality and hashing over both fields.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
@RpcKeep
public class PicbookListData implements Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("summary_list")
    public List<StudentPicbookV1Summary> summaryList;

    private static Class fieldTypeClassRef = FieldType.class;

    public PicbookListData() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PicbookListData) {
            return this.equals((PicbookListData) that);
        }
        return false;
    }

    /**
     * totalCount is compared first as an int; the list then matches when both are null or
     * List.equals holds, which compares elements in order using the summary type's own equals. A
     * null list and an empty list do not match.
     */
    public boolean equals(PicbookListData that) {
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }

        if (this.totalCount != that.totalCount) {
            return false;
        }

        boolean this_present_summaryList = this.isSetSummaryList();
        boolean that_present_summaryList = that.isSetSummaryList();
        if (this_present_summaryList || that_present_summaryList) {
            if (!this_present_summaryList || !that_present_summaryList) {
                return false;
            }
            if (!this.summaryList.equals(that.summaryList)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The count is added directly after the first multiply; the list contributes a presence
        // marker and, when set, List.hashCode, which depends on element order and each element's
        // hash.
        int result = 1;

        result = result * 8191 + totalCount;

        result = result * 8191 + ((isSetSummaryList()) ? 131071 : 524287);
        if (isSetSummaryList()) {
            result = result * 8191 + summaryList.hashCode();
        }

        return result;
    }

    /**
     * Returns true if field summaryList is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSummaryList() {
        return this.summaryList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
