/*
 * Holds one course's level and name for a subject listing. equals and hashCode cover both strings,
 * treating null as absent, so equal items always hash alike and SubjectCourseInfo can compare its
 * lists by value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 课程简略信息
@RpcKeep
public class SubjectCourseInfoItem implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not compute a version from the class shape.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * Has no SerializedName, so Gson matches it by its field naming policy, which by default uses
	 * the Java name level.
	 */
	public String level; // 课程等级
	@SerializedName(value = "course_name")
	public String courseName; // 课程名称

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof SubjectCourseInfoItem) {
			return this.equals((SubjectCourseInfoItem) that);
		}
		return false;
	}

	public boolean equals(SubjectCourseInfoItem that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// Both null matches, one null fails, both set compare with String.equals; level "L1"
		// against null is unequal.
		boolean this_present_level = true && this.isSetLevel();
		boolean that_present_level = true && that.isSetLevel();
		if (this_present_level || that_present_level) {
			if (!(this_present_level && that_present_level)) return false;
			if (!this.level.equals(that.level)) return false;
		}

		boolean this_present_courseName = true && this.isSetCourseName();
		boolean that_present_courseName = true && that.isSetCourseName();
		if (this_present_courseName || that_present_courseName) {
			if (!(this_present_courseName && that_present_courseName)) return false;
			if (!this.courseName.equals(that.courseName)) return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// A null level starts at 8191 + 524287 = 532478, a set one at 139262 before adding its
		// hash; products wrap on int overflow.
		int hashCode = 8191 + ((isSetLevel()) ? 131071 : 524287);
		if (isSetLevel()) hashCode = hashCode * 8191 + level.hashCode();
		hashCode = hashCode * 8191 + ((isSetCourseName()) ? 131071 : 524287);
		if (isSetCourseName()) hashCode = hashCode * 8191 + courseName.hashCode();

		return hashCode;
	}

	public boolean isSetLevel() {
		return this.level != null;
	}

	public boolean isSetCourseName() {
		return this.courseName != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
