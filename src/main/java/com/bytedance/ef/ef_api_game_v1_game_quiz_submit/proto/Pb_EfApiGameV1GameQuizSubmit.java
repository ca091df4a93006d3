/*
 * Two value classes carry one message exchange: GameV1GameQuizSubmitRequest holds the game, round
 * and quiz ids together with failTime and quizBatch, and GameV1GameQuizSubmitResponse holds only
 * errNo, errTips and ts, with no payload. The fields are public and mutable, and both classes use
 * the same Gson naming and RpcFieldTag numbering as the neighbouring message classes. Equality and
 * hashing cover every field, so two requests match only when all five values match.
 */
package com.bytedance.ef.ef_api_game_v1_game_quiz_submit.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiGameV1GameQuizSubmit {

    @RpcKeep
    public static final class GameV1GameQuizSubmitRequest implements Serializable, Cloneable {
        /**
         * Kept at 0, so Java serialization treats every instance of this class as the same
         * version.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "game_id")
        public long gameId;

        @RpcFieldTag(Wb = 2)
        @SerializedName(value = "round_id")
        public long roundId;

        @RpcFieldTag(Wb = 3)
        @SerializedName(value = "quiz_id")
        public long quizId;

        /**
         * Plain ints that default to 0 when unset; the class places no range check on them, so
         * negative values pass through unchanged.
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName(value = "fail_time")
        public int failTime;

        @RpcFieldTag(Wb = 5)
        @SerializedName(value = "quiz_batch")
        public int quizBatch;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GameQuizSubmitRequest)) {
                // Falls back to Object.equals; because identity was checked first, this yields
                // false for any other type or for null.
                return super.equals(o);
            }
            GameV1GameQuizSubmitRequest other = (GameV1GameQuizSubmitRequest) o;
            if (this.gameId != other.gameId) return false;
            if (this.roundId != other.roundId) return false;
            if (this.quizId != other.quizId) return false;
            if (this.failTime != other.failTime) return false;
            if (this.quizBatch != other.quizBatch) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each long is folded to an int by XORing its high and low halves before mixing; with
            // gameId 1, roundId 2 and all other fields 0, the hash is ((1*31+2)*31+0)*31*31 =
            // 982,113.
            result = result * 31 + (int)(this.gameId ^ (this.gameId >>> 32));
            result = result * 31 + (int)(this.roundId ^ (this.roundId >>> 32));
            result = result * 31 + (int)(this.quizId ^ (this.quizId >>> 32));
            result = result * 31 + this.failTime;
            // Field order matters here; swapping the order of these lines changes every hash value
            // while equals stays the same.
            result = result * 31 + this.quizBatch;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GameQuizSubmitResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName(value = "err_tips")
        public String errTips;

        /**
         * Has no SerializedName, so Gson uses its naming policy, by default the plain name ts.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GameQuizSubmitResponse)) {
                return super.equals(o);
            }
            GameV1GameQuizSubmitResponse other = (GameV1GameQuizSubmitResponse) o;
            if (this.errNo != other.errNo) return false;
            // Null-safe: a null errTips equals only another null, and otherwise String.equals
            // compares content.
            if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the primitives are duplicated and errTips is the same String
            // reference.
            return super.clone();
        }
    }
}
