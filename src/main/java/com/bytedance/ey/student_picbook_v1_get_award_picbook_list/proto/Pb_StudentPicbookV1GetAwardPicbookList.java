/*
 * Holds the data shapes for a paged award picture-book list. A request carries one pagination
 * object. A page result holds a total count, a list of book summaries, an int hint, a jump URL and
 * a class id. A response wraps that page with an error number, error tips and a long ts. All three
 * are mutable holders with public fields; Gson uses SerializedName keys where given and field
 * names otherwise. Each class's equals and hashCode cover every field in declaration order, and
 * clone is shallow.
 */
package com.bytedance.ey.student_picbook_v1_get_award_picbook_list.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentPicbookV1GetAwardPicbookList {

    /**
     * Request whose only field is a shared pagination object. Its JSON key stays "pagination"
     * because no SerializedName is given.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetAwardPicbookListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 分页参数
         */
        @RpcFieldTag(Wb = 1)
        public Pb_Common.PaginationStruct pagination;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1GetAwardPicbookListRequest)) {
                return super.equals(o);
            }
            StudentPicbookV1GetAwardPicbookListRequest other = (StudentPicbookV1GetAwardPicbookListRequest)o ;
            {
                // Two requests match only when both pagination objects are null, or when they are
                // equal by that type's own equals.
                if (pagination != null ? !pagination.equals(other.pagination) : other.pagination != null) {
                    return false;
                }
            }
            return true ;
        }

        @Override
        public int hashCode() {
            int res = 0 ;
            {
                res = res * 31 + (pagination != null ? pagination.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: a cloned request points at the same pagination object, so changing it
            // through one request changes it for both.
            return super.clone();
        }
    }
    /**
     * Page content placed in the response's data field. totalCount is stored separately from
     * summaryList, and nothing here ties it to the list's size.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetAwardPicbookList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 总数量
         */
        @SerializedName("total_count")
        @RpcFieldTag(Wb = 1)
        public int totalCount;

        /**
         * 内容结构
         */
        @SerializedName("summary_list")
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_StudentCommon.StudentPicbookV1Summary> summaryList;

        /**
         * 提示
         */
        @RpcFieldTag(Wb = 3)
        public int hint;

        /**
         * 跳转地址
         */
        @SerializedName("jump_url")
        @RpcFieldTag(Wb = 4)
        public String jumpUrl;

        /**
         * class id
         */
        @SerializedName("class_id")
        @RpcFieldTag(Wb = 5)
        public String classId;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1GetAwardPicbookList)) {
                return super.equals(o);
            }
            StudentPicbookV1GetAwardPicbookList other = (StudentPicbookV1GetAwardPicbookList)o ;
            {
                if (totalCount != other.totalCount) {
                    return false;
                }
            }
            {
                // Ordered comparison through List.equals, so the same summaries in a different
                // order make two pages unequal.
                if (summaryList != null ? !summaryList.equals(other.summaryList) : other.summaryList != null) {
                    return false;
                }
            }
            {
                // The int hint is compared by value; its JSON key stays "hint".
                if (hint != other.hint) {
                    return false;
                }
            }
            {
                if (jumpUrl != null ? !jumpUrl.equals(other.jumpUrl) : other.jumpUrl != null) {
                    return false;
                }
            }
            {
                if (classId != null ? !classId.equals(other.classId) : other.classId != null) {
                    return false;
                }
            }
            return true ;
        }

        @Override
        public int hashCode() {
            int res = 0 ;
            {
                // Example: totalCount 2, summaryList null, hint 1, jumpUrl null and classId null
                // give the running values 2, 62, 1923, 59613 and 1848003.
                res = res * 31 + totalCount ;
            }
            {
                res = res * 31 + (summaryList != null ? summaryList.hashCode() : 0) ;
            }
            {
                res = res * 31 + hint ;
            }
            {
                res = res * 31 + (jumpUrl != null ? jumpUrl.hashCode() : 0) ;
            }
            {
                res = res * 31 + (classId != null ? classId.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy shares summaryList with the original, so a summary added to either
            // list shows up in both.
            return super.clone();
        }
    }
    /**
     * Response envelope. errNo and errTips use snake_case keys, while ts and data keep their field
     * names in JSON.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetAwardPicbookListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 错误号
         */
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;

        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentPicbookV1GetAwardPicbookList data;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1GetAwardPicbookListResponse)) {
                return super.equals(o);
            }
            StudentPicbookV1GetAwardPicbookListResponse other = (StudentPicbookV1GetAwardPicbookListResponse)o ;
            {
                if (errNo != other.errNo) {
                    return false;
                }
            }
            {
                if (errTips != null ? !errTips.equals(other.errTips) : other.errTips != null) {
                    return false;
                }
            }
            {
                if (ts != other.ts) {
                    return false;
                }
            }
            {
                // Delegates to StudentPicbookV1GetAwardPicbookList.equals, so all five page fields
                // take part.
                if (data != null ? !data.equals(other.data) : other.data != null) {
                    return false;
                }
            }
            return true ;
        }

        @Override
        public int hashCode() {
            int res = 0 ;
            {
                res = res * 31 + errNo ;
            }
            {
                res = res * 31 + (errTips != null ? errTips.hashCode() : 0) ;
            }
            {
                // XOR-folds the long ts into an int, matching Long.hashCode. For ts = 1L<<32, the
                // term is 1.
                res = res * 31 + (int)(ts^(ts>>>32)) ;
            }
            {
                // A null data adds 0, consistent with equals, where two null payloads are equal.
                res = res * 31 + (data != null ? data.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy and the original share one data object and, through it, one
            // summary list.
            return super.clone();
        }
    }
}
