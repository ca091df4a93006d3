/*
 * Queries the users in a room. RoomUsersV1Request sends the room id together with a user id, role
 * and status. RoomUsersV1Response returns the error code, message and tips along with a list of
 * shared Common.UserInfo entries.
 */
package com.bytedance.ex.room_v1_room_users.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;
import java.util.List;

/**
 * 获取房间内用户列表
 */
public final class Pb_RoomV1RoomUsers {
	/**
	 * userRole and userStatus are ints that hold 0 when not set.
	 */
	@RpcKeep
	public static final class RoomUsersV1Request implements Serializable {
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

		// 用户状态
		@SerializedName("user_status")
		@RpcFieldTag(Wb = 4)
		public int userStatus;

	}

	@RpcKeep
	public static final class RoomUsersV1Response implements Serializable {
		private static final long serialVersionUID = 0L;

		// 错误码
		@RpcFieldTag(Wb = 1)
		@SerializedName("err_no")
		public int errNo;

		// 成功为success
		@RpcFieldTag(Wb = 2)
		public String message;

		// 错误提示，可直接展示
		@SerializedName("err_tips")
		@RpcFieldTag(Wb = 3)
		public String errTips;

		/**
		 * Stays null rather than empty when the JSON has no users key, because Gson sets only the
		 * fields it finds.
		 */
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 4)
		public List<Common.UserInfo> users;

	}

}
