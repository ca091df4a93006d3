/*
 * Holds a single point_balance int mapped from JSON by Gson. Two instances are equal exactly when
 * their balances match. The hash is 1*8191 plus the balance, so a balance of 100 hashes to 8291.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MotMarketInfo implements Serializable {

	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("point_balance")
	public int pointBalance;

	public MotMarketInfo() {}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MotMarketInfo) {
			return this.equals((MotMarketInfo) _that);
		}
		return false;
	}

	/**
	 * Identity and null are checked first, then the single int. No presence tracking exists, so a
	 * missing point_balance key compares as 0.
	 */
	public boolean equals(MotMarketInfo _that) {
		if (_that == null) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		if (this.pointBalance != _that.pointBalance) {
			return false;
		}
		return true;
	}

	/**
	 * A balance near Integer.MAX_VALUE overflows and wraps negative, which stays consistent with
	 * equals.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + this.pointBalance;
		return hashCode;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
