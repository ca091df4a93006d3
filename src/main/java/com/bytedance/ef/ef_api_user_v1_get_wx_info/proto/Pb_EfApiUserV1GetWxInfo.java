/*
 * Holds the request and response payloads of one RPC call as mutable value objects with public
 * fields. The request carries two string keys, and the response wraps an error number, a tips
 * string, a long ts and a nested Pb_EfApiCommon.WxCard. Gson's SerializedName sets the JSON key of
 * the snake_case fields, and RpcFieldTag gives each field a number counted from 1 in declaration
 * order. In each class, equals and hashCode cover exactly the same fields in the same order, and
 * clone copies shallowly.
 */
package com.bytedance.ef.ef_api_user_v1_get_wx_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiUserV1GetWxInfo {

    @RpcKeep
    public static final class UserV1GetWxInfoRequest implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @SerializedName("group_id")
        @RpcFieldTag(Wb = 1)
        public String groupId;
        @SerializedName("wx_id")
        @RpcFieldTag(Wb = 2)
        public String wxId;
        public UserV1GetWxInfoRequest(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            // A non-matching type falls through to Object.equals, which is identity, so it returns
            // false because the o == this check already failed. Two null groupIds count as equal.
            if ((o instanceof UserV1GetWxInfoRequest)) {
                UserV1GetWxInfoRequest that = (UserV1GetWxInfoRequest) o;
                String groupId = this.groupId ;
                if (!((groupId == null) ? (that.groupId == null) : groupId.equals(that.groupId) )) {
                    return false;
                }
                String wxId = this.wxId ;
                if (!((wxId == null) ? (that.wxId == null) : wxId.equals(that.wxId) )) {
                    return false;
                }
                return true;
            }
            else
                return super.equals(o);
        }

        /**
         * Uses the same fields as equals, in the same order, with multiplier 31 and 0 for null, so
         * equal objects get equal hashes. For example, groupId null and wxId null give 0.
         */
        public int hashCode() {
            int result = 0;
            String $groupId = groupId;
            result = result * 31 + (($groupId == null) ? 0 : $groupId.hashCode());
            String $wxId = wxId;
            result = result * 31 + (($wxId == null) ? 0 : $wxId.hashCode());
            return result;
        }

        /**
         * Object.clone makes a field-by-field shallow copy and cannot throw here because the class
         * implements Cloneable.
         */
        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class UserV1GetWxInfoResponse implements Serializable,Cloneable {
        private static final long serialVersionUID = 0L;
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;
        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;
        /**
         * Has no SerializedName, so under Gson's default naming policy the JSON key is the field
         * name ts.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;
        /**
         * Compared and hashed through WxCard's own equals and hashCode; clone shares this
         * reference, so changing the card through a clone also changes it in the original.
         */
        @RpcFieldTag(Wb = 4)
        public Pb_EfApiCommon.WxCard data;
        public UserV1GetWxInfoResponse(){
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if ((o instanceof UserV1GetWxInfoResponse)) {
                UserV1GetWxInfoResponse that = (UserV1GetWxInfoResponse) o;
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
                Pb_EfApiCommon.WxCard data = this.data ;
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
            // Folds the 64-bit ts into 32 bits by xoring its high and low halves, the same result
            // as Long.hashCode. For example, ts = 1L << 32 gives 1.
            result = result * 31 + (int)($ts ^ $ts >>> 32L);
            Pb_EfApiCommon.WxCard $data = data;
            result = result * 31 + (($data == null) ? 0 : $data.hashCode());
            return result;
        }

        public Object clone()
                throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
