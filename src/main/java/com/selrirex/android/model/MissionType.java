/*
 * Names nine mission kinds with int codes 0 to 8. getValue gives the code and findByValue reverses
 * it. Gson uses the quoted @SerializedName code, so the constant Class travels in JSON as "1".
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MissionType {

	@SerializedName("0")
	Unknown(0),

	@SerializedName("1")
	Class(1),

	@SerializedName("2")
	Live(2),

	@SerializedName("3")
	WeekendWinner(3),

	@SerializedName("4")
	Teacher(4),

	@SerializedName("5")
	Notice(5),

	@SerializedName("6")
	ClassOpening(6),

	@SerializedName("7")
	Survey(7),

	@SerializedName("8")
	Renewal(8);

	private final int value;

	private MissionType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Codes outside 0 to 8 return null, not Unknown. A caller that switches on the result must
	 * guard against null first, because switching on a null enum throws NullPointerException.
	 */
	public static MissionType findByValue(int value) {
		switch (value) {
			case 0:
				return Unknown;
			case 1:
				return Class;
			case 2:
				return Live;
			case 3:
				return WeekendWinner;
			case 4:
				return Teacher;
			case 5:
				return Notice;
			case 6:
				return ClassOpening;
			case 7:
				return Survey;
			case 8:
				return Renewal;
			default:
				return null;
		}
	}

}
