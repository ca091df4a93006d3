/*
 * Declares the payloads for a room class action. ClassActionRequest sends an action code, a room
 * id and a uniq_key string; ClassActionResponse returns an error number, tips and a message.
 */
package com.bytedance.ex.room_class_action.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_RoomClassAction {
    @RpcKeep
    public static final class ClassActionResponse implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        /**
         * Tags run 1, 3, 2 in declaration order, so err_tips is tag 3 and message is tag 2, the
         * reverse of their positions.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 2)
        public String message;
    }

    @RpcKeep
    public static final class ClassActionRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public int action;

        @RpcFieldTag(Wb = 2)
        @SerializedName("room_id")
        public String roomId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("uniq_key")
        public String uniqKey;
    }

}
