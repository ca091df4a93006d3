/*
 * Holds the payloads for reporting that an fm listening session finished. The request names the fm
 * by a string fmId and carries a MotivationQueryV2 from the common student module. The response
 * carries an error number, error tips, ts and a data block, and that block wraps a
 * MotivationResultV2. In each class, equals and hashCode walk the same fields in the same order,
 * treating null as equal to null and hashing it as 0. Clones from Object.clone share mquery, data
 * and mresult with the original.
 */
package com.bytedance.ey.student_fm_v2_finish_fm_listening.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentFmV2FinishFmListening {
    @RpcKeep
    public static final class StudentFmV2FinishFmListeningRequest
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Gson maps this field to the JSON key fm_id, while mquery keeps its Java name.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("fm_id")
        public String fmId;
        @RpcFieldTag(Wb = 2)
        public Pb_StudentCommon.MotivationQueryV2 mquery;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV2FinishFmListeningRequest)) {
                return super.equals(o);
            }
            StudentFmV2FinishFmListeningRequest other = (StudentFmV2FinishFmListeningRequest) o;
            // The comparisons are null-safe: fmId "a" against null is unequal, but two null fmIds
            // pass on to the mquery check.
            if (this.fmId == null) {
                if (other.fmId != null) {
                    return false;
                }
            } else if (!this.fmId.equals(other.fmId)) {
                return false;
            }
            if (this.mquery == null) {
                if (other.mquery != null) {
                    return false;
                }
            } else if (!this.mquery.equals(other.mquery)) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            final int PRIME = 31;
            // Example: fmId "a" (String hash 97) and a null mquery give 0*31+97 = 97, then 97*31+0
            // = 3007.
            hashCode = hashCode * PRIME + (this.fmId == null ? 0 : this.fmId.hashCode());
            hashCode = hashCode * PRIME + (this.mquery == null ? 0 : this.mquery.hashCode());
            return hashCode;
        }

    }

    @RpcKeep
    public static final class StudentFmV2FinishFmListeningResponse
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        /**
         * The data type is the nested StudentFmV2FinishFmListening declared below, not the
         * enclosing Pb_ class.
         */
        @RpcFieldTag(Wb = 4)
        public StudentFmV2FinishFmListening data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Non-matching types reach Object.equals, which is identity, and so yield false here.
            if (!(o instanceof StudentFmV2FinishFmListeningResponse)) {
                return super.equals(o);
            }
            StudentFmV2FinishFmListeningResponse other = (StudentFmV2FinishFmListeningResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips == null) {
                if (other.errTips != null) {
                    return false;
                }
            } else if (!this.errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // Two responses are equal only if their data blocks are both null or compare equal
            // through the nested equals, which compares mresult.
            if (this.data == null) {
                if (other.data != null) {
                    return false;
                }
            } else if (!this.data.equals(other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            final int PRIME = 31;
            // Fields enter the hash in the order equals compares them, with ts folded from 64 to
            // 32 bits by XOR of its halves.
            hashCode = hashCode * PRIME + this.errNo;
            hashCode = hashCode * PRIME + (this.errTips == null ? 0 : this.errTips.hashCode());
            hashCode = hashCode * PRIME + (int) (this.ts ^ (this.ts >>> 32));
            hashCode = hashCode * PRIME + (this.data == null ? 0 : this.data.hashCode());
            return hashCode;
        }

    }

    /**
     * Wraps a single mresult; two wrappers whose mresult is null are equal and both hash to 0.
     */
    @RpcKeep
    public static final class StudentFmV2FinishFmListening
            implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public Pb_StudentCommon.MotivationResultV2 mresult;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentFmV2FinishFmListening)) {
                return super.equals(o);
            }
            StudentFmV2FinishFmListening other = (StudentFmV2FinishFmListening) o;
            if (this.mresult == null) {
                if (other.mresult != null) {
                    return false;
                }
            } else if (!this.mresult.equals(other.mresult)) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            final int PRIME = 31;
            hashCode = hashCode * PRIME + (this.mresult == null ? 0 : this.mresult.hashCode());
            return hashCode;
        }

    }

}
