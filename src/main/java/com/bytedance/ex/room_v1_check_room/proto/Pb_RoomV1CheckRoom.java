/*
 * Holds the messages for checking a user into a room. CheckRoomV1Request sends the room, the
 * user's id, role, name and avatar, a domain, an auth code and extra data. CheckRoomV1Response
 * wraps an error code, message and tips around a CheckRoomData. That payload returns server time,
 * a user token and messaging ids, and reuses the shared room, channel and status types from Common
 * and the SyncInfoData type from Pb_RoomV1SyncInfo, so changes to those classes change this
 * response too.
 */
package com.bytedance.ex.room_v1_check_room.proto;

import com.bytedance.ex.room_v1_sync_info.proto.Pb_RoomV1SyncInfo;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

/**
 * 房间校验
 */
public final class Pb_RoomV1CheckRoom {
	@RpcKeep
	public static final class CheckRoomV1Request implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间 ID
		@SerializedName("room_id")
		@RpcFieldTag(Wb = 1)
		public String roomId;

		// 用户ID
		@SerializedName("user_id")
		@RpcFieldTag(Wb = 2)
		public String userId;

		// 用户身份
		@SerializedName("user_role")
		@RpcFieldTag(Wb = 3)
		public int userRole;

		// 用户名
		@SerializedName("user_name")
		@RpcFieldTag(Wb = 4)
		public String userName;

		// 用户头像
		@SerializedName("user_avatar")
		@RpcFieldTag(Wb = 5)
		public String userAvatar;

		// 配置相关domain
		@RpcFieldTag(Wb = 6)
		public String domain;

		// 长时鉴权字段
		@SerializedName("auth_code")
		@RpcFieldTag(Wb = 7)
		public String authCode;

		// 扩展字段
		@SerializedName("extra_data")
		@RpcFieldTag(Wb = 8)
		public String extraData;

	}

	@RpcKeep
	public static final class CheckRoomV1Response implements Serializable {
		private static final long serialVersionUID = 0L;

		// 错误码
		@SerializedName("err_no")
		@RpcFieldTag(Wb = 1)
		public int errNo;

		// 成功为success
		@RpcFieldTag(Wb = 2)
		public String message;

		// 错误提示，可直接展示
		@SerializedName("err_tips")
		@RpcFieldTag(Wb = 3)
		public String errTips;

		/**
		 * Stays null if the JSON has no data key.
		 */
		@RpcFieldTag(Wb = 4)
		public CheckRoomData data;

	}

	@RpcKeep
	public static final class CheckRoomData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 服务器当前时间戳，单位毫秒 ms
		@RpcFieldTag(Wb = 1)
		public long timestamp;

		// 长时鉴权 token
		@SerializedName("user_token")
		@RpcFieldTag(Wb = 2)
		public String userToken;

		// im 收发消息SDK使用
		@SerializedName("msg_max_id")
		@RpcFieldTag(Wb = 3)
		public String msgMaxId;

		// im 收发消息SDK使用
		@SerializedName("msg_channel_id")
		@RpcFieldTag(Wb = 4)
		public String msgChannelId;

		/**
		 * Has no SerializedName, so Gson reads it under the key room, its field name, unless a
		 * naming policy is set.
		 */
		@RpcFieldTag(Wb = 5)
		public Common.RoomInfo room;

		@RpcFieldTag(Wb = 6)
		public Common.ChannelInfo channel;

		@RpcFieldTag(Wb = 7)
		public Common.RoomStatusInfo status;

		/**
		 * Shares its type with the sync-info messages, so a field added there also appears here.
		 */
		@RpcFieldTag(Wb = 8)
		public Pb_RoomV1SyncInfo.SyncInfoData config;

	}

}
