/*
 * Result of a survey callback: an error number, optional error tips text and a long ts, all
 * compared and hashed by value. equals checks errNo, then whether tips is present and its content,
 * then ts. hashCode mixes the same fields in that order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * 问卷回调用户填写结果
 */
@RpcKeep
public class SurveyCallbackResponse implements Serializable 
{

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	// 错误码
	@SerializedName("err_no")
	public int errNo;
	@SerializedName("err_tips")
	public String errTips;
	public long ts;

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof SurveyCallbackResponse) {
			return this.equals((SurveyCallbackResponse)that);
		}
		return false;
	}

	public boolean equals(SurveyCallbackResponse that) {
		if (that == null) {
			return false;
		}
		if (this == that) {
			return true;
		}
		if (this.errNo != that.errNo) {
			return false;
		}

		// Null tips on both sides count as equal, and null on only one side makes the responses
		// unequal.
		boolean this_present_msg = true && this.isSetErrTips();
		boolean that_present_msg = true && that.isSetErrTips();
		if (this_present_msg || that_present_msg) {
			if (!(this_present_msg && that_present_msg)) {
				return false;
			}
			if (!this.errTips.equals(that.errTips)) {
				return false;
			}
		}
		if (this.ts != that.ts) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + errNo;
		hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
		if (isSetErrTips()) {
			hashCode = hashCode * 8191 + errTips.hashCode();
		}
		// The long ts is reduced to an int through Thrift's TBaseHelper before mixing, because a
		// long cannot be added to the int accumulator without a cast.
		hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);
		return hashCode;
	}

	public boolean isSetErrTips() {
		return this.errTips != null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
