/*
 * Models the request and reply for a call that reads a power value. The request is empty. The
 * reply is an envelope carrying an error number, error text, a ts value and a nested data payload,
 * and that payload holds power and refresh time. Each field carries a field tag number, and where
 * the JSON key differs from the Java name it also carries a Gson key; ts, data and power use their
 * field names as keys. The envelope's equals and hashCode call the payload's own, so two replies
 * match only when their payloads match too.
 */
package com.bytedance.ef.ef_api_game_v1_get_power.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiGameV1GetPower {

    @RpcKeep
    public static final class GameV1GetPowerRequest implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * The request has no fields, so any two requests are equal. A non-request falls to
         * Object.equals, which returns false here because o is not this.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetPowerRequest)) {
                return super.equals(o);
            }
            GameV1GetPowerRequest other = (GameV1GetPowerRequest) o;
            return true;
        }

        @Override
        public int hashCode() {
            // A constant 0 keeps hashCode consistent with equals, which treats every request as
            // equal to every other.
            int result = 0;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GetPowerResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;


        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public GameV1GetPower data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetPowerResponse)) {
                return super.equals(o);
            }
            GameV1GetPowerResponse other = (GameV1GetPowerResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (!(this.errTips == null ? other.errTips == null : this.errTips.equals(other.errTips))) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // A null payload matches only another null payload; otherwise the comparison is
            // decided by GameV1GetPower.equals.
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
            // The >>> operator binds tighter than ^, so the long is folded as ts ^ (ts >>> 32)
            // before the int cast; for example, ts = 1L << 32 gives 0x100000001, which casts to 1.
            result = result * 31 + (int) (ts ^ ts >>> 32);
            result = result * 31 + (data == null ? 0 : data.hashCode());
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies fields shallowly, so the clone shares the same data object, and
            // setting clone.data.power also changes the original's payload.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GetPower implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;


        @RpcFieldTag(Wb = 1)
        public int power;

        @RpcFieldTag(Wb = 2)
        @SerializedName("refresh_time")
        public long refreshTime;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetPower)) {
                return super.equals(o);
            }
            GameV1GetPower other = (GameV1GetPower) o;
            if (this.power != other.power) {
                return false;
            }
            if (this.refreshTime != other.refreshTime) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + power;
            // With power 5 and refreshTime 0, the steps give 0*31 + 5 = 5 and then 5*31 + 0 = 155.
            result = result * 31 + (int) (refreshTime ^ refreshTime >>> 32);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
