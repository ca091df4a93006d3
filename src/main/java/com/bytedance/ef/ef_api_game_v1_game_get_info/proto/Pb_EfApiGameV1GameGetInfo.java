/*
 * Three plain value classes describe one call's message shapes: GameV1GameGetInfoRequest carries a
 * game id, and GameV1GameGetInfoResponse carries errNo, errTips, ts and a nested GameV1GameGetInfo
 * holding groupId, level and canGetAward. Every field is public and mutable, and the classes do no
 * work beyond equality, hashing and copying. Gson maps the fields through their SerializedName
 * values, and RpcFieldTag numbers them in declaration order. The response's equals and hashCode
 * call the nested payload's methods, so payload fields take part in response comparisons.
 */
package com.bytedance.ef.ef_api_game_v1_game_get_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Only a container for the nested message classes; it declares no fields or methods of its own.
 */
public final class Pb_EfApiGameV1GameGetInfo {

    @RpcKeep
    public static final class GameV1GameGetInfoRequest implements Serializable, Cloneable {
        /**
         * The serialization id is fixed at 0, so Java serialization accepts streams written with
         * that id; changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0;

        /**
         * A primitive long, so an unset id reads as 0 rather than null.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "game_id")
        public long gameId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Any other type falls through to Object.equals, which compares identity; the identity
            // case was already handled above, so this returns false.
            if (!(o instanceof GameV1GameGetInfoRequest)) {
                return super.equals(o);
            }
            GameV1GameGetInfoRequest other = (GameV1GameGetInfoRequest) o;
            if (this.gameId != other.gameId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The long is folded into an int by XOR of its high and low halves, the same mix
            // Long.hashCode uses; gameId 5 gives 5 ^ 0 = 5, so the hash is 5.
            result = result * 31 + (int)(this.gameId ^ (this.gameId >>> 32));
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a field-by-field shallow copy, and Cloneable is implemented, so
            // the declared exception is not thrown here.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GameGetInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "group_id")
        public long groupId;

        /**
         * Has no SerializedName, so Gson takes its JSON name from its naming policy, which by
         * default is the field name itself.
         */
        @RpcFieldTag(Wb = 2)
        public int level;

        @RpcFieldTag(Wb = 3)
        @SerializedName(value = "can_get_award")
        public boolean canGetAward;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GameGetInfo)) {
                return super.equals(o);
            }
            GameV1GameGetInfo other = (GameV1GameGetInfo) o;
            if (this.groupId != other.groupId) return false;
            if (this.level != other.level) return false;
            if (this.canGetAward != other.canGetAward) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int)(this.groupId ^ (this.groupId >>> 32));
            result = result * 31 + this.level;
            // Booleans count as 1 or 0; for groupId 2, level 3 and canGetAward true, the hash is
            // ((0*31+2)*31+3)*31+1 = 2016.
            result = result * 31 + (this.canGetAward ? 1 : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GameGetInfoResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName(value = "err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * May be null; equals and hashCode below treat a null payload as 0 and equal only to
         * another null.
         */
        @RpcFieldTag(Wb = 4)
        public GameV1GameGetInfo data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GameGetInfoResponse)) {
                return super.equals(o);
            }
            GameV1GameGetInfoResponse other = (GameV1GameGetInfoResponse) o;
            if (this.errNo != other.errNo) return false;
            // Null-safe comparison: two null tips are equal, but null and an empty string are not.
            if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) return false;
            if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy shares the same data object and errTips string with the original, so
            // changes to the clone's data also show through the original.
            return super.clone();
        }
    }
}
