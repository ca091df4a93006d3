/*
 * Carries a paged works-list call: the request holds a group id string and a pagination struct
 * from Pb_Common, and the response envelope wraps a result with a has-more flag and a list of
 * works records from Pb_StudentCommon. Gson maps the snake_case keys declared with SerializedName,
 * while pagination, ts and data keep their Java names. Equality and hashing go field by field and
 * descend into the nested struct, result and list, whereas clone copies only the top-level
 * references.
 */
package com.bytedance.ey.student_class_learning_v1_get_user_works.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassLearningV1GetUserWorks {
    @RpcKeep
    public static final class StudentClassLearningV1GetUserWorksRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("group_id")
        public String groupId;
        
        /**
         * May be null; equals treats two null paginations as equal and hashCode adds 0 for one,
         * and otherwise it relies on the struct's own equals and hashCode.
         */
        @RpcFieldTag(Wb = 2)
        public Pb_Common.PaginationStruct pagination;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Null or a different type falls back to Object.equals, which cannot be true once the
            // identity check above has failed.
            if (!(other instanceof StudentClassLearningV1GetUserWorksRequest)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetUserWorksRequest o = (StudentClassLearningV1GetUserWorksRequest) other;
            if (this.groupId == null ? o.groupId != null : !this.groupId.equals(o.groupId)) {
                return false;
            }
            if (this.pagination == null ? o.pagination != null : !this.pagination.equals(o.pagination)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            h = h * 31 + (this.groupId == null ? 0 : this.groupId.hashCode());
            h = h * 31 + (this.pagination == null ? 0 : this.pagination.hashCode());
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassLearningV1GetUserWorksResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        
        @RpcFieldTag(Wb = 3)
        public long ts;
        
        @RpcFieldTag(Wb = 4)
        public StudentClassLearningV1GetUserWorksResult data;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1GetUserWorksResponse)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetUserWorksResponse o = (StudentClassLearningV1GetUserWorksResponse) other;
            if (this.errNo != o.errNo) {
                return false;
            }
            if (this.errTips == null ? o.errTips != null : !this.errTips.equals(o.errTips)) {
                return false;
            }
            if (this.ts != o.ts) {
                return false;
            }
            // Compares the nested result by value, so two responses built separately with
            // identical results are equal.
            if (this.data == null ? o.data != null : !this.data.equals(o.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            h = h * 31 + this.errNo;
            h = h * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            h = h * 31 + (int) (this.ts ^ (this.ts >>> 32));
            h = h * 31 + (this.data == null ? 0 : this.data.hashCode());
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassLearningV1GetUserWorksResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("has_more")
        public boolean hasMore;
        
        /**
         * Tagged REPEATED in RpcFieldTag and read by Gson from works_list; it can be null, and a
         * null list and an empty list are not equal.
         */
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 2)
        @SerializedName("works_list")
        public List<Pb_StudentCommon.StudentClassV1Works> worksList;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1GetUserWorksResult)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetUserWorksResult o = (StudentClassLearningV1GetUserWorksResult) other;
            if (this.hasMore != o.hasMore) {
                return false;
            }
            // List.equals is element-wise and order-sensitive, so the same works in a different
            // order make two results unequal.
            if (this.worksList == null ? o.worksList != null : !this.worksList.equals(o.worksList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            // The flag adds 1 when true and 0 when false, so hasMore true with a null list hashes
            // to (0*31+1)*31+0 = 31.
            h = h * 31 + (this.hasMore ? 1 : 0);
            // List.hashCode combines element hashes in order, consistent with the order-sensitive
            // list comparison in equals.
            h = h * 31 + (this.worksList == null ? 0 : this.worksList.hashCode());
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same worksList instance, so adding to one result's list changes
            // the other's.
            return super.clone();
        }
    }
}
