/*
 * Describes one study work by vid, id, cover and type, read from Gson's snake_case keys. equals
 * and hashCode cover the same four fields, treating null strings as absent, so equal works always
 * hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 学习作品
@RpcKeep
public class StudyWork implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not compute a version from the class shape; changing
	 * it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName(value = "work_vid")
	public String workVid; // 作品vid
	@SerializedName(value = "work_id")
	public String workId; // 作品id
	@SerializedName(value = "work_cover")
	public String workCover; // 作品封面
	/**
	 * A primitive, so a missing value and 0 are equal in equals and in hashCode.
	 */
	@SerializedName(value = "work_type")
	public int workType; // 作品类型

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof StudyWork) {
			return this.equals((StudyWork) that);
		}
		return false;
	}

	public boolean equals(StudyWork that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// Both null matches, one null fails, and both set compare with String.equals; workVid "v1"
		// against null returns false.
		boolean this_present_workVid = true && this.isSetWorkVid();
		boolean that_present_workVid = true && that.isSetWorkVid();
		if (this_present_workVid || that_present_workVid) {
			if (!(this_present_workVid && that_present_workVid)) return false;
			if (!this.workVid.equals(that.workVid)) return false;
		}

		boolean this_present_workId = true && this.isSetWorkId();
		boolean that_present_workId = true && that.isSetWorkId();
		if (this_present_workId || that_present_workId) {
			if (!(this_present_workId && that_present_workId)) return false;
			if (!this.workId.equals(that.workId)) return false;
		}

		boolean this_present_workCover = true && this.isSetWorkCover();
		boolean that_present_workCover = true && that.isSetWorkCover();
		if (this_present_workCover || that_present_workCover) {
			if (!(this_present_workCover && that_present_workCover)) return false;
			if (!this.workCover.equals(that.workCover)) return false;
		}

		if (this.workType != that.workType)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// With all three strings null the first step gives 8191 + 524287 = 532478; the next gives
		// 532478 * 8191 + 524287, which wraps past the int range to 67084289. A set string uses
		// 131071 instead, then adds its own hash.
		int hashCode = 8191 + ((isSetWorkVid()) ? 131071 : 524287);
		if (isSetWorkVid()) hashCode = hashCode * 8191 + workVid.hashCode();
		hashCode = hashCode * 8191 + ((isSetWorkId()) ? 131071 : 524287);
		if (isSetWorkId()) hashCode = hashCode * 8191 + workId.hashCode();
		hashCode = hashCode * 8191 + ((isSetWorkCover()) ? 131071 : 524287);
		if (isSetWorkCover()) hashCode = hashCode * 8191 + workCover.hashCode();
		hashCode = hashCode * 8191 + workType;

		return hashCode;
	}

	public boolean isSetWorkVid() {
		return this.workVid != null;
	}

	public boolean isSetWorkId() {
		return this.workId != null;
	}

	public boolean isSetWorkCover() {
		return this.workCover != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
