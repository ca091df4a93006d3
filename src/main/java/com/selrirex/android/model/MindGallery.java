/*
 * Wraps one list of AfterClassGame read from the game_list JSON key. In equals and hashCode a null
 * list is a state of its own, distinct from any list, including an empty one. List comparison uses
 * the list's own equals, so element order and each AfterClassGame's equals decide the result.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MindGallery implements Serializable {

	private static final long serialVersionUID = 0l;
	private static Class<?> fieldTypeClassRef = FieldType.class;

	@SerializedName("game_list")
	public List<AfterClassGame> gameList;

	public MindGallery() {}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof MindGallery) {
			return this.equals((MindGallery) _that);
		}
		return false;
	}

	/**
	 * A null list on one side only makes the objects unequal, while null on both sides counts as
	 * equal.
	 */
	public boolean equals(MindGallery _that) {
		if (_that == null) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		boolean _this_present_gameList = true && this.isSetGameList();
		boolean _that_present_gameList = true && _that.isSetGameList();
		if (_this_present_gameList || _that_present_gameList) {
			if (false || !_this_present_gameList || !_that_present_gameList) {
				return false;
			}
			if (!this.gameList.equals(_that.gameList)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Example: a null list gives 1*8191+524287 = 532478. An empty list gives (1*8191+131071)*8191
	 * + 1 = 1140695043, because the standard List hashCode of an empty list is 1.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetGameList()) ? 131071 : 524287);
		if (isSetGameList()) {
			hashCode = hashCode * 8191 + this.gameList.hashCode();
		}
		return hashCode;
	}

	public boolean isSetGameList() {
		return this.gameList != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
