/*
 * Declares the payloads for a room user reward call. UserRewardRequest carries a type, score,
 * gift, quiz id, room id and uniq_key string. UserRewardResponse returns an error number, tips and
 * a message with the same tag layout as the class action response.
 */
package com.bytedance.ex.room_user_reward.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_RoomUserReward {
    @RpcKeep
    public static final class UserRewardResponse implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 3)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 2)
        public String message;
    }

    @RpcKeep
    public static final class UserRewardRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * type, score and gift are primitive ints, so any left unset hold 0, with no way to tell
         * that from an explicit zero.
         */
        @RpcFieldTag(Wb = 1)
        public int type;

        @RpcFieldTag(Wb = 2)
        public int score;

        @RpcFieldTag(Wb = 3)
        public int gift;

        @RpcFieldTag(Wb = 4)
        @SerializedName("quiz_id")
        public String quizId;

        @RpcFieldTag(Wb = 5)
        @SerializedName("room_id")
        public String roomId;

        @RpcFieldTag(Wb = 6)
        @SerializedName("uniq_key")
        public String uniqKey;
    }

}
