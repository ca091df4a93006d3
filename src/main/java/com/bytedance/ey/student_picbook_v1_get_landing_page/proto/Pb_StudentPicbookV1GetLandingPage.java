/*
 * Defines plain data carriers for one call: a request with a picbook id and an invite code, and a
 * response holding an error number, error tips, a long timestamp and a payload. The payload nests
 * a course record with a title, two int prices, a button text and a jump URL. Every field is
 * public and mutable, carries an RpcFieldTag number, and has a Gson SerializedName wherever its
 * JSON key differs from the Java name. equals and hashCode walk the fields in ascending Wb order
 * and recurse into nested objects, so two responses match only when their payloads and courses
 * also match.
 */
package com.bytedance.ey.student_picbook_v1_get_landing_page.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace; it declares no members besides the four nested static classes.
 */
public final class Pb_StudentPicbookV1GetLandingPage {

    /**
     * Held by the payload's courseDetailV2 field; it has no constructor, so unset strings start as
     * null and unset prices as 0.
     */
    @RpcKeep
    public static final class StudentOperatingV2Course implements Serializable, Cloneable {
        /**
         * Fixing the UID at 0 keeps Java serialization from rejecting older streams after fields
         * change, since no UID is computed from the class shape.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        @SerializedName("btn_text")
        public String btnText;
        @RpcFieldTag(Wb = 2)
        @SerializedName("current_price")
        public int currentPrice;
        @RpcFieldTag(Wb = 5)
        @SerializedName("jump_url")
        public String jumpUrl;
        @RpcFieldTag(Wb = 3)
        @SerializedName("original_price")
        public int originalPrice;
        /**
         * With no SerializedName here, Gson reads and writes this field under the key "title".
         */
        @RpcFieldTag(Wb = 1)
        public String title;

        /**
         * Checks title, currentPrice, originalPrice, btnText and jumpUrl, which is Wb order 1 to 5
         * rather than declaration order. A null or non-course argument falls through to
         * Object.equals, which returns false here because identity was already ruled out.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV2Course)) {
                return super.equals(obj);
            }
            StudentOperatingV2Course studentOperatingV2Course = (StudentOperatingV2Course) obj;
            String str = this.title;
            // Two nulls count as equal, but null and an empty string do not.
            if (str == null ? studentOperatingV2Course.title != null : !str.equals(studentOperatingV2Course.title)) {
                return false;
            }
            if (this.currentPrice != studentOperatingV2Course.currentPrice || this.originalPrice != studentOperatingV2Course.originalPrice) {
                return false;
            }
            String str2 = this.btnText;
            if (str2 == null ? studentOperatingV2Course.btnText != null : !str2.equals(studentOperatingV2Course.btnText)) {
                return false;
            }
            String str3 = this.jumpUrl;
            if (str3 == null ? studentOperatingV2Course.jumpUrl != null : !str3.equals(studentOperatingV2Course.jumpUrl)) {
                return false;
            }
            return true;
        }

        /**
         * Builds a 31-based polynomial over the same five fields in the same order, with null
         * strings adding 0 and int overflow wrapping silently. Example: a null title with prices
         * 100 and 200 and both strings null gives ((100*31)+200)*31 = 102300, then 102300*31 =
         * 3171300.
         */
        @Override // java.lang.Object
        public int hashCode() {
            String str = this.title;
            int i = 0;
            int hashCode = ((((((str != null ? str.hashCode() : 0) + 0) * 31) + this.currentPrice) * 31) + this.originalPrice) * 31;
            String str2 = this.btnText;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.jumpUrl;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return hashCode2 + i;
        }

        /**
         * Object.clone makes a shallow copy, and because the class implements Cloneable the
         * declared exception is not thrown.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds the payload placed in the response's data field: an avatar, a cover, two ints, a list
     * of audio URLs and an optional course record.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetLandingPage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * REPEATED marks this list field. A null list and an empty list differ in equals, and they
         * also hash differently, adding 0 and 1 respectively.
         */
        @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("audio_url_list")
        public List<String> audioUrlList;
        @RpcFieldTag(Wb = 1)
        public String avatar;
        /**
         * Like star, this defaults to 0 when it is unset, so an absent value and an explicit 0
         * compare equal.
         */
        @RpcFieldTag(Wb = 4)
        public int count;
        /**
         * No field in this class carries Wb 6, so the tags jump from 5 to 7.
         */
        @RpcFieldTag(Wb = 7)
        @SerializedName("course_detail_v2")
        public StudentOperatingV2Course courseDetailV2;
        @RpcFieldTag(Wb = 2)
        public String cover;
        @RpcFieldTag(Wb = 3)
        public int star;

