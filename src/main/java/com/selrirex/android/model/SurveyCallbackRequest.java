/*
 * Request body for a survey callback: the user's custom answer plus two common parameter blocks,
 * mapped from the JSON keys custom_answer, BizCommonParam and AgwCommonParam. The typed equals
 * walks the three nested objects in order and stops at the first mismatch. hashCode folds the same
 * three fields in the same order, each preceded by a set or unset marker, so equal requests give
 * equal hashes. Equality of the nested parts rests on their own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 问卷回调用户填写参数
 */
@RpcKeep
public class SurveyCallbackRequest implements Serializable 
{

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	// 问卷用户提交参数
	@SerializedName("custom_answer")
	public CustomAnswer customAnswer;
	@SerializedName("BizCommonParam")
	public BizCommonParam bizCommonParam;
	@SerializedName("AgwCommonParam")
	public AgwCommonParam agwCommonParam;

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof SurveyCallbackRequest) {
			return this.equals((SurveyCallbackRequest)that);
		}
		return false;
	}

	public boolean equals(SurveyCallbackRequest that) {
		if (that == null) {
			return false;
		}
		if (this == that) {
			return true;
		}
		// Each block follows the same rule: both null is a match, and one null is a mismatch. The
		// nested equals is called only when both sides are set, which keeps this method from
		// dereferencing null.
		boolean this_present_customAnswer = this.isSetCustomAnswer();
		boolean that_present_customAnswer = that.isSetCustomAnswer();
		if (this_present_customAnswer || that_present_customAnswer) {
			if (!(this_present_customAnswer && that_present_customAnswer)) {
				return false;
			}
			if (!this.customAnswer.equals(that.customAnswer)) {
				return false;
			}
		}
		boolean this_present_bizCommonParam = this.isSetBizCommonParam();
		boolean that_present_bizCommonParam = that.isSetBizCommonParam();
		if (this_present_bizCommonParam || that_present_bizCommonParam) {
			if (!(this_present_bizCommonParam && that_present_bizCommonParam)) {
				return false;
			}
			if (!this.bizCommonParam.equals(that.bizCommonParam)) {
				return false;
			}
		}
		boolean this_present_agwCommonParam = this.isSetAgwCommonParam();
		boolean that_present_agwCommonParam = that.isSetAgwCommonParam();
		if (this_present_agwCommonParam || that_present_agwCommonParam) {
			if (!(this_present_agwCommonParam && that_present_agwCommonParam)) {
				return false;
			}
			if (!this.agwCommonParam.equals(that.agwCommonParam)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		// The marker keeps an unset field from hashing like a set field whose own hash is zero. An
		// unset field adds 524287, while a set field adds 131071 and then the field's hash.
		hashCode = hashCode * 8191 + ((isSetCustomAnswer()) ? 131071 : 524287);
		if (isSetCustomAnswer()) {
			hashCode = hashCode * 8191 + customAnswer.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
		if (isSetBizCommonParam()) {
			hashCode = hashCode * 8191 + bizCommonParam.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
		if (isSetAgwCommonParam()) {
			hashCode = hashCode * 8191 + agwCommonParam.hashCode();
		}
		return hashCode;
	}

	public boolean isSetCustomAnswer() {
		return this.customAnswer != null;
	}
	public boolean isSetBizCommonParam() {
		return this.bizCommonParam != null;
	}
	public boolean isSetAgwCommonParam() {
		return this.agwCommonParam != null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
