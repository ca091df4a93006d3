/*
 * Holds the data shapes for finishing a picture-book evaluation: a request carrying a book id, a
 * result with stars, point figures, an evaluation result list and a share link, and a response
 * that wraps that result with an error number, error tips and a long ts. Each class is a mutable
 * holder with public fields. Gson maps the snake_case keys named by SerializedName and uses the
 * plain field name everywhere else. In all three classes, equals and hashCode cover every instance
 * field in declaration order, and clone makes a shallow copy.
 */
package com.bytedance.ey.student_picbook_v1_finish_evaluation.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentPicbookV1FinishEvaluation {

    /**
     * Request body with a single book id, read and written by Gson under the key picbook_id. A
     * null id is allowed and equals only another null id.
     */
    @RpcKeep
    public static final class StudentPicbookV1FinishEvaluationRequest implements Serializable, Cloneable {
        /**
         * Fixed at 0, so Java serialization accepts streams from any build that kept the same
         * value. Changing it makes previously serialized objects fail to load.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 图书 id
         */
        @SerializedName("picbook_id")
        @RpcFieldTag(Wb = 1)
        public String picbookId;

        @Override
        public boolean equals(Object o) {
            // Identity short-cut, which keeps x.equals(x) true even while picbookId is null.
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1FinishEvaluationRequest)) {
                // Any other type, or null, falls through to Object.equals, which compares identity
                // and so returns false here, because the identity check above already failed.
                return super.equals(o);
            }
            StudentPicbookV1FinishEvaluationRequest other = (StudentPicbookV1FinishEvaluationRequest)o ;
            {
                // Null-safe comparison: two nulls match, null against a value does not, and
                // otherwise String.equals decides.
                if (picbookId != null ? !picbookId.equals(other.picbookId) : other.picbookId != null) {
                    return false;
                }
            }
            return true ;
        }

        @Override
        public int hashCode() {
            int res = 0 ;
            {
                // Each class starts from 0 and multiplies the running value by 31 before adding a
                // field. For picbookId "a" this gives 0*31 + 97 = 97, and a null id gives 0, so
                // requests that are equal always share a hash.
                res = res * 31 + (picbookId != null ? picbookId.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy from Object.clone, where the copy points at the same String. Because
            // the class implements Cloneable, the declared exception is not thrown here.
            return super.clone();
        }
    }
    /**
     * Evaluation result carried in the response's data field. Neither id nor star has a
     * SerializedName, so their JSON keys stay "id" and "star".
     */
    @RpcKeep
    public static final class StudentPicbookV1FinishEvaluation implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 图书 id
         */
        @RpcFieldTag(Wb = 1)
        public String id;

        /**
         * 获得星星
         */
        @RpcFieldTag(Wb = 2)
        public int star;

        /**
         * 获取积分余额
         */
        @SerializedName("point_balance")
        @RpcFieldTag(Wb = 3)
        public int pointBalance;

        /**
         * 分享获得的积分
         */
        @SerializedName("sharing_point_earned")
        @RpcFieldTag(Wb = 4)
        public int sharingPointEarned;

        /**
         * 评测结果列表
         */
        @SerializedName("eval_result_list")
        @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_StudentCommon.StudentPicbookV1EvalResult> evalResultList;

        /**
         * 分享 h5 地址
         */
        @SerializedName("share_h5_url")
        @RpcFieldTag(Wb = 6)
        public String shareH5Url;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1FinishEvaluation)) {
                return super.equals(o);
            }
            StudentPicbookV1FinishEvaluation other = (StudentPicbookV1FinishEvaluation)o ;
            {
                if (id != null ? !id.equals(other.id) : other.id != null) {
                    return false;
                }
            }
            {
                if (star != other.star) {
                    return false;
                }
            }
            {
                if (pointBalance != other.pointBalance) {
                    return false;
                }
            }
            {
                if (sharingPointEarned != other.sharingPointEarned) {
                    return false;
                }
            }
            {
                // List.equals compares element by element in order, so the same results in another
                // order make two objects unequal. Element equality rests on the element type's own
                // equals.
                if (evalResultList != null ? !evalResultList.equals(other.evalResultList) : other.evalResultList != null) {
                    return false;
                }
            }
            {
                if (shareH5Url != null ? !shareH5Url.equals(other.shareH5Url) : other.shareH5Url != null) {
                    return false;
                }
            }
            return true ;
        }

        @Override
        public int hashCode() {
            int res = 0 ;
            {
                res = res * 31 + (id != null ? id.hashCode() : 0) ;
            }
            {
                // Primitive ints are added directly. An int overflow only wraps the hash value and
                // leaves equal objects with equal hashes.
                res = res * 31 + star ;
            }
            {
                res = res * 31 + pointBalance ;
            }
            {
                res = res * 31 + sharingPointEarned ;
            }
            {
                res = res * 31 + (evalResultList != null ? evalResultList.hashCode() : 0) ;
            }
            {
                res = res * 31 + (shareH5Url != null ? shareH5Url.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy shares evalResultList with the original, so adding to the copy's
            // list also changes the original's list.
            return super.clone();
        }
    }
    /**
     * Response envelope. errNo and errTips use snake_case JSON keys, while ts and data keep their
     * field names.
     */
    @RpcKeep
    public static final class StudentPicbookV1FinishEvaluationResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 错误码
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
        public StudentPicbookV1FinishEvaluation data;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1FinishEvaluationResponse)) {
                return super.equals(o);
            }
            StudentPicbookV1FinishEvaluationResponse other = (StudentPicbookV1FinishEvaluationResponse)o ;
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
                // Delegates to StudentPicbookV1FinishEvaluation.equals above, so every result
                // field takes part in response equality.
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
                // Folds the 64-bit ts into 32 bits by XOR of its high and low halves, as
                // Long.hashCode does. For ts = 1L<<32, the XOR is 0x100000001 and the cast keeps
                // 1.
                res = res * 31 + (int)(ts^(ts>>>32)) ;
            }
            {
                // For errNo 1, errTips null, ts 0 and data null, the running value goes 1, 31,
                // 961, 29791.
                res = res * 31 + (data != null ? data.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow too: the copy and the original share one data object.
            return super.clone();
        }
    }
}