        /**
         * Compares avatar, cover, star, count, audioUrlList and courseDetailV2 in that order. The
         * list comparison is element-wise and order-sensitive, and the course comparison uses the
         * course equals defined above.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentPicbookV1GetLandingPage)) {
                return super.equals(obj);
            }
            StudentPicbookV1GetLandingPage studentPicbookV1GetLandingPage = (StudentPicbookV1GetLandingPage) obj;
            String str = this.avatar;
            if (str == null ? studentPicbookV1GetLandingPage.avatar != null : !str.equals(studentPicbookV1GetLandingPage.avatar)) {
                return false;
            }
            String str2 = this.cover;
            if (str2 == null ? studentPicbookV1GetLandingPage.cover != null : !str2.equals(studentPicbookV1GetLandingPage.cover)) {
                return false;
            }
            if (this.star != studentPicbookV1GetLandingPage.star || this.count != studentPicbookV1GetLandingPage.count) {
                return false;
            }
            List<String> list = this.audioUrlList;
            if (list == null ? studentPicbookV1GetLandingPage.audioUrlList != null : !list.equals(studentPicbookV1GetLandingPage.audioUrlList)) {
                return false;
            }
            StudentOperatingV2Course studentOperatingV2Course = this.courseDetailV2;
            if (studentOperatingV2Course == null ? studentPicbookV1GetLandingPage.courseDetailV2 != null : !studentOperatingV2Course.equals(studentPicbookV1GetLandingPage.courseDetailV2)) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same field order as equals. The nested course contributes its own hash, or 0
         * when absent, so changing any course field changes this hash.
         */
        @Override // java.lang.Object
        public int hashCode() {
            String str = this.avatar;
            int i = 0;
            int hashCode = ((str != null ? str.hashCode() : 0) + 0) * 31;
            String str2 = this.cover;
            int hashCode2 = (((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.star) * 31) + this.count) * 31;
            List<String> list = this.audioUrlList;
            int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
            StudentOperatingV2Course studentOperatingV2Course = this.courseDetailV2;
            if (studentOperatingV2Course != null) {
                i = studentOperatingV2Course.hashCode();
            }
            return hashCode3 + i;
        }

        /**
         * The copy shares the same audio list and course object with the original, so mutating
         * either one is seen through both.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds the call's input. Both fields are strings that default to null, and hashCode folds
     * picbookId before inviteCode.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetLandingPageRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 2)
        @SerializedName("invite_code")
        public String inviteCode;
        @RpcFieldTag(Wb = 1)
        @SerializedName("picbook_id")
        public String picbookId;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentPicbookV1GetLandingPageRequest)) {
                return super.equals(obj);
            }
            StudentPicbookV1GetLandingPageRequest studentPicbookV1GetLandingPageRequest = (StudentPicbookV1GetLandingPageRequest) obj;
            String str = this.picbookId;
            if (str == null ? studentPicbookV1GetLandingPageRequest.picbookId != null : !str.equals(studentPicbookV1GetLandingPageRequest.picbookId)) {
                return false;
            }
            String str2 = this.inviteCode;
            if (str2 == null ? studentPicbookV1GetLandingPageRequest.inviteCode != null : !str2.equals(studentPicbookV1GetLandingPageRequest.inviteCode)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String str = this.picbookId;
            int i = 0;
            int hashCode = ((str != null ? str.hashCode() : 0) + 0) * 31;
            String str2 = this.inviteCode;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Wraps the payload together with errNo, errTips and ts. Equality requires all four fields to
     * match, including a deep match of data.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetLandingPageResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        public StudentPicbookV1GetLandingPage data;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentPicbookV1GetLandingPageResponse)) {
                return super.equals(obj);
            }
            StudentPicbookV1GetLandingPageResponse studentPicbookV1GetLandingPageResponse = (StudentPicbookV1GetLandingPageResponse) obj;
            if (this.errNo != studentPicbookV1GetLandingPageResponse.errNo) {
                return false;
            }
            String str = this.errTips;
            if (str == null ? studentPicbookV1GetLandingPageResponse.errTips != null : !str.equals(studentPicbookV1GetLandingPageResponse.errTips)) {
                return false;
            }
            if (this.ts != studentPicbookV1GetLandingPageResponse.ts) {
                return false;
            }
            StudentPicbookV1GetLandingPage studentPicbookV1GetLandingPage = this.data;
            if (studentPicbookV1GetLandingPage == null ? studentPicbookV1GetLandingPageResponse.data != null : !studentPicbookV1GetLandingPage.equals(studentPicbookV1GetLandingPageResponse.data)) {
                return false;
            }
            return true;
        }

        /**
         * Long.hashCode folds ts as (int)(ts ^ (ts >>> 32)). Example: errNo 1, errTips null, ts 0
         * and data null give ((1*31)+0)*31 + 0 = 961, then 961*31 = 29791.
         */
        @Override // java.lang.Object
        public int hashCode() {
            int i = this.errNo;
            String str = this.errTips;
            int hashCode = ((((i + 0) * 31) + (str != null ? str.hashCode() : 0)) * 31) + Long.valueOf(this.ts).hashCode();
            StudentPicbookV1GetLandingPage studentPicbookV1GetLandingPage = this.data;
            return (hashCode * 31) + (studentPicbookV1GetLandingPage != null ? studentPicbookV1GetLandingPage.hashCode() : 0);
        }

        /**
         * This is a shallow copy: the clone's data points at the same payload object as the
         * original.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
