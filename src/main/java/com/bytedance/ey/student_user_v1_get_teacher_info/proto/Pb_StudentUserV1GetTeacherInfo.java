/*
 * Holds the data types for fetching teacher information: a request with no fields, a teacher
 * payload with numeric reason, begin time and sale term plus six string fields, and a response
 * envelope with an error number, error tips, a timestamp and the payload as data. Each type
 * supplies value equality, a hash that combines fields with multiplier 31, and shallow cloning,
 * and the response's equals and hashCode reach into the payload's. Fields are public and mutable,
 * and Gson uses the snake-case names in SerializedName where they are given.
 */
package com.bytedance.ey.student_user_v1_get_teacher_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serves only as a namespace for the three nested message types.
 */
public final class Pb_StudentUserV1GetTeacherInfo {

    @RpcKeep
    public static final class StudentUserV1GetTeacherInfoRequest implements Serializable, Cloneable {

        /**
         * Java serialization checks this value on reading; changing it makes previously serialized
         * requests fail to load.
         */
        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentUserV1GetTeacherInfoRequest)) {
                return super.equals(o);
            }
            StudentUserV1GetTeacherInfoRequest request = (StudentUserV1GetTeacherInfoRequest) o;
            return true;
        }

        @Override
        public int hashCode() {
            // The constant 0 matches the field-less equals: every request equals every other, so
            // all of them must share one hash.
            int result = 0;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentUserV1GetTeacherInfo implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                Wb = 1
        )
        public int reason;

        @RpcFieldTag(
                Wb = 2
        )
        public String avatar;

        @RpcFieldTag(
                Wb = 3
        )
        public String name;

        @RpcFieldTag(
                Wb = 4
        )
        public String desc;

        @RpcFieldTag(
                Wb = 5
        )
        @SerializedName("wx_code")
        public String wxCode;

        @RpcFieldTag(
                Wb = 6
        )
        @SerializedName("wx_qr_url")
        public String wxQrUrl;

        @RpcFieldTag(
                Wb = 7
        )
        @SerializedName("course_h5_url")
        public String courseH5Url;

        @RpcFieldTag(
                Wb = 8
        )
        @SerializedName("begin_time")
        public long beginTime;

        /**
         * 销售期
         */
        @RpcFieldTag(
                Wb = 9
        )
        @SerializedName("sale_term")
        public int saleTerm;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentUserV1GetTeacherInfo)) {
                return super.equals(o);
            }
            StudentUserV1GetTeacherInfo info = (StudentUserV1GetTeacherInfo) o;
            if (this.reason != info.reason) {
                return false;
            }
            if (this.avatar == null) {
                if (info.avatar != null) {
                    return false;
                }
            } else if (!this.avatar.equals(info.avatar)) {
                return false;
            }
            if (this.name == null) {
                if (info.name != null) {
                    return false;
                }
            } else if (!this.name.equals(info.name)) {
                return false;
            }
            if (this.desc == null) {
                if (info.desc != null) {
                    return false;
                }
            } else if (!this.desc.equals(info.desc)) {
                return false;
            }
            if (this.wxCode == null) {
                if (info.wxCode != null) {
                    return false;
                }
            } else if (!this.wxCode.equals(info.wxCode)) {
                return false;
            }
            if (this.wxQrUrl == null) {
                if (info.wxQrUrl != null) {
                    return false;
                }
            } else if (!this.wxQrUrl.equals(info.wxQrUrl)) {
                return false;
            }
            if (this.courseH5Url == null) {
                if (info.courseH5Url != null) {
                    return false;
                }
            } else if (!this.courseH5Url.equals(info.courseH5Url)) {
                return false;
            }
            if (this.beginTime != info.beginTime) {
                return false;
            }
            if (this.saleTerm != info.saleTerm) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines nine fields with multiplier 31 and int overflow: with reason 1 and every
            // other field null or 0, the result is 31 raised to the eighth, 852891037441, which
            // wraps to -1807454463.
            int result = 0 + this.reason;
            result = result * 31 + (this.avatar == null ? 0 : this.avatar.hashCode());
            result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
            result = result * 31 + (this.desc == null ? 0 : this.desc.hashCode());
            result = result * 31 + (this.wxCode == null ? 0 : this.wxCode.hashCode());
            result = result * 31 + (this.wxQrUrl == null ? 0 : this.wxQrUrl.hashCode());
            result = result * 31 + (this.courseH5Url == null ? 0 : this.courseH5Url.hashCode());
            // Folds beginTime's high and low 32 bits together by XOR before adding it, so both
            // halves of the long affect the hash.
            result = result * 31 + (int) (this.beginTime ^ this.beginTime >>> 32);
            result = result * 31 + this.saleTerm;
            return result;
        }
    }

    @RpcKeep
    public static final class StudentUserV1GetTeacherInfoResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                Wb = 1
        )
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(
                Wb = 2
        )
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(
                Wb = 3
        )
        public long ts;

        /**
         * The payload may be null; equals treats two null payloads as equal and hashCode adds 0
         * for it.
         */
        @RpcFieldTag(
                Wb = 4
        )
        public StudentUserV1GetTeacherInfo data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentUserV1GetTeacherInfoResponse)) {
                return super.equals(o);
            }
            StudentUserV1GetTeacherInfoResponse response = (StudentUserV1GetTeacherInfoResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            if (this.errTips == null) {
                if (response.errTips != null) {
                    return false;
                }
            } else if (!this.errTips.equals(response.errTips)) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            if (this.data == null) {
                if (response.data != null) {
                    return false;
                }
            } else if (!this.data.equals(response.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0 + this.errNo;
            result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
