package com.bytedance.ex.room_v1_sync_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * room/v1/sync_info: the signalling connection settings (frontier servers and connection options),
 * also carried as CheckRoomData.config.
 */
public final class Pb_RoomV1SyncInfo {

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

    @RpcKeep
    public static final class SyncInfoData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public WssConfigInfo frontier;
        @RpcFieldTag(Wb = 2)
        @SerializedName("conn_opt")
        public String connOpt;
    }

    @RpcKeep
    public static final class WssConfigInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("default")
        public WssServer default_;
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<WssServer> servers;
    }

    @RpcKeep
    public static final class WssServer implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public String url;
    }
}
