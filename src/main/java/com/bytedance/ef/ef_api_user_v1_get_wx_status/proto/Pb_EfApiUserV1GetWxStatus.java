/*
 * Holds the payloads of one RPC call: the request carries a single openid string, and the response
 * wraps an error number, a tips string, a long ts and a UserV1GetWxStatus with a boolean and a
 * phone number string. Fields map to JSON keys through Gson's SerializedName where one is given,
 * and otherwise through their own names. Each class defines equals and hashCode over all of its
 * fields in matching order, and clone copies shallowly.
 */
package com.bytedance.ef.ef_api_user_v1_get_wx_status.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiUserV1GetWxStatus {

    @RpcKeep
    public static final class UserV1GetWxStatusRequest implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public String openid;
        public UserV1GetWxStatusRequest(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // A different type reaches Object.equals, which compares identity and so returns
            // false. Two requests whose openid values are both null are equal.
            if ((o instanceof UserV1GetWxStatusRequest)) {
                UserV1GetWxStatusRequest that = (UserV1GetWxStatusRequest) o;
                String openid = this.openid ;
                if (!((openid == null) ? (that.openid == null) : openid.equals(that.openid) )) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        /**
         * With only one field, the result is openid.hashCode(), or 0 when openid is null.
         */
        public int hashCode() {
            int result = 0;
            String $openid = openid;
            result = result * 31 + (($openid == null) ? 0 : $openid.hashCode());
            return result;
        }

        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class UserV1GetWxStatusResponse implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;
        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        /**
         * Compared and hashed through UserV1GetWxStatus's own equals and hashCode, and shared
         * rather than copied by clone.
         */
        @RpcFieldTag(Wb = 4)
        public UserV1GetWxStatus data;
        public UserV1GetWxStatusResponse(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if ((o instanceof UserV1GetWxStatusResponse)) {
                UserV1GetWxStatusResponse that = (UserV1GetWxStatusResponse) o;
                if (this.errNo != that.errNo) {
                    return false;
                }
                String errTips = this.errTips ;
                if (!((errTips == null) ? (that.errTips == null) : errTips.equals(that.errTips) )) {
                    return false;
                }
                if (this.ts != that.ts) {
                    return false;
                }
                UserV1GetWxStatus data = this.data ;
                if (!((data == null) ? (that.data == null) : data.equals(that.data) )) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + errNo;
            String $errTips = errTips;
            result = result * 31 + (($errTips == null) ? 0 : $errTips.hashCode());
            long $ts = ts;
            // Reduces ts to an int by xoring its upper and lower 32 bits. For example, ts = 1L <<
            // 32 contributes 1.
            result = result * 31 + (int)($ts ^ $ts >>> 32L);
            UserV1GetWxStatus $data = data;
            result = result * 31 + (($data == null) ? 0 : $data.hashCode());
            return result;
        }

        /**
         * Shallow copy: the clone and the original point to the same data object.
         */
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The nested status payload. Its JSON keys are already_bind and phone_num.
     */
    @RpcKeep
    public static final class UserV1GetWxStatus implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @SerializedName("already_bind")
        @RpcFieldTag(Wb = 1)
        public boolean alreadyBind;
        @SerializedName("phone_num")
        @RpcFieldTag(Wb = 2)
        public String phoneNum;
        public UserV1GetWxStatus(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if ((o instanceof UserV1GetWxStatus)) {
                UserV1GetWxStatus that = (UserV1GetWxStatus) o;
                if (this.alreadyBind != that.alreadyBind) {
                    return false;
                }
                String phoneNum = this.phoneNum ;
                if (!((phoneNum == null) ? (that.phoneNum == null) : phoneNum.equals(that.phoneNum) )) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        public int hashCode() {
            int result = 0;
            // A boolean contributes 1 for true and 0 for false. For example, alreadyBind true with
            // phoneNum null gives (0*31 + 1)*31 + 0 = 31.
            result = result * 31 + (alreadyBind ? 1 : 0);
            String $phoneNum = phoneNum;
            result = result * 31 + (($phoneNum == null) ? 0 : $phoneNum.hashCode());
            return result;
        }

        /**
         * A boolean and an immutable String are the only fields, so the shallow copy from
         * Object.clone shares no mutable state with the original.
         */
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
