/*
 * Groups a subject's name and uri with the list of SubjectCourseInfoItem courses under it, read
 * from Gson's snake_case keys. equals and hashCode cover the same three fields with null treated
 * as absent. The course list is compared and hashed through SubjectCourseInfoItem's own equals and
 * hashCode, so equal subjects always hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 学科、课程信息
@RpcKeep
public class SubjectCourseInfo implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not compute a version from the class shape; changing
	 * it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName(value = "subject_name")
	public String subjectName; // 学科名称
	@SerializedName(value = "subject_uri")
	public String subjectUri; // 学科uri
	/**
	 * Null means absent but an empty list is present, so a null list never equals an empty one.
	 */
	@SerializedName(value = "course_info_list")
	public List<SubjectCourseInfoItem> courseInfoList; // 课程列表

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof SubjectCourseInfo) {
			return this.equals((SubjectCourseInfo) that);
		}
		return false;
	}

	public boolean equals(SubjectCourseInfo that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// Both null matches, one null fails, both set compare with String.equals; subjectName
		// "Math" against null returns false.
		boolean this_present_subjectName = true && this.isSetSubjectName();
		boolean that_present_subjectName = true && that.isSetSubjectName();
		if (this_present_subjectName || that_present_subjectName) {
			if (!(this_present_subjectName && that_present_subjectName)) return false;
			if (!this.subjectName.equals(that.subjectName)) return false;
		}

		boolean this_present_subjectUri = true && this.isSetSubjectUri();
		boolean that_present_subjectUri = true && that.isSetSubjectUri();
		if (this_present_subjectUri || that_present_subjectUri) {
			if (!(this_present_subjectUri && that_present_subjectUri)) return false;
			if (!this.subjectUri.equals(that.subjectUri)) return false;
		}

		boolean this_present_courseInfoList = true && this.isSetCourseInfoList();
		boolean that_present_courseInfoList = true && that.isSetCourseInfoList();
		if (this_present_courseInfoList || that_present_courseInfoList) {
			if (!(this_present_courseInfoList && that_present_courseInfoList)) return false;
			// List.equals needs the same size and equal items in the same order, so reordered
			// courses make the subjects unequal.
			if (!this.courseInfoList.equals(that.courseInfoList)) return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Each field adds 131071 if set or 524287 if null before its own hash, so a null and a set
		// field differ even when the set value hashes to 0.
		int hashCode = 8191 + ((isSetSubjectName()) ? 131071 : 524287);
		if (isSetSubjectName()) hashCode = hashCode * 8191 + subjectName.hashCode();
		hashCode = hashCode * 8191 + ((isSetSubjectUri()) ? 131071 : 524287);
		if (isSetSubjectUri()) hashCode = hashCode * 8191 + subjectUri.hashCode();
		hashCode = hashCode * 8191 + ((isSetCourseInfoList()) ? 131071 : 524287);
		// List.hashCode mixes each item's hash in order, matching the order-sensitive comparison
		// above.
		if (isSetCourseInfoList()) hashCode = hashCode * 8191 + courseInfoList.hashCode();

		return hashCode;
	}

	public boolean isSetSubjectName() {
		return this.subjectName != null;
	}

	public boolean isSetSubjectUri() {
		return this.subjectUri != null;
	}

	public boolean isSetCourseInfoList() {
		return this.courseInfoList != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
