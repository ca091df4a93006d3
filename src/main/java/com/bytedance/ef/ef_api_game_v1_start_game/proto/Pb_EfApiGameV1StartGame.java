/*
 * Defines the messages for starting a game. The request carries one game id. The reply envelope
 * holds an error number, error text, ts and a data payload, and that payload says whether the game
 * started and gives its round id. Fields carry tag numbers plus Gson keys in snake case such as
 * game_id and round_id, while ts and data keep their Java names as keys. Equality and hashing run
 * field by field in declaration order, so a newly added field counts only once it appears in both
 * equals and hashCode.
 */
package com.bytedance.ef.ef_api_game_v1_start_game.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiGameV1StartGame {

    @RpcKeep
    public static final class GameV1StartGameRequest implements Serializable, Cloneable {

        /**
         * Because serialVersionUID is fixed at 0, Java serialization does not reject a stream
         * written before a field change. Fields are matched by name, and missing ones keep their
         * defaults.
         */
        private static final long serialVersionUID = 0L;


        @RpcFieldTag(Wb = 1)
        @SerializedName("game_id")
        public long gameId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1StartGameRequest)) {
                return super.equals(o);
            }
            GameV1StartGameRequest other = (GameV1StartGameRequest) o;
            if (this.gameId != other.gameId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The gameId is folded into 32 bits as gameId ^ (gameId >>> 32), the same result as
            // Long.hashCode. For example, gameId 7 gives 7 because its high half is zero.
            result = result * 31 + (int) (gameId ^ gameId >>> 32);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1StartGameResponse implements Serializable, Cloneable {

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
        public GameV1StartGame data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Because the class is final, the instanceof test admits only this exact type.
            // Anything else goes to Object.equals, which is false because o is not this.
            if (!(o instanceof GameV1StartGameResponse)) {
                return super.equals(o);
            }
            GameV1StartGameResponse other = (GameV1StartGameResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (!(this.errTips == null ? other.errTips == null : this.errTips.equals(other.errTips))) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // A null payload equals only a null payload; otherwise GameV1StartGame.equals compares
            // both of its fields.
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
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1StartGame implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;


        @RpcFieldTag(Wb = 1)
        @SerializedName("is_started")
        public boolean isStarted;

        @RpcFieldTag(Wb = 2)
        @SerializedName("round_id")
        public long roundId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1StartGame)) {
                return super.equals(o);
            }
            GameV1StartGame other = (GameV1StartGame) o;
            // The flag is compared before the round id, so two payloads with the same round id
            // still differ when one says started and the other does not.
            if (this.isStarted != other.isStarted) {
                return false;
            }
            if (this.roundId != other.roundId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A true flag counts as 1 and false as 0. With isStarted true and roundId 0, the
            // result is 1*31 + 0 = 31.
            result = result * 31 + (isStarted ? 1 : 0);
            result = result * 31 + (int) (roundId ^ roundId >>> 32);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The payload holds only primitives, so the shallow copy from Object.clone is fully
            // independent of the original.
            return super.clone();
        }
    }
}
