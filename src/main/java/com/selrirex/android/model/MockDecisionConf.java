/*
 * Carries a url string and a with_original flag read from JSON by Gson. The field name uRL is tied
 * to the url key only through @SerializedName. Configs are equal when the urls are both null or
 * equal as strings and the flags match. hashCode folds the same two fields in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MockDecisionConf implements Serializable {

	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("url")
	public String uRL;

	@SerializedName("with_original")
	public boolean withOriginal;

	public MockDecisionConf() {}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MockDecisionConf) {
			return this.equals((MockDecisionConf) _that);
		}
		return false;
	}

	/**
	 * A url that is null on one side only makes the configs unequal, whatever the flag holds.
	 */
	public boolean equals(MockDecisionConf _that) {
		if (_that == null) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		boolean _this_present_uRL = true && this.isSetURL();
		boolean _that_present_uRL = true && _that.isSetURL();
		if (_this_present_uRL || _that_present_uRL) {
			if (false || !_this_present_uRL || !_that_present_uRL) {
				return false;
			}
			if (!this.uRL.equals(_that.uRL)) {
				return false;
			}
		}
		if (this.withOriginal != _that.withOriginal) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetURL()) ? 131071 : 524287);
		if (isSetURL()) {
			hashCode = hashCode * 8191 + this.uRL.hashCode();
		}
		// The boolean reuses the presence markers, adding 131071 for true and 524287 for false.
		// Example: url null and flag false give 532478*8191, which wraps to 66560002, plus 524287
		// = 67084289.
		hashCode = hashCode * 8191 + ((withOriginal) ? 131071 : 524287);
		return hashCode;
	}

	public boolean isSetURL() {
		return this.uRL != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
