/*
 * Shared student message types. PaginationStruct compares by value, so two page parameters with
 * equal numbers are equal and hash alike.
 */
package com.bytedance.ey.common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Types shared by the student messages.
 */
public final class Pb_Common {

    /**
     * Page parameters of a list request: the page number (from 1) and the page size.
     */
    @RpcKeep
    public static final class PaginationStruct implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("page_no")
        public int pageNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("page_size")
        public int pageSize;

        /**
         * Any object that is not a PaginationStruct, null included, is unequal; the class is
         * final, so this check stays symmetric.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaginationStruct)) {
                return false;
            }
            PaginationStruct that = (PaginationStruct) o;
            return pageNo == that.pageNo && pageSize == that.pageSize;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, which keeps the two consistent; page 2 of size
            // 20 hashes to 2*31+20 = 82.
            return pageNo * 31 + pageSize;
        }
    }
}
