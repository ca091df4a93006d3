/*
 * Carries the reward check-in call. RewardCheckInV1Request sends only a room id.
 * RewardCheckInV1Response wraps an error code, message and tips around RewardCheckInData, which
 * returns the server time in milliseconds and how many rewards were added.
 */
package com.bytedance.ex.room_v1_reward_check_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 奖励签到
 */
public final class Pb_RoomV1RewardCheckIn {
	@RpcKeep
	public static final class RewardCheckInV1Request implements Serializable {
		private static final long serialVersionUID = 0L;

		// 房间 ID
		@SerializedName("room_id")
		@RpcFieldTag(Wb = 1)
		public String roomId;

	}

	@RpcKeep
	public static final class RewardCheckInV1Response implements Serializable {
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
		 * Stays null when the JSON has no data key, and a missing add_reward_count inside it reads
		 * as 0.
		 */
		@RpcFieldTag(Wb = 4)
		public RewardCheckInData data;

	}

	@RpcKeep
	public static final class RewardCheckInData implements Serializable {
		private static final long serialVersionUID = 0L;

		// 服务器当前时间戳，单位毫秒 ms
		@RpcFieldTag(Wb = 1)
		public long timestamp;

		// 增加的奖励数量
		@SerializedName("add_reward_count")
		@RpcFieldTag(Wb = 2)
		public int addRewardCount;

	}

}
