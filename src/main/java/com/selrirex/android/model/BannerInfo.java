/*
 * Carries a banner's picture, link and id as three nullable Strings that Gson serializes under
 * their own field names, since none of them is annotated. equals checks pic, url and then id,
 * treating null as unset. hashCode mixes the same three fields in the same order with a present or
 * absent marker for each one, which keeps equal objects on equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class BannerInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public String pic;
	public String url;
	public String id;

	public BannerInfo() {
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		} else {
			return that instanceof BannerInfo ? this.equals((BannerInfo) that) : false;
		}
	}

	/**
	 * Uses the same per-field rule as the other models: both null is a match, exactly one null is
	 * a mismatch, and only two set values reach String.equals.
	 */
	public boolean equals(BannerInfo that) {
		if (that == null) {
			return false;
		} else if (this == that) {
			return true;
		} else {
			boolean this_present_pic = this.isSetPic();
			boolean that_present_pic = that.isSetPic();
			if (this_present_pic || that_present_pic) {
				if (!this_present_pic || !that_present_pic) {
					return false;
				}

				if (!this.pic.equals(that.pic)) {
					return false;
				}
			}

			this_present_pic = this.isSetUrl();
			that_present_pic = that.isSetUrl();
			if (this_present_pic || that_present_pic) {
				if (!this_present_pic || !that_present_pic) {
					return false;
				}

				if (!this.url.equals(that.url)) {
					return false;
				}
			}

			this_present_pic = this.isSetId();
			that_present_pic = that.isSetId();
			if (this_present_pic || that_present_pic) {
				if (!this_present_pic || !that_present_pic) {
					return false;
				}

				if (!this.id.equals(that.id)) {
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		boolean present_pic = this.isSetPic();
		// For pic null the running value becomes 1 * 8191 + 524287 = 532478 before url is mixed
		// in.
		hashCode = hashCode * 8191 + (present_pic ? 131071 : 524287);
		if (present_pic) {
			hashCode = hashCode * 8191 + this.pic.hashCode();
		}

		present_pic = this.isSetUrl();
		hashCode = hashCode * 8191 + (present_pic ? 131071 : 524287);
		if (present_pic) {
			hashCode = hashCode * 8191 + this.url.hashCode();
		}

		present_pic = this.isSetId();
		hashCode = hashCode * 8191 + (present_pic ? 131071 : 524287);
		if (present_pic) {
			hashCode = hashCode * 8191 + this.id.hashCode();
		}

		return hashCode;
	}

	/**
	 * Set means non-null; equals and hashCode rely on these checks.
	 */
	public boolean isSetPic() {
		return this.pic != null;
	}

	public boolean isSetUrl() {
		return this.url != null;
	}

	public boolean isSetId() {
		return this.id != null;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
