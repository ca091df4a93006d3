/*
 * Data classes for a finish-class call. The request carries one class id. The response wraps an
 * error code, error tip text, a server timestamp and a nested data object holding a motivation
 * result and two popup infos. Response equality and hashing reach into that nested data, which in
 * turn relies on the equals and hashCode of the shared Pb_StudentCommon types, so all of them must
 * stay consistent. Each type can be cloned, but only shallowly, and each is Serializable with
 * serialVersionUID 0.
 */
package com.bytedance.ey.student_class_national_day_v1_finish_class.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serves only as a container for the static nested message types and holds no state of its own.
 */
public final class Pb_StudentClassNationalDayV1FinishClass {
    @RpcKeep
    public static final class StudentClassV1NationalDayFinishClassRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        // 课程的id
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A null or an object of another type is passed to Object.equals, which returns false
            // because identity was already ruled out above.
            if (!(obj instanceof Pb_StudentClassNationalDayV1FinishClass.StudentClassV1NationalDayFinishClassRequest)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1FinishClass.StudentClassV1NationalDayFinishClassRequest other = (Pb_StudentClassNationalDayV1FinishClass.StudentClassV1NationalDayFinishClassRequest) obj;
            // Null-safe: two null ids are equal, but a null on only one side is not.
            if (this.classId == null ? other.classId != null : !this.classId.equals(other.classId)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // One 31-fold step from 0, so the hash is 0 for a null id and the String hash
            // otherwise, which matches equals.
            result = result * 31 + (this.classId == null ? 0 : this.classId.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy that shares the classId reference with the
            // original.
            return super.clone();
        }
    }
    @RpcKeep
    public static final class StudentClassV1NationalDayFinishClassResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        // 错误码
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        // 错误提示
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        // 服务端下发的ts
        @RpcFieldTag(Wb = 3)
        public long ts;
        // 响应数据
        @RpcFieldTag(Wb = 4)
        public Pb_StudentClassNationalDayV1FinishClass.StudentNationalDayV1FinishClassData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pb_StudentClassNationalDayV1FinishClass.StudentClassV1NationalDayFinishClassResponse)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1FinishClass.StudentClassV1NationalDayFinishClassResponse other = (Pb_StudentClassNationalDayV1FinishClass.StudentClassV1NationalDayFinishClassResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }

            if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
                return false;
            }

            if (this.ts != other.ts) {
                return false;
            }

            // The nested payload is compared by its own equals, so two responses are equal only
            // when their data objects match field by field or are both null.
            if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Fields fold in declaration order with multiplier 31; for errNo 2 and all other
            // fields null or 0, the steps are 2, 62, 1922, 59582.
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            // The long is reduced to an int by XORing its high and low 32 bits, so ts 1 and ts
            // 4294967296 both contribute 1.
            result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy shares the same data object, so editing fields inside the copy's data also
            // changes the original's data.
            return super.clone();
        }
    }
    @RpcKeep
    public static final class StudentNationalDayV1FinishClassData implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        // 激励测评结果
        @RpcFieldTag(Wb = 1)
        public Pb_StudentCommon.MotivationResultV2 mResult;
        // 激励设置弹窗信息
        @RpcFieldTag(Wb = 2)
        @SerializedName("motivation_popup_info")
        public Pb_StudentCommon.NationalDayPopInfo motivationPopupInfo;
        // 调查问卷弹窗信息
        @RpcFieldTag(Wb = 3)
        @SerializedName("questionnaire_popup_info")
        public Pb_StudentCommon.NationalDayPopInfo questionnairePopupInfo;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Pb_StudentClassNationalDayV1FinishClass.StudentNationalDayV1FinishClassData)) {
                return super.equals(obj);
            }
            Pb_StudentClassNationalDayV1FinishClass.StudentNationalDayV1FinishClassData other = (Pb_StudentClassNationalDayV1FinishClass.StudentNationalDayV1FinishClassData) obj;
            // Each nested field is compared null-safely through the Pb_StudentCommon type's own
            // equals.
            if (this.mResult == null ? other.mResult != null : !this.mResult.equals(other.mResult)) {
                return false;
            }

            if (this.motivationPopupInfo == null ? other.motivationPopupInfo != null : !this.motivationPopupInfo.equals(other.motivationPopupInfo)) {
                return false;
            }

            if (this.questionnairePopupInfo == null ? other.questionnairePopupInfo != null : !this.questionnairePopupInfo.equals(other.questionnairePopupInfo)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.mResult == null ? 0 : this.mResult.hashCode());
            result = result * 31 + (this.motivationPopupInfo == null ? 0 : this.motivationPopupInfo.hashCode());
            result = result * 31 + (this.questionnairePopupInfo == null ? 0 : this.questionnairePopupInfo.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the popup infos and the motivation result stay shared with the
            // original.
            return super.clone();
        }
    }
}
