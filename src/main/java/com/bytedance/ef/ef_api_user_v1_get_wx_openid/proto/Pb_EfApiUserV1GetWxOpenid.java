/*
 * Holds the payloads of one RPC call whose response nests three levels deep:
 * UserV1GetWxOpenidResponse.data holds a UserV1GetWxOpenid, and its wxInfo holds a UserWxInfo with
 * name and avatar. The request carries a string code, an int app id and a boolean flag. Each class
 * maps snake_case fields to JSON keys through SerializedName and numbers every field with
 * RpcFieldTag. equals and hashCode recurse down the nesting, so two responses are equal only when
 * every level matches. clone copies only the top level.
 */
package com.bytedance.ef.ef_api_user_v1_get_wx_openid.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiUserV1GetWxOpenid {

    @RpcKeep
    public static final class UserV1GetWxOpenidRequest implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Has no SerializedName, so Gson reads and writes it under the key code.
         */
        @RpcFieldTag(Wb = 1)
        public String code;
        @SerializedName("ef_wx_appid")
        @RpcFieldTag(Wb = 2)
        public int efWxAppid;
        @SerializedName("need_wx_info")
        @RpcFieldTag(Wb = 3)
        public boolean needWxInfo;
        public UserV1GetWxOpenidRequest(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // Any other type reaches Object.equals, which is identity, and so returns false.
            // Fields are compared in declaration order, and the method stops at the first
            // mismatch.
            if ((o instanceof UserV1GetWxOpenidRequest)) {
                UserV1GetWxOpenidRequest that = (UserV1GetWxOpenidRequest) o;
                String code = this.code ;
                if (!((code == null) ? (that.code == null) : code.equals(that.code) )) {
                    return false;
                }
                if (this.efWxAppid != that.efWxAppid) {
                    return false;
                }
                if (this.needWxInfo != that.needWxInfo) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        /**
         * Worked example: code null, efWxAppid 2 and needWxInfo true give ((0*31 + 0)*31 + 2)*31 +
         * 1 = 63.
         */
        public int hashCode() {
            int result = 0;
            String $code = code;
            result = result * 31 + (($code == null) ? 0 : $code.hashCode());
            result = result * 31 + efWxAppid;
            result = result * 31 + (needWxInfo ? 1 : 0);
            return result;
        }

        /**
         * A shallow copy; because code is an immutable String and the other fields are primitives,
         * the clone is fully independent of the original.
         */
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class UserV1GetWxOpenidResponse implements Serializable,Cloneable {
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
         * Compared and hashed through UserV1GetWxOpenid, which in turn defers to UserWxInfo. A
         * null data equals only another null data and hashes as 0.
         */
        @RpcFieldTag(Wb = 4)
        public UserV1GetWxOpenid data;
        public UserV1GetWxOpenidResponse(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if ((o instanceof UserV1GetWxOpenidResponse)) {
                UserV1GetWxOpenidResponse that = (UserV1GetWxOpenidResponse) o;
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
                UserV1GetWxOpenid data = this.data ;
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
            // Xors the high and low 32-bit halves of ts before the int cast. For example, ts = -1
            // gives 0xFFFFFFFF00000000, which casts to 0.
            result = result * 31 + (int)($ts ^ $ts >>> 32L);
            UserV1GetWxOpenid $data = data;
            result = result * 31 + (($data == null) ? 0 : $data.hashCode());
            return result;
        }

        /**
         * Shallow: the clone shares the same data object, so editing clone.data.wxInfo also
         * changes the original's nested values.
         */
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The payload nested inside the response. Its openid and unionid have no SerializedName, so
     * their JSON keys are the field names, while wxInfo maps to wx_info.
     */
    @RpcKeep
    public static final class UserV1GetWxOpenid implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public String openid;
        @RpcFieldTag(Wb = 2)
        public String unionid;
        @SerializedName("wx_info")
        @RpcFieldTag(Wb = 3)
        public UserWxInfo wxInfo;
        public UserV1GetWxOpenid(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if ((o instanceof UserV1GetWxOpenid)) {
                UserV1GetWxOpenid that = (UserV1GetWxOpenid) o;
                String openid = this.openid ;
                if (!((openid == null) ? (that.openid == null) : openid.equals(that.openid) )) {
                    return false;
                }
                String unionid = this.unionid ;
                if (!((unionid == null) ? (that.unionid == null) : unionid.equals(that.unionid) )) {
                    return false;
                }
                UserWxInfo wxInfo = this.wxInfo ;
                if (!((wxInfo == null) ? (that.wxInfo == null) : wxInfo.equals(that.wxInfo) )) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        /**
         * The nested wxInfo adds its own UserWxInfo.hashCode, which keeps this hash consistent
         * with the recursive equals.
         */
        public int hashCode() {
            int result = 0;
            String $openid = openid;
            result = result * 31 + (($openid == null) ? 0 : $openid.hashCode());
            String $unionid = unionid;
            result = result * 31 + (($unionid == null) ? 0 : $unionid.hashCode());
            UserWxInfo $wxInfo = wxInfo;
            result = result * 31 + (($wxInfo == null) ? 0 : $wxInfo.hashCode());
            return result;
        }

        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * A leaf holding two strings whose JSON keys are the field names name and avatar, because
     * neither field has a SerializedName.
     */
    @RpcKeep
    public static final class UserWxInfo implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        public String name;
        @RpcFieldTag(Wb = 2)
        public String avatar;
        public UserWxInfo(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if ((o instanceof UserWxInfo)) {
                UserWxInfo that = (UserWxInfo) o;
                String name = this.name ;
                if (!((name == null) ? (that.name == null) : name.equals(that.name) )) {
                    return false;
                }
                String avatar = this.avatar ;
                if (!((avatar == null) ? (that.avatar == null) : avatar.equals(that.avatar) )) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        /**
         * A UserWxInfo with both fields null hashes to 0 and is equal to any other instance whose
         * fields are both null.
         */
        public int hashCode() {
            int result = 0;
            String $name = name;
            result = result * 31 + (($name == null) ? 0 : $name.hashCode());
            String $avatar = avatar;
            result = result * 31 + (($avatar == null) ? 0 : $avatar.hashCode());
            return result;
        }

        /**
         * Both fields are immutable Strings, so the shallow copy made by Object.clone is enough to
         * make the clone independent.
         */
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
