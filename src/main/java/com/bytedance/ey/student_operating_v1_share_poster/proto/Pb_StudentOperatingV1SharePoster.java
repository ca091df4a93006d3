/*
 * Defines the request and response for a share-poster call. The request carries only an activity
 * id, and the response carries only an error number, error text and a timestamp, with no data
 * payload. Both are public-field beans whose equals compares every field null-safely, whose
 * hashCode folds the same fields with multiplier 31, and whose clone is the shallow Object.clone.
 */
package com.bytedance.ey.student_operating_v1_share_poster.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentOperatingV1SharePoster {
    @RpcKeep
    public static final class StudentOperatingV1SharePosterResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * ts has no SerializedName, so its JSON key comes from Gson's field naming.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        public StudentOperatingV1SharePosterResponse() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1SharePosterResponse)) {
                // Object.equals is identity and identity already failed, so null or another type
                // yields false.
                return super.equals(other);
            } else {
                StudentOperatingV1SharePosterResponse that = (StudentOperatingV1SharePosterResponse)other;
                if (this.errNo != that.errNo) {
                    return false;
                } else {
                    if (this.errTips != null) {
                        if (!this.errTips.equals(that.errTips)) {
                            return false;
                        }
                    } else if (that.errTips != null) {
                        return false;
                    }

                    // The timestamp is compared last, after errNo and errTips both match.
                    return this.ts == that.ts;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            // The XOR fold can merge distinct values: ts = -1 folds to 0xFFFFFFFF00000000, whose
            // low int is 0, so it hashes like ts = 0. equals still tells them apart.
            result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1SharePosterRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The only field of the request, serialized under the JSON key activity_id.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("activity_id")
        public long activityId;

        public StudentOperatingV1SharePosterRequest() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1SharePosterRequest)) {
                return super.equals(other);
            } else {
                StudentOperatingV1SharePosterRequest that = (StudentOperatingV1SharePosterRequest)other;
                // Requests are equal exactly when their activity ids match.
                return this.activityId == that.activityId;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (int)(this.activityId ^ this.activityId >>> 32);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            // All fields are primitives or immutable Strings, so the shallow copy shares nothing
            // that can change.
            return copy;
        }
    }
}
