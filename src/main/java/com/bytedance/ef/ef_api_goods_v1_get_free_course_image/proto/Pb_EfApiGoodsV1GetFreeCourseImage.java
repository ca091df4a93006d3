/*
 * Describes the messages for fetching images for a free course. The request is empty. The reply
 * envelope carries an error number, error text, ts and a data payload. That payload holds three
 * picture strings under the keys head_pic, main_pic and trial_course_pic. Every string field may
 * be null: equals treats two nulls as equal and hashCode counts a null as 0, so two payloads with
 * all three strings null are equal and both hash to 0. The envelope compares and hashes its
 * payload through the payload's own methods, so both layers must agree for replies to match.
 */
package com.bytedance.ef.ef_api_goods_v1_get_free_course_image.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiGoodsV1GetFreeCourseImage {

    @RpcKeep
    public static final class GoodsV1GetFreeCourseImageRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // A non-request reaches Object.equals, which returns false since o is not this; any
            // two requests are equal because there are no fields to compare.
            if (!(o instanceof GoodsV1GetFreeCourseImageRequest)) {
                return super.equals(o);
            }
            GoodsV1GetFreeCourseImageRequest other = (GoodsV1GetFreeCourseImageRequest) o;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed 0 matches equals, which treats all requests as one value.
            int result = 0;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GoodsV1GetFreeCourseImageResponse implements Serializable, Cloneable {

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
         * The payload can be null, and both equals and hashCode below handle that case instead of
         * throwing.
         */
        @RpcFieldTag(Wb = 4)
        public FreeCourseImage data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GoodsV1GetFreeCourseImageResponse)) {
                return super.equals(o);
            }
            GoodsV1GetFreeCourseImageResponse other = (GoodsV1GetFreeCourseImageResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            // A null errTips equals only another null; otherwise String.equals compares the text
            // exactly, including case.
            if (!(this.errTips == null ? other.errTips == null : this.errTips.equals(other.errTips))) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (!(this.data == null ? other.data == null : this.data.equals(other.data))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + errNo;
            result = result * 31 + (errTips == null ? 0 : errTips.hashCode());
            result = result * 31 + (int) (ts ^ ts >>> 32);
            result = result * 31 + (data == null ? 0 : data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone is shallow, so the copied envelope points at the same FreeCourseImage,
            // and a change to its picture fields shows through both.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class FreeCourseImage implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;


        @RpcFieldTag(Wb = 1)
        @SerializedName("head_pic")
        public String headPic;

        @RpcFieldTag(Wb = 2)
        @SerializedName("main_pic")
        public String mainPic;

        @RpcFieldTag(Wb = 3)
        @SerializedName("trial_course_pic")
        public String trialCoursePic;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof FreeCourseImage)) {
                return super.equals(o);
            }
            FreeCourseImage other = (FreeCourseImage) o;
            // Each picture string is checked in declaration order, and the first mismatch returns
            // false without checking the rest.
            if (!(this.headPic == null ? other.headPic == null : this.headPic.equals(other.headPic))) {
                return false;
            }
            if (!(this.mainPic == null ? other.mainPic == null : this.mainPic.equals(other.mainPic))) {
                return false;
            }
            if (!(this.trialCoursePic == null ? other.trialCoursePic == null : this.trialCoursePic.equals(other.trialCoursePic))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // For example, with headPic "a" and the other two null, the steps give 97 (the hash of
            // "a"), then 97*31 + 0 = 3007, then 3007*31 + 0 = 93217.
            result = result * 31 + (headPic == null ? 0 : headPic.hashCode());
            result = result * 31 + (mainPic == null ? 0 : mainPic.hashCode());
            result = result * 31 + (trialCoursePic == null ? 0 : trialCoursePic.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Strings are immutable, so a shallow copy is enough: assigning a new string to a
            // field of the copy leaves the original unchanged.
            return super.clone();
        }
    }
}
