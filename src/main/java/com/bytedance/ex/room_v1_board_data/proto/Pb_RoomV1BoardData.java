/*
 * Defines the whiteboard-data fetch. A GetBoardDataV1Request names a room and a board. The
 * GetBoardDataV1Response carries an error code, message and tips around a BoardData, which holds
 * the board's entries as a list of strings. Fields are public and map to snake_case JSON keys
 * through Gson's SerializedName.
 */
package com.bytedance.ex.room_v1_board_data.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 白板数据
 */
public final class Pb_RoomV1BoardData {
	@RpcKeep
	public static final class GetBoardDataV1Request implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间 id
		@SerializedName("room_id")
		@RpcFieldTag(Wb = 1)
		public String roomId;

		// 白板 ID
		@SerializedName("board_id")
		@RpcFieldTag(Wb = 2)
		public String boardId;

	}

	@RpcKeep
	public static final class GetBoardDataV1Response implements Serializable {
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
		 * Stays null when the JSON has no data key, so check errNo and null before reading the
		 * board entries.
		 */
		@RpcFieldTag(Wb = 4)
		public BoardData data;

	}

	@RpcKeep
	public static final class BoardData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 白板 ID
		@SerializedName("board_id")
		@RpcFieldTag(Wb = 1)
		public String boardId;

		// 白板数据
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 2)
		public List<String> data;

	}

}
