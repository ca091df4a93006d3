/*
 * Describes the playback-info exchange. PlaybackInfoV1Request sends a room id and an auth code.
 * PlaybackInfoV1Response wraps an error code, message and tips around a PlaybackInfoData. That
 * payload gives the shared room type, two message URIs, one of them for overseas use, and a list
 * of VideoInfoData recordings. Each recording has a video id, owner, start time, duration in
 * milliseconds, user type, an edit id, and header and tailer offsets.
 */
package com.bytedance.ex.room_v1_playback_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;
import java.util.List;

/**
 * 回放信息
 */
public final class Pb_RoomV1PlaybackInfo {
	@RpcKeep
	public static final class PlaybackInfoV1Request implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间 ID
		@SerializedName("room_id")
		@RpcFieldTag(Wb = 1)
		public String roomId;

		// 长时鉴权字段
		@SerializedName("auth_code")
		@RpcFieldTag(Wb = 3)
		public String authCode;

	}

	@RpcKeep
	public static final class PlaybackInfoV1Response implements Serializable {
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

		@RpcFieldTag(Wb = 4)
		public PlaybackInfoData data;

	}

	@RpcKeep
	public static final class PlaybackInfoData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间信息
		@RpcFieldTag(Wb = 1)
		public Common.RoomInfo room;

		// 消息 URI
		@SerializedName("msg_uri")
		@RpcFieldTag(Wb = 2)
		public String msgUri;

		// 消息 URI（海外）
		@SerializedName("msg_i18n_uri")
		@RpcFieldTag(Wb = 3)
		public String msgI18NUri;

		/**
		 * Has no SerializedName, so Gson uses the field name videos as its key, and the list stays
		 * null when that key is absent.
		 */
		@RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 4)
		public List<VideoInfoData> videos;

	}

	/**
	 * durationMs is an int, so it holds at most 2,147,483,647 ms, about 24.8 days, while startTime
	 * is a long.
	 */
	@RpcKeep
	public static final class VideoInfoData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 视频文件 ID
		@RpcFieldTag(Wb = 1)
		public String vid;

		// 用户ID
		@SerializedName("user_id")
		@RpcFieldTag(Wb = 2)
		public String userId;

		// 开始时间戳
		@SerializedName("start_time")
		@RpcFieldTag(Wb = 3)
		public long startTime;

		// 文件时长，单位为 ms
		@SerializedName("duration_ms")
		@RpcFieldTag(Wb = 4)
		public int durationMs;

		// 用户类型
		@SerializedName("user_type")
		@RpcFieldTag(Wb = 5)
		public int userType;

		// 编辑 ID
		@SerializedName("edit_vid")
		@RpcFieldTag(Wb = 6)
		public String editVid;

		// header_offset
		@SerializedName("header_offset")
		@RpcFieldTag(Wb = 7)
		public int headerOffset;

		// tailer_offset
		@SerializedName("tailer_offset")
		@RpcFieldTag(Wb = 8)
		public int tailerOffset;

	}

}
