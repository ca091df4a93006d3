/*
 * Holds one message record read from and written to JSON by Gson, which maps keys such as icon_pic
 * and gen_time onto the public fields. Equality and hashing visit the fields in declaration order.
 * A String field counts as present when it is non-null, and the two int fields are compared
 * directly. The isSet helpers supply the presence checks that both equals and hashCode use. Two
 * instances with the same present strings and the same ints are equal and hash alike, so they can
 * serve as map keys while their public fields stay unchanged.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MessageData implements Serializable {

	/**
	 * A fixed zero lets Java serialization accept streams written before or after field changes,
	 * as long as the field types still match.
	 */
	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("icon_pic")
	public String iconPic;

	public String title;

	public String content;

	@SerializedName("jump_url")
	public String jumpUrl;

	@SerializedName("gen_time")
	public String genTime;

	@SerializedName("msg_type")
	public int msgType;

	@SerializedName("business_line")
	public int businessLine;

	public String id;

	/**
	 * Gson uses a no-argument constructor when one exists, so a business_line key missing from the
	 * JSON leaves the field at 0.
	 */
	public MessageData() {
		this.businessLine = 0;
	}

	/**
	 * Rejects null and other types, then passes the cast argument to the typed overload. A caller
	 * whose reference already has the MessageData type binds to that overload directly at compile
	 * time.
	 */
	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MessageData) {
			return this.equals((MessageData) _that);
		}
		return false;
	}

	/**
	 * Returns false at the first mismatch. For each String, null on one side only is a mismatch,
	 * null on both sides counts as equal, and two non-null values are compared with String.equals.
	 */
	public boolean equals(MessageData _that) {
		if (_that == null) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		boolean _this_present_iconPic = true && this.isSetIconPic();
		boolean _that_present_iconPic = true && _that.isSetIconPic();
		// Example: this.iconPic = "a" and that.iconPic = null give present flags true and false,
		// so the next check returns false without reaching the other fields.
		if (_this_present_iconPic || _that_present_iconPic) {
			if (false || !_this_present_iconPic || !_that_present_iconPic) {
				return false;
			}
			if (!this.iconPic.equals(_that.iconPic)) {
				return false;
			}
		}
		boolean _this_present_title = true && this.isSetTitle();
		boolean _that_present_title = true && _that.isSetTitle();
		if (_this_present_title || _that_present_title) {
			if (false || !_this_present_title || !_that_present_title) {
				return false;
			}
			if (!this.title.equals(_that.title)) {
				return false;
			}
		}
		boolean _this_present_content = true && this.isSetContent();
		boolean _that_present_content = true && _that.isSetContent();
		if (_this_present_content || _that_present_content) {
			if (false || !_this_present_content || !_that_present_content) {
				return false;
			}
			if (!this.content.equals(_that.content)) {
				return false;
			}
		}
		boolean _this_present_jumpUrl = true && this.isSetJumpUrl();
		boolean _that_present_jumpUrl = true && _that.isSetJumpUrl();
		if (_this_present_jumpUrl || _that_present_jumpUrl) {
			if (false || !_this_present_jumpUrl || !_that_present_jumpUrl) {
				return false;
			}
			if (!this.jumpUrl.equals(_that.jumpUrl)) {
				return false;
			}
		}
		boolean _this_present_genTime = true && this.isSetGenTime();
		boolean _that_present_genTime = true && _that.isSetGenTime();
		if (_this_present_genTime || _that_present_genTime) {
			if (false || !_this_present_genTime || !_that_present_genTime) {
				return false;
			}
			if (!this.genTime.equals(_that.genTime)) {
				return false;
			}
		}
		// The ints have no notion of presence, so a 0 left by a missing key equals an explicit 0.
		if (this.msgType != _that.msgType) {
			return false;
		}
		if (this.businessLine != _that.businessLine) {
			return false;
		}
		boolean _this_present_id = true && this.isSetId();
		boolean _that_present_id = true && _that.isSetId();
		if (_this_present_id || _that_present_id) {
			if (false || !_this_present_id || !_that_present_id) {
				return false;
			}
			if (!this.id.equals(_that.id)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts at 1. For each field, in the same order equals uses, it multiplies by 8191 and adds
	 * either the int value or a marker: 131071 when the field is set and 524287 when it is null. A
	 * set field also adds its own hash. With iconPic null the first step gives 1*8191+524287 =
	 * 532478. Later steps overflow and wrap silently, which still gives the same result on every
	 * run.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetIconPic()) ? 131071 : 524287);
		if (isSetIconPic()) {
			hashCode = hashCode * 8191 + this.iconPic.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
		if (isSetTitle()) {
			hashCode = hashCode * 8191 + this.title.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetContent()) ? 131071 : 524287);
		if (isSetContent()) {
			hashCode = hashCode * 8191 + this.content.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetJumpUrl()) ? 131071 : 524287);
		if (isSetJumpUrl()) {
			hashCode = hashCode * 8191 + this.jumpUrl.hashCode();
		}
		hashCode = hashCode * 8191 + ((isSetGenTime()) ? 131071 : 524287);
		if (isSetGenTime()) {
			hashCode = hashCode * 8191 + this.genTime.hashCode();
		}
		hashCode = hashCode * 8191 + this.msgType;
		hashCode = hashCode * 8191 + this.businessLine;
		hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
		if (isSetId()) {
			hashCode = hashCode * 8191 + this.id.hashCode();
		}
		return hashCode;
	}

	/**
	 * Null is the only unset state, so an empty string counts as set and is compared and hashed by
	 * value.
	 */
	public boolean isSetIconPic() {
		return this.iconPic != null;
	}

	public boolean isSetTitle() {
		return this.title != null;
	}

	public boolean isSetContent() {
		return this.content != null;
	}

	public boolean isSetJumpUrl() {
		return this.jumpUrl != null;
	}

	public boolean isSetGenTime() {
		return this.genTime != null;
	}

	public boolean isSetId() {
		return this.id != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
