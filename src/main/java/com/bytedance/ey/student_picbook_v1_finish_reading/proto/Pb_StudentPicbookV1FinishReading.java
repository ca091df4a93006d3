/*
 * Holds the data shapes for finishing a picture-book reading: a request with a book id, a result
 * holding one motivation result object, and a response wrapping that result with an error number,
 * error tips and a long ts. Each class is a mutable holder with public fields. Gson maps the keys
 * named by SerializedName and uses field names elsewhere. In each class, equals and hashCode cover
 * every field in declaration order, and clone makes a shallow copy.
 */
package com.bytedance.ey.student_picbook_v1_finish_reading.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentPicbookV1FinishReading {

    @RpcKeep
    public static final class StudentPicbookV1FinishReadingRequest implements Serializable, Cloneable {
        /**
         * Kept at 0, since changing it breaks Java deserialization of requests that were
         * serialized earlier.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 图书唯一 id
         */
        @SerializedName("picbook_id")
        @RpcFieldTag(Wb = 1)
        public String picbookId;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1FinishReadingRequest)) {
                // A non-matching type or null goes to Object.equals, which returns false because
                // the identity test above has already failed.
                return super.equals(o);
            }
            StudentPicbookV1FinishReadingRequest other = (StudentPicbookV1FinishReadingRequest)o ;
            {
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
                // A null picbookId adds 0, which agrees with equals treating two null ids as
                // equal.
                res = res * 31 + (picbookId != null ? picbookId.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
    /**
     * Result with a single mresult field of a shared common type. It is serialized under the JSON
     * key "mresult" because no SerializedName is given.
     */
    @RpcKeep
    public static final class StudentPicbookV1FinishReading implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 动机结果
         */
        @RpcFieldTag(Wb = 1)
        public Pb_StudentCommon.MotivationResult mresult;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1FinishReading)) {
                return super.equals(o);
            }
            StudentPicbookV1FinishReading other = (StudentPicbookV1FinishReading)o ;
            {
                // Whether two results compare equal rests entirely on the common type's own equals
                // for mresult.
                if (mresult != null ? !mresult.equals(other.mresult) : other.mresult != null) {
                    return false;
                }
            }
            return true ;
        }

        @Override
        public int hashCode() {
            int res = 0 ;
            {
                // With one field, the hash is just mresult's hash, or 0 when mresult is null.
                res = res * 31 + (mresult != null ? mresult.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy shares the same mresult object with the original, so changes made through
            // one are seen through the other.
            return super.clone();
        }
    }
    /**
     * Response envelope. errNo and errTips take snake_case JSON keys, and ts and data keep their
     * field names.
     */
    @RpcKeep
    public static final class StudentPicbookV1FinishReadingResponse implements Serializable, Cloneable {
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
        public StudentPicbookV1FinishReading data;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true ;
            if (!(o instanceof StudentPicbookV1FinishReadingResponse)) {
                return super.equals(o);
            }
            StudentPicbookV1FinishReadingResponse other = (StudentPicbookV1FinishReadingResponse)o ;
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
                // Delegates to StudentPicbookV1FinishReading.equals, which in turn compares
                // mresult.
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
                // XOR of the high and low halves lets all 64 bits of ts affect the hash. For ts =
                // 5, the high half is 0 and the term is 5.
                res = res * 31 + (int)(ts^(ts>>>32)) ;
            }
            {
                // A null data adds 0, which matches equals treating two null payloads as equal.
                res = res * 31 + (data != null ? data.hashCode() : 0) ;
            }
            return res ;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy points at the same data object as the original.
            return super.clone();
        }
    }
}
