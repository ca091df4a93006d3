/*
 * Describes one banner entry as three nullable Strings. Gson reads picUri and jumpUrl under
 * pic_uri and jump_url and keeps id under its own name. equals and hashCode follow the same
 * null-as-unset rule, checking id, picUri and jumpUrl in that order, so banners that compare equal
 * get the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Banner implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public String id;
	@SerializedName("pic_uri")
	public String picUri;
	@SerializedName("jump_url")
	public String jumpUrl;

	public Banner() {
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		} else {
			return that instanceof Banner ? this.equals((Banner) that) : false;
		}
	}

	/**
	 * For each field, both null is a match, exactly one null fails, and otherwise String.equals
	 * decides; the first mismatch returns at once.
	 */
	public boolean equals(Banner that) {
		if (that == null) {
			return false;
		} else if (this == that) {
			return true;
		} else {
			boolean this_present_id = this.isSetId();
			boolean that_present_id = that.isSetId();
			if (this_present_id || that_present_id) {
				if (!this_present_id || !that_present_id) {
					return false;
				}

				if (!this.id.equals(that.id)) {
					return false;
				}
			}

			this_present_id = this.isSetPicUri();
			that_present_id = that.isSetPicUri();
			if (this_present_id || that_present_id) {
				if (!this_present_id || !that_present_id) {
					return false;
				}

				if (!this.picUri.equals(that.picUri)) {
					return false;
				}
			}

			this_present_id = this.isSetJumpUrl();
			that_present_id = that.isSetJumpUrl();
			if (this_present_id || that_present_id) {
				if (!this_present_id || !that_present_id) {
					return false;
				}

				if (!this.jumpUrl.equals(that.jumpUrl)) {
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		boolean present_id = this.isSetId();
		// With id null the running value becomes 1 * 8191 + 524287 = 532478. With id set it
		// becomes 139262, then 139262 * 8191 plus id.hashCode(), wrapping past the int range if
		// needed.
		hashCode = hashCode * 8191 + (present_id ? 131071 : 524287);
		if (present_id) {
			hashCode = hashCode * 8191 + this.id.hashCode();
		}

		present_id = this.isSetPicUri();
		hashCode = hashCode * 8191 + (present_id ? 131071 : 524287);
		if (present_id) {
			hashCode = hashCode * 8191 + this.picUri.hashCode();
		}

		present_id = this.isSetJumpUrl();
		hashCode = hashCode * 8191 + (present_id ? 131071 : 524287);
		if (present_id) {
			hashCode = hashCode * 8191 + this.jumpUrl.hashCode();
		}

		return hashCode;
	}

	/**
	 * Only null counts as unset; these checks drive both equals and hashCode.
	 */
	public boolean isSetId() {
		return this.id != null;
	}

	public boolean isSetPicUri() {
		return this.picUri != null;
	}

	public boolean isSetJumpUrl() {
		return this.jumpUrl != null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
