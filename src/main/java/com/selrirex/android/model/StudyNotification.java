/*
 * Carries a study notice for a course: course name, begin timestamp, level name and jump link, all
 * read from Gson's snake_case keys. equals and hashCode go over the same four fields in the same
 * order, treating a null string as absent, so equal notices always produce equal hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

// 学习通知
@RpcKeep
public class StudyNotification implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not compute a version from the class shape; changing
	 * it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName(value = "course_name")
	public String courseName; // 课程名字
	@SerializedName(value = "begin_time")
	public long beginTime; // 课程开始时间戳
	@SerializedName(value = "level_name")
	public String levelName; // 级别名称
	@SerializedName(value = "jump_url")
	public String jumpUrl; // 跳转链接

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof StudyNotification) {
			return this.equals((StudyNotification) that);
		}
		return false;
	}

	public boolean equals(StudyNotification that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// Null counts as absent: both null matches, one null fails, both set compare with
		// String.equals; courseName "A" against null is unequal.
		boolean this_present_courseName = true && this.isSetCourseName();
		boolean that_present_courseName = true && that.isSetCourseName();
		if (this_present_courseName || that_present_courseName) {
			if (!(this_present_courseName && that_present_courseName)) return false;
			if (!this.courseName.equals(that.courseName)) return false;
		}

		if (this.beginTime != that.beginTime)
			return false;

		boolean this_present_levelName = true && this.isSetLevelName();
		boolean that_present_levelName = true && that.isSetLevelName();
		if (this_present_levelName || that_present_levelName) {
			if (!(this_present_levelName && that_present_levelName)) return false;
			if (!this.levelName.equals(that.levelName)) return false;
		}

		boolean this_present_jumpUrl = true && this.isSetJumpUrl();
		boolean that_present_jumpUrl = true && that.isSetJumpUrl();
		if (this_present_jumpUrl || that_present_jumpUrl) {
			if (!(this_present_jumpUrl && that_present_jumpUrl)) return false;
			if (!this.jumpUrl.equals(that.jumpUrl)) return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// A null courseName starts the hash at 8191 + 524287 = 532478 and a set one at 8191 +
		// 131071 = 139262, which is then multiplied by 8191 with wrapping before adding the name's
		// hash.
		int hashCode = 8191 + ((isSetCourseName()) ? 131071 : 524287);
		if (isSetCourseName()) hashCode = hashCode * 8191 + courseName.hashCode();
		// beginTime gets no presence marker because a primitive cannot be null; TBaseHelper
		// reduces the long to an int for the accumulator.
		hashCode = hashCode * 8191 + TBaseHelper.hashCode(beginTime);
		hashCode = hashCode * 8191 + ((isSetLevelName()) ? 131071 : 524287);
		if (isSetLevelName()) hashCode = hashCode * 8191 + levelName.hashCode();
		hashCode = hashCode * 8191 + ((isSetJumpUrl()) ? 131071 : 524287);
		if (isSetJumpUrl()) hashCode = hashCode * 8191 + jumpUrl.hashCode();

		return hashCode;
	}

	public boolean isSetCourseName() {
		return this.courseName != null;
	}

	public boolean isSetLevelName() {
		return this.levelName != null;
	}

	public boolean isSetJumpUrl() {
		return this.jumpUrl != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
