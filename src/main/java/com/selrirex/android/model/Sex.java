package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * A user's sex as the user service sends it.
 */
@RpcKeep
public enum Sex {

	@SerializedName("0")
	Unknown(0),

	@SerializedName("1")
	Male(1),

	@SerializedName("2")
	Female(2);

	private final int value;

	private Sex(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for values outside 0..2.
	 */
	public static Sex findByValue(int value) {
		switch (value) {
			case 0:
				return Unknown;
			case 1:
				return Male;
			case 2:
				return Female;
			default:
				return null;
		}
	}
}
