/*
 * Defines the data carriers for a picbook detail call: a request with one picbook id, and a
 * response carrying an error number, error tips, a long timestamp and a detail payload. The
 * payload holds strings, several int fields and a list of evaluation records of a type declared in
 * Pb_StudentCommon. Each field carries an RpcFieldTag number, plus a Gson SerializedName where its
 * JSON key differs. equals and hashCode visit the fields in ascending Wb order and delegate to
 * nested equals and hashCode methods.
 */
package com.bytedance.ey.student_picbook_v1_get_picbook_detail.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace for the three nested static classes.
 */
public final class Pb_StudentPicbookV1GetPicbookDetail {

    /**
     * Holds the payload placed in the response's data field. Its int fields default to 0 and its
     * strings and list default to null.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetPicbookDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        @SerializedName("age_text")
        public String ageText;
        @RpcFieldTag(Wb = 2)
        public String cover;
        @RpcFieldTag(Wb = 5)
        public int duration;
        /**
         * REPEATED marks this list. List.equals compares elements in order using the element
         * class's own equals, and a null list never equals an empty one.
         */
        @RpcFieldTag(Wb = 10, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("eval_result_list")
        public List<Pb_StudentCommon.StudentPicbookV1EvalResult> evalResultList;
        /**
         * Like readStatus, this is a bare int, and this class assigns no meaning to any of its
         * values.
         */
        @RpcFieldTag(Wb = 7)
        @SerializedName("eval_status")
        public int evalStatus;
        @RpcFieldTag(Wb = 1)
        public String id;
        @RpcFieldTag(Wb = 11)
        @SerializedName("overall_star")
        public int overallStar;
        @RpcFieldTag(Wb = 6)
        @SerializedName("read_status")
        public int readStatus;
        @RpcFieldTag(Wb = 8)
        @SerializedName("resource_key")
        public String resourceKey;
        @RpcFieldTag(Wb = 9)
        @SerializedName("resource_package_url")
        public String resourcePackageUrl;
        @RpcFieldTag(Wb = 3)
        public String title;

        /**
         * Checks all eleven fields in Wb order 1 through 11. A null or foreign-typed argument ends
         * in Object.equals, which is false at that point.
         */
        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentPicbookV1GetPicbookDetail)) {
                return super.equals(obj);
            }
            StudentPicbookV1GetPicbookDetail studentPicbookV1GetPicbookDetail = (StudentPicbookV1GetPicbookDetail) obj;
            String str = this.id;
            if (str == null ? studentPicbookV1GetPicbookDetail.id != null : !str.equals(studentPicbookV1GetPicbookDetail.id)) {
                return false;
            }
            String str2 = this.cover;
            if (str2 == null ? studentPicbookV1GetPicbookDetail.cover != null : !str2.equals(studentPicbookV1GetPicbookDetail.cover)) {
                return false;
            }
            String str3 = this.title;
            if (str3 == null ? studentPicbookV1GetPicbookDetail.title != null : !str3.equals(studentPicbookV1GetPicbookDetail.title)) {
                return false;
            }
            String str4 = this.ageText;
            if (str4 == null ? studentPicbookV1GetPicbookDetail.ageText != null : !str4.equals(studentPicbookV1GetPicbookDetail.ageText)) {
                return false;
            }
            // The three int fields, Wb 5 to 7, are tested in one step, and any single mismatch
            // ends the comparison.
            if (this.duration != studentPicbookV1GetPicbookDetail.duration || this.readStatus != studentPicbookV1GetPicbookDetail.readStatus || this.evalStatus != studentPicbookV1GetPicbookDetail.evalStatus) {
                return false;
            }
            String str5 = this.resourceKey;
            if (str5 == null ? studentPicbookV1GetPicbookDetail.resourceKey != null : !str5.equals(studentPicbookV1GetPicbookDetail.resourceKey)) {
                return false;
            }
            String str6 = this.resourcePackageUrl;
            if (str6 == null ? studentPicbookV1GetPicbookDetail.resourcePackageUrl != null : !str6.equals(studentPicbookV1GetPicbookDetail.resourcePackageUrl)) {
                return false;
            }
            List<Pb_StudentCommon.StudentPicbookV1EvalResult> list = this.evalResultList;
            if (list == null ? studentPicbookV1GetPicbookDetail.evalResultList != null : !list.equals(studentPicbookV1GetPicbookDetail.evalResultList)) {
                return false;
            }
            // overallStar, Wb 11, is compared last even though it is declared in the middle of the
            // class.
            if (this.overallStar != studentPicbookV1GetPicbookDetail.overallStar) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields with multiplier 31 in the same order as equals. Null strings and a null
         * list add 0, and overallStar is added after the list's term. Example: with every field
         * null or 0 except overallStar = 3, the result is 3.
         */
        @Override // java.lang.Object
        public int hashCode() {
            String str = this.id;
            int i = 0;
            int hashCode = ((str != null ? str.hashCode() : 0) + 0) * 31;
            String str2 = this.cover;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.title;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.ageText;
            int hashCode4 = (((((((hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31) + this.duration) * 31) + this.readStatus) * 31) + this.evalStatus) * 31;
            String str5 = this.resourceKey;
            int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
            String str6 = this.resourcePackageUrl;
            int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
            List<Pb_StudentCommon.StudentPicbookV1EvalResult> list = this.evalResultList;
            if (list != null) {
                i = list.hashCode();
            }
            return ((hashCode6 + i) * 31) + this.overallStar;
        }

        /**
         * This is a shallow copy, so the clone shares the evalResultList instance with the
         * original.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Has the same shape as the landing-page response but carries a detail payload. Its data field
     * is compared deeply through the payload's equals.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetPicbookDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        public StudentPicbookV1GetPicbookDetail data;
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
            if (!(obj instanceof StudentPicbookV1GetPicbookDetailResponse)) {
                return super.equals(obj);
            }
            StudentPicbookV1GetPicbookDetailResponse studentPicbookV1GetPicbookDetailResponse = (StudentPicbookV1GetPicbookDetailResponse) obj;
            if (this.errNo != studentPicbookV1GetPicbookDetailResponse.errNo) {
                return false;
            }
            String str = this.errTips;
            if (str == null ? studentPicbookV1GetPicbookDetailResponse.errTips != null : !str.equals(studentPicbookV1GetPicbookDetailResponse.errTips)) {
                return false;
            }
            if (this.ts != studentPicbookV1GetPicbookDetailResponse.ts) {
                return false;
            }
            StudentPicbookV1GetPicbookDetail studentPicbookV1GetPicbookDetail = this.data;
            if (studentPicbookV1GetPicbookDetail == null ? studentPicbookV1GetPicbookDetailResponse.data != null : !studentPicbookV1GetPicbookDetail.equals(studentPicbookV1GetPicbookDetailResponse.data)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int i = this.errNo;
            String str = this.errTips;
            // For ts = 5 the Long hash is 5. With errNo 0 and errTips null, this gives (0*31+0)*31
            // + 5 = 5, which is then multiplied by 31 and added to the payload hash.
            int hashCode = ((((i + 0) * 31) + (str != null ? str.hashCode() : 0)) * 31) + Long.valueOf(this.ts).hashCode();
            StudentPicbookV1GetPicbookDetail studentPicbookV1GetPicbookDetail = this.data;
            return (hashCode * 31) + (studentPicbookV1GetPicbookDetail != null ? studentPicbookV1GetPicbookDetail.hashCode() : 0);
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Carries only picbookId, so its equality and hash depend on that single string.
     */
    @RpcKeep
    public static final class StudentPicbookV1GetPicbookDetailRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("picbook_id")
        public String picbookId;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentPicbookV1GetPicbookDetailRequest)) {
                return super.equals(obj);
            }
            StudentPicbookV1GetPicbookDetailRequest studentPicbookV1GetPicbookDetailRequest = (StudentPicbookV1GetPicbookDetailRequest) obj;
            String str = this.picbookId;
            if (str == null ? studentPicbookV1GetPicbookDetailRequest.picbookId != null : !str.equals(studentPicbookV1GetPicbookDetailRequest.picbookId)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String str = this.picbookId;
            // The hash is just picbookId's hash, for example 97 for "a". A null id and an empty id
            // both hash to 0 but are not equal.
            return 0 + (str != null ? str.hashCode() : 0);
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
