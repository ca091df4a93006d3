/*
 * Holds a single point_balance int read from JSON. Equality depends on that value alone, and the
 * hash is 8191 plus the balance. A balance of 5 gives 8196, and two instances with equal balances
 * are equal and hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MotMallInfo implements Serializable {

	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("point_balance")
	public int pointBalance;

	public MotMallInfo() {}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MotMallInfo) {
			return this.equals((MotMallInfo) _that);
		}
		return false;
	}

	/**
	 * The only field is an int, so no null handling is needed beyond the argument itself.
	 */
	public boolean equals(MotMallInfo _that) {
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
	 * A negative balance lowers the hash, and -8191 gives 0.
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
