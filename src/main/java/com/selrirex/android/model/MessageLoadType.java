/*
 * Lists three load modes, each tied to an int code that getValue returns and findByValue maps
 * back. Gson reads and writes each constant as its quoted @SerializedName code, for example "2"
 * for message_load_type_loadmore.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MessageLoadType {

	@SerializedName("0")
	message_load_type_unknown(0),

	@SerializedName("1")
	message_load_type_refresh(1),

	@SerializedName("2")
	message_load_type_loadmore(2);

	private final int value;

	private MessageLoadType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * A code outside 0 to 2, such as 3, returns null rather than message_load_type_unknown, so
	 * callers must check for null.
	 */
	public static MessageLoadType findByValue(int value) {
		switch (value) {
			case 0:
				return message_load_type_unknown;
			case 1:
				return message_load_type_refresh;
			case 2:
				return message_load_type_loadmore;
			default:
				return null;
		}
	}

}
