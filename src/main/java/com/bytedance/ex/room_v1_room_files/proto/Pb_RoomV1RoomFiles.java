/*
 * Requests the files of a room by its id. The reply is the usual error code, message and tips
 * envelope plus a list of shared Common.RoomFile entries, with no separate payload class.
 */
package com.bytedance.ex.room_v1_room_files.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;
import java.util.List;

public final class Pb_RoomV1RoomFiles {
	@RpcKeep
	public static final class RoomFilesV1Request implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间 ID
		@RpcFieldTag(Wb = 1)
		@SerializedName("room_id")
		public String roomId;

	}

	/**
	 * The files list stays null, not empty, when the JSON has no files key.
	 */
	@RpcKeep
	public static final class RoomFilesV1Response implements Serializable {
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

		// 房间文件列表
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 4)
		public List<Common.RoomFile> files;

	}

}
