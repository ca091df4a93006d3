/*
 * Holds the message shapes for submitting photos for a class module: a request naming the class
 * and module and carrying an ordered list of photos, each given by a uri and a url, and a response
 * with an error number, tips, timestamp and a small info object holding a photo review value.
 * Equality and hashing walk into the photo list and the info object, so photo order and every
 * photo's fields matter. Each type only stores public fields and provides value equality, a
 * 31-based hash over the same fields as equals, and a shallow clone.
 */
package com.bytedance.ey.student_class_v2_photo_submit.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Final outer holder with no members of its own; it only groups the four nested message types.
 */
public final class Pb_StudentClassV2PhotoSubmit {

    @RpcKeep
    public static final class Photo implements Serializable, Cloneable {
        /**
         * Set explicitly so Java serialization does not derive a value from the class shape;
         * changing it breaks reading previously serialized instances.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        public String uri;

        @RpcFieldTag(Wb = 2)
        public String url;

        /**
         * Compares uri, then url, null-aware; the braced blocks let both checks reuse the same
         * local names.
         */
        public boolean equals(Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof Photo)) {
                // Only other types or null get here; Object.equals is identity, already ruled out
                // above, so this yields false.
                return super.equals(that);
            }

            Photo thatVal = (Photo)that;

            {
                String thisVal = this.uri;
                String thatVal2 = thatVal.uri;
                if (thisVal != null ? !thisVal.equals(thatVal2) : thatVal2 != null) {
                    return false;
                }
            }

            {
                String thisVal = this.url;
                String thatVal2 = thatVal.url;
                if (thisVal != null ? !thisVal.equals(thatVal2) : thatVal2 != null) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Multiplies by 31 before each field, so the first multiply on 0 changes nothing; e.g. uri
         * null and url "a" (String hash 97) gives (0*31+0)*31+97 = 97.
         */
        public int hashCode() {
            int result = 0;

            // noinspection PointlessArithmeticExpression
            result = result * 31;
            String uriVal = this.uri;
            result += (uriVal != null ? uriVal.hashCode() : 0);

            result = result * 31;
            String urlVal = this.url;
            result += (urlVal != null ? urlVal.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies the two string references; strings are immutable, so the copy
            // cannot be changed through the original.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV2PhotoSubmitInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName("photo_review")
        public int photoReview;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof StudentClassV2PhotoSubmitInfo)) {
                return super.equals(that);
            }

            StudentClassV2PhotoSubmitInfo thatVal = (StudentClassV2PhotoSubmitInfo)that;

            {
                int thisVal = this.photoReview;
                int thatVal2 = thatVal.photoReview;
                // photoReview is the only field, so its comparison is returned directly.
                return thisVal == thatVal2;
            }
        }

        /**
         * Reduces to photoReview itself, e.g. 7 hashes to 7, which keeps equal infos hashing
         * alike.
         */
        public int hashCode() {
            int result = 0;

            // noinspection PointlessArithmeticExpression
            result = result * 31;
            int photoReviewVal = this.photoReview;
            result += photoReviewVal;

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV2PhotoSubmitRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;

        @RpcFieldTag(Wb = 3)
        @SerializedName("module_type")
        public int moduleType;

        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Photo> photos;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof StudentClassV2PhotoSubmitRequest)) {
                return super.equals(that);
            }

            StudentClassV2PhotoSubmitRequest thatVal = (StudentClassV2PhotoSubmitRequest)that;

            {
                String thisVal = this.classId;
                String thatVal2 = thatVal.classId;
                if (thisVal != null ? !thisVal.equals(thatVal2) : thatVal2 != null) {
                    return false;
                }
            }

            {
                int thisVal = this.moduleSeqNo;
                int thatVal2 = thatVal.moduleSeqNo;
                if (thisVal != thatVal2) {
                    return false;
                }
            }

            {
                int thisVal = this.moduleType;
                int thatVal2 = thatVal.moduleType;
                if (thisVal != thatVal2) {
                    return false;
                }
            }

            {
                // Delegates to List.equals, which needs the same size and pairwise-equal photos in
                // the same order, so the same photos reordered make the requests unequal.
                List<Photo> thisVal = this.photos;
                List<Photo> thatVal2 = thatVal.photos;
                if (thisVal != null ? !thisVal.equals(thatVal2) : thatVal2 != null) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            int result = 0;

            // noinspection PointlessArithmeticExpression
            result = result * 31;
            String classIdVal = this.classId;
            result += (classIdVal != null ? classIdVal.hashCode() : 0);

            result = result * 31;
            int moduleSeqNoVal = this.moduleSeqNo;
            result += moduleSeqNoVal;

            result = result * 31;
            int moduleTypeVal = this.moduleType;
            result += moduleTypeVal;

            result = result * 31;
            List<Photo> photosVal = this.photos;
            // List.hashCode combines each Photo.hashCode in order, so reordering photos changes
            // this hash as well.
            result += (photosVal != null ? photosVal.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy holds the same photos list object, so adding or removing a photo
            // through either request shows up in both.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV2PhotoSubmitResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentClassV2PhotoSubmitInfo data;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof StudentClassV2PhotoSubmitResponse)) {
                return super.equals(that);
            }

            StudentClassV2PhotoSubmitResponse thatVal = (StudentClassV2PhotoSubmitResponse)that;

            {
                int thisVal = this.errNo;
                int thatVal2 = thatVal.errNo;
                if (thisVal != thatVal2) {
                    return false;
                }
            }

            {
                String thisVal = this.errTips;
                String thatVal2 = thatVal.errTips;
                if (thisVal != null ? !thisVal.equals(thatVal2) : thatVal2 != null) {
                    return false;
                }
            }

            {
                long thisVal = this.ts;
                long thatVal2 = thatVal.ts;
                if (thisVal != thatVal2) {
                    return false;
                }
            }

            {
                StudentClassV2PhotoSubmitInfo thisVal = this.data;
                // Delegates to the info's own equals when present; a null data only matches
                // another null.
                StudentClassV2PhotoSubmitInfo thatVal2 = thatVal.data;
                if (thisVal != null ? !thisVal.equals(thatVal2) : thatVal2 != null) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            int result = 0;

            // noinspection PointlessArithmeticExpression
            result = result * 31;
            int errNoVal = this.errNo;
            result += errNoVal;

            result = result * 31;
            String errTipsVal = this.errTips;
            result += (errTipsVal != null ? errTipsVal.hashCode() : 0);

            result = result * 31;
            long tsVal = this.ts;
            // Folds the timestamp's high and low 32-bit halves together; e.g. ts = 2^32 has high
            // half 1 and low half 0, so it contributes 1.
            result += (int)(tsVal ^ (tsVal >>> 32));

            result = result * 31;
            StudentClassV2PhotoSubmitInfo dataVal = this.data;
            result += (dataVal != null ? dataVal.hashCode() : 0);

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy shares the same data info object with the original.
            return super.clone();
        }
    }
}
