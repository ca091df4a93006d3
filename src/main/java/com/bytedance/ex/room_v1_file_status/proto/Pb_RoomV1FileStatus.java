/*
 * Defines the exchange for asking a room file's state. FileStatusV1Request names the room, the
 * file id and the file type. FileStatusV1Response wraps an error code, message and tips around a
 * FileStatusData. That payload reports the current page and step, a list of item ids, and
 * InterWareData entries that each pair a page number with a list of message strings.
 */
package com.bytedance.ex.room_v1_file_status.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 文件状态
 */
public final class Pb_RoomV1FileStatus {
	@RpcKeep
	public static final class FileStatusV1Request implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间 ID
		@SerializedName("room_id")
		@RpcFieldTag(Wb = 1)
		public String roomId;

		// 上课文件 ID
		@SerializedName("file_id")
		@RpcFieldTag(Wb = 2)
		public String fileId;

		// 文件类型
		@SerializedName("file_type")
		@RpcFieldTag(Wb = 3)
		public String fileType;

	}

	@RpcKeep
	public static final class FileStatusV1Response implements Serializable {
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
		 * Stays null if the JSON has no data key; a missing page_no or step_no inside it reads as
		 * 0.
		 */
		@RpcFieldTag(Wb = 4)
		public FileStatusData data;

	}

	@RpcKeep
	public static final class FileStatusData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 页码
		@SerializedName("page_no")
		@RpcFieldTag(Wb = 1)
		public int pageNo;

		// 步数
		@SerializedName("step_no")
		@RpcFieldTag(Wb = 2)
		public int stepNo;

		// 项目id列表
		@SerializedName("item_ids")
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 3)
		public List<String> itemIds;

		// 互动课件数据列表
		@SerializedName("inter_ware_data")
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 4)
		public List<InterWareData> interWareData;

	}

	/**
	 * The page number ties each entry to a page, and its msgs list is null rather than empty when
	 * the JSON has no msgs key.
	 */
	@RpcKeep
	public static final class InterWareData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 页码
		@SerializedName("page_no")
		@RpcFieldTag(Wb = 1)
		public int pageNo;

		// 消息列表
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 2)
		public List<String> msgs;

	}

}
