/*
 * Three value classes model one exchange: GameV1GetGameQuizListRequest holds game, round and group
 * ids, and GameV1GetGameQuizListResponse wraps errNo, errTips, ts and a GameV1GetGameQuizList
 * whose only content is a list of strings. The public, mutable fields are mapped by Gson and
 * numbered by RpcFieldTag. Response equality and hashing pass through to the payload and then to
 * the list's own equals and hashCode, so the whole chain is compared by value. A null payload or a
 * null list is kept distinct from an empty one.
 */
package com.bytedance.ef.ef_api_game_v1_get_game_quiz_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiGameV1GetGameQuizList {

    @RpcKeep
    public static final class GameV1GetGameQuizListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "game_id")
        public long gameId;

        @RpcFieldTag(Wb = 2)
        @SerializedName(value = "round_id")
        public long roundId;

        @RpcFieldTag(Wb = 3)
        @SerializedName(value = "group_id")
        public long groupId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetGameQuizListRequest)) {
                // Falls back to Object.equals, which is false here because the identity case
                // returned earlier.
                return super.equals(o);
            }
            GameV1GetGameQuizListRequest other = (GameV1GetGameQuizListRequest) o;
            if (this.gameId != other.gameId) return false;
            if (this.roundId != other.roundId) return false;
            if (this.groupId != other.groupId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int)(this.gameId ^ (this.gameId >>> 32));
            result = result * 31 + (int)(this.roundId ^ (this.roundId >>> 32));
            result = result * 31 + (int)(this.groupId ^ (this.groupId >>> 32));
            // For gameId 1, roundId 0 and groupId 0, the hash is (1*31+0)*31+0 = 961.
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GetGameQuizList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * The tag marks this field as REPEATED, and the element type is String; a null list and an
         * empty list are different values to equals and hashCode.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<String> list;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetGameQuizList)) {
                return super.equals(o);
            }
            GameV1GetGameQuizList other = (GameV1GetGameQuizList) o;
            // Under the List contract, equality is element by element in order, so the same
            // strings in a different order make the payloads unequal.
            if (this.list == null ? other.list != null : !this.list.equals(other.list)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null list adds 0, while an empty list adds its List hash of 1, so the two states
            // hash differently as well.
            result = result * 31 + (this.list != null ? this.list.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone holds the same List instance as the original, so adding or removing
            // strings through either object changes both.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GetGameQuizListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * errNo uses SerializedName err_no, and ts and data below have none, so Gson takes their
         * names from its naming policy.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName(value = "err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Nullable nested payload; comparisons below handle null before calling its equals.
         */
        @RpcFieldTag(Wb = 4)
        public GameV1GetGameQuizList data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetGameQuizListResponse)) {
                return super.equals(o);
            }
            GameV1GetGameQuizListResponse other = (GameV1GetGameQuizListResponse) o;
            if (this.errNo != other.errNo) return false;
            if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) return false;
            // Equality continues through GameV1GetGameQuizList.equals and then List.equals, so two
            // responses match only when every string matches in order.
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
            // The payload hash includes the list's element hashes, so changing any string after
            // putting a response in a hash set or map changes its bucket.
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the data payload, its list and errTips are shared with the original.
            return super.clone();
        }
    }
}
