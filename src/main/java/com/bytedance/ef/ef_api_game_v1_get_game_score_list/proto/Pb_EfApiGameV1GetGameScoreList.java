/*
 * Three value classes model one exchange: GameV1GetGameScoreListRequest holds a game id and a
 * group id, and GameV1GetGameScoreListResponse wraps errNo, errTips, ts and a
 * GameV1GetGameScoreList payload. That payload pairs a list of Pb_EfApiCommon.GameV1Player entries
 * with a separate single GameV1Player held in me. The fields are public and mutable, mapped by
 * Gson names and RpcFieldTag numbers. Equality and hashing go from the response to the payload and
 * then to GameV1Player's own equals and hashCode, which the comparisons here rely on.
 */
package com.bytedance.ef.ef_api_game_v1_get_game_score_list.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiGameV1GetGameScoreList {

    @RpcKeep
    public static final class GameV1GetGameScoreListRequest implements Serializable, Cloneable {
        /**
         * Fixed at 0; changing it breaks Java deserialization of instances serialized earlier.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName(value = "game_id")
        public long gameId;

        @RpcFieldTag(Wb = 2)
        @SerializedName(value = "group_id")
        public long groupId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetGameScoreListRequest)) {
                // Other types go to Object.equals, which returns false because identity was
                // already ruled out.
                return super.equals(o);
            }
            GameV1GetGameScoreListRequest other = (GameV1GetGameScoreListRequest) o;
            if (this.gameId != other.gameId) return false;
            if (this.groupId != other.groupId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int)(this.gameId ^ (this.gameId >>> 32));
            // For gameId 3 and groupId 4, the hash is (0*31+3)*31+4 = 97.
            result = result * 31 + (int)(this.groupId ^ (this.groupId >>> 32));
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GetGameScoreList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * The tag marks this field as REPEATED, and Gson reads it as player_list; it may be null,
         * which is not the same as an empty list.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName(value = "player_list")
        public List<Pb_EfApiCommon.GameV1Player> playerList;

        /**
         * Compared and hashed apart from playerList, so a match requires both the list and this
         * single entry to be equal.
         */
        @RpcFieldTag(Wb = 2)
        public Pb_EfApiCommon.GameV1Player me;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetGameScoreList)) {
                return super.equals(o);
            }
            GameV1GetGameScoreList other = (GameV1GetGameScoreList) o;
            // List equality is ordered, so the same players in a different order make the payloads
            // unequal.
            if (this.playerList == null ? other.playerList != null : !this.playerList.equals(other.playerList)) {
                return false;
            }
            if (this.me == null ? other.me != null : !this.me.equals(other.me)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.playerList != null ? this.playerList.hashCode() : 0);
            // Each element's hash comes from GameV1Player.hashCode, so the payload hash is only as
            // stable as that method and the players' fields.
            result = result * 31 + (this.me != null ? this.me.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares both the playerList instance and the me object with
            // the original.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class GameV1GetGameScoreListResponse implements Serializable, Cloneable {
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
        public GameV1GetGameScoreList data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GameV1GetGameScoreListResponse)) {
                return super.equals(o);
            }
            GameV1GetGameScoreListResponse other = (GameV1GetGameScoreListResponse) o;
            if (this.errNo != other.errNo) return false;
            if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) return false;
            // Comparison runs through GameV1GetGameScoreList.equals into List.equals and then into
            // each GameV1Player.equals.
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
            // The ts long is folded by XORing its two halves; a ts of 0 adds nothing before the
            // payload hash is mixed in.
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow, so the payload and every player it reaches are shared with the
            // original; later edits to them appear in both.
            return super.clone();
        }
    }
}
