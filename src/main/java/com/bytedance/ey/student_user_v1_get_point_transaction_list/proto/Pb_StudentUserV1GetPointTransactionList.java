/*
 * Holds the data types for a paged query of point transactions: a request with a transaction type
 * and a pagination struct, one transaction record, a list wrapper with a total count and the
 * records, and a response envelope with an error number, error tips, a timestamp and the list
 * wrapper as data. The response nests the list wrapper, which nests the records, so equals and
 * hashCode on the response descend through every level. Beyond value equality, hashing and shallow
 * cloning the types have no behaviour, and all fields are public and mutable.
 */
package com.bytedance.ey.student_user_v1_get_point_transaction_list.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace, so callers refer to each message as a static nested class of this
 * outer class.
 */
public final class Pb_StudentUserV1GetPointTransactionList {

    @RpcKeep
    public static final class StudentUserV1GetPointTransactionListRequest implements Serializable, Cloneable {

        /**
         * Java serialization checks this value when reading a stream back, so changing it makes
         * previously serialized instances fail to load with an InvalidClassException.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Gson reads and writes this field under the snake-case key in SerializedName; fields
         * without that annotation, such as pagination, take whatever name the Gson instance's
         * naming policy gives the Java field name.
         */
        @RpcFieldTag(
                Wb = 1
        )
        @SerializedName("point_transaction_type")
        public int pointTransactionType;

        @RpcFieldTag(
                Wb = 2
        )
        public Pb_Common.PaginationStruct pagination;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentUserV1GetPointTransactionListRequest)) {
                return super.equals(o);
            }
            StudentUserV1GetPointTransactionListRequest request = (StudentUserV1GetPointTransactionListRequest) o;
            if (this.pointTransactionType != request.pointTransactionType) {
                return false;
            }
            if (this.pagination == null) {
                if (request.pagination != null) {
                    return false;
                }
            } else if (!this.pagination.equals(request.pagination)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from the type value and folds each further field in with multiplier 31; a
            // null pagination adds 0, so type 2 with no pagination hashes to 2 * 31 + 0 = 62. Any
            // field added to equals must be added here too, or equal objects could hash
            // differently.
            int result = 0 + this.pointTransactionType;
            result = result * 31 + (this.pagination == null ? 0 : this.pagination.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentUserV1PointTransaction implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                Wb = 1
        )
        public String title;

        @RpcFieldTag(
                Wb = 2
        )
        public long ts;

        @RpcFieldTag(
                Wb = 3
        )
        @SerializedName("point_count")
        public int pointCount;

        @RpcFieldTag(
                Wb = 4
        )
        @SerializedName("business_line")
        public int businessLine;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // A transaction equals another only when the title matches null-safely and ts,
            // pointCount and businessLine are all identical.
            if (!(o instanceof StudentUserV1PointTransaction)) {
                return super.equals(o);
            }
            StudentUserV1PointTransaction transaction = (StudentUserV1PointTransaction) o;
            if (this.title == null) {
                if (transaction.title != null) {
                    return false;
                }
            } else if (!this.title.equals(transaction.title)) {
                return false;
            }
            if (this.ts != transaction.ts) {
                return false;
            }
            if (this.pointCount != transaction.pointCount) {
                return false;
            }
            if (this.businessLine != transaction.businessLine) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0 + (this.title == null ? 0 : this.title.hashCode());
            // Folds the 64-bit ts into an int by XOR-ing its high and low halves; for ts =
            // 4294967297 (high half 1, low half 1) the XOR gives 0x100000000, whose int cast is 0.
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + this.pointCount;
            result = result * 31 + this.businessLine;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentUserV1GetPointTransactionList implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                Wb = 1
        )
        @SerializedName("total_count")
        public int totalCount;

        /**
         * The list may be null, and equals and hashCode treat that as different from an empty
         * list: null adds 0 to the hash while an empty list adds its List hashCode of 1.
         */
        @RpcFieldTag(
                Wc = RpcFieldTag.Tag.REPEATED,
                Wb = 2
        )
        @SerializedName("point_transaction_list")
        public List<StudentUserV1PointTransaction> pointTransactionList;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentUserV1GetPointTransactionList)) {
                return super.equals(o);
            }
            StudentUserV1GetPointTransactionList list = (StudentUserV1GetPointTransactionList) o;
            if (this.totalCount != list.totalCount) {
                return false;
            }
            if (this.pointTransactionList == null) {
                if (list.pointTransactionList != null) {
                    return false;
                }
            } else if (!this.pointTransactionList.equals(list.pointTransactionList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0 + this.totalCount;
            result = result * 31 + (this.pointTransactionList == null ? 0 : this.pointTransactionList.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentUserV1GetPointTransactionListResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                Wb = 1
        )
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(
                Wb = 2
        )
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(
                Wb = 3
        )
        public long ts;

        @RpcFieldTag(
                Wb = 4
        )
        public StudentUserV1GetPointTransactionList data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentUserV1GetPointTransactionListResponse)) {
                return super.equals(o);
            }
            StudentUserV1GetPointTransactionListResponse response = (StudentUserV1GetPointTransactionListResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            if (this.errTips == null) {
                if (response.errTips != null) {
                    return false;
                }
            } else if (!this.errTips.equals(response.errTips)) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            if (this.data == null) {
                if (response.data != null) {
                    return false;
                }
            } else if (!this.data.equals(response.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0 + this.errNo;
            result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            // Same half-folding of the long timestamp as in the transaction record, so the hash
            // stays consistent with equals comparing ts exactly.
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
