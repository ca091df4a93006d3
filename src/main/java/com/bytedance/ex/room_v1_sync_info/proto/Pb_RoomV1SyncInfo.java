package com.bytedance.ex.room_v1_sync_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * room/v1/sync_info: the room's signalling set-up. The check-room response carries the same
 * SyncInfoData as its config.
 */
public final class Pb_RoomV1SyncInfo {

    @RpcKeep
    public static final class SyncInfoV1Request implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("room_id")
        public String roomId;
    }

    @RpcKeep
    public static final class SyncInfoV1Response implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public SyncInfoData data;
    }

    /**
     * The frontier (WebSocket) servers to connect to and the channel options as a JSON string.
     */
    @RpcKeep
    public static final class SyncInfoData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public WssConfigInfo frontier;
        @RpcFieldTag(Wb = 2)
        @SerializedName("conn_opt")
        public String connOpt;
    }

    /**
     * The default server first, then the other servers in order.
     */
    @RpcKeep
    public static final class WssConfigInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("default")
        public WssServerInfo default_;
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<WssServerInfo> servers;
    }

    @RpcKeep
    public static final class WssServerInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public String url;
    }
}
