/*
 * Describes one picture book for a listing: its identity, display data, status and star count,
 * completion time, share and resource links, category, unlock, label and the nested
 * StudentPicbookV1EvalResult list. Gson reads the snake_case keys into the annotated fields.
 * equals and hashCode walk the same twelve fields and treat null references as absent, so equal
 * summaries always hash alike. The result list is compared and hashed through
 * StudentPicbookV1EvalResult's own equals and hashCode, so those must stay consistent for this
 * class to stay consistent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

// 绘本的简略信息
@RpcKeep
public class StudentPicbookV1Summary implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not compute a version from the class shape; changing
	 * it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String id; // id
	public String cover; // 封面图
	public String title; // 名称
	public int status; // 状态
	public int star; // 获得的星数
	/**
	 * A primitive long with no null state, so an unset value and 0 look the same; equality needs
	 * the exact same number.
	 */
	@SerializedName(value = "finish_eval_time")
	public long finishEvalTime; // 完成评测的时间戳
	@SerializedName(value = "share_h5_url")
	public String shareH5Url; // 分享H5链接
	@SerializedName(value = "resource_key")
	public String resourceKey; // 资源key
	/**
	 * Null means absent but an empty list is present, so a summary with a null list never equals
	 * one with an empty list.
	 */
	@SerializedName(value = "eval_result_list")
	public List<StudentPicbookV1EvalResult> evalResultList; // 评测结果列表
	public int category; // 课程类别
	public int unlock;
	public String label; // 课程标签

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof StudentPicbookV1Summary) {
			return this.equals((StudentPicbookV1Summary) that);
		}
		return false;
	}

	/**
	 * Checks fields in declaration order and returns false at the first mismatch; primitives
	 * compare by value and references through the presence rule below.
	 */
	public boolean equals(StudentPicbookV1Summary that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// Both null matches and one null fails before equals is reached; for example id "b1"
		// against null returns false here.
		boolean this_present_id = true && this.isSetId();
		boolean that_present_id = true && that.isSetId();
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id)) return false;
			if (!this.id.equals(that.id)) return false;
		}

		boolean this_present_cover = true && this.isSetCover();
		boolean that_present_cover = true && that.isSetCover();
		if (this_present_cover || that_present_cover) {
			if (!(this_present_cover && that_present_cover)) return false;
			if (!this.cover.equals(that.cover)) return false;
		}

		boolean this_present_title = true && this.isSetTitle();
		boolean that_present_title = true && that.isSetTitle();
		if (this_present_title || that_present_title) {
			if (!(this_present_title && that_present_title)) return false;
			if (!this.title.equals(that.title)) return false;
		}

		// status, star and finishEvalTime cannot be null, so a default 0 and an explicit 0 are
		// equal.
		if (this.status != that.status)
			return false;

		if (this.star != that.star)
			return false;

		if (this.finishEvalTime != that.finishEvalTime)
			return false;

		boolean this_present_shareH5Url = true && this.isSetShareH5Url();
		boolean that_present_shareH5Url = true && that.isSetShareH5Url();
		if (this_present_shareH5Url || that_present_shareH5Url) {
			if (!(this_present_shareH5Url && that_present_shareH5Url)) return false;
			if (!this.shareH5Url.equals(that.shareH5Url)) return false;
		}

		boolean this_present_resourceKey = true && this.isSetResourceKey();
		boolean that_present_resourceKey = true && that.isSetResourceKey();
		if (this_present_resourceKey || that_present_resourceKey) {
			if (!(this_present_resourceKey && that_present_resourceKey)) return false;
			if (!this.resourceKey.equals(that.resourceKey)) return false;
		}

		boolean this_present_evalResultList = true && this.isSetEvalResultList();
		boolean that_present_evalResultList = true && that.isSetEvalResultList();
		if (this_present_evalResultList || that_present_evalResultList) {
			if (!(this_present_evalResultList && that_present_evalResultList)) return false;
			// List.equals needs the same size and pairwise equal elements in the same order, so
			// the same results in another order make the summaries unequal.
			if (!this.evalResultList.equals(that.evalResultList)) return false;
		}

		if (this.category != that.category)
			return false;

		if (this.unlock != that.unlock)
			return false;

		boolean this_present_label = true && this.isSetLabel();
		boolean that_present_label = true && that.isSetLabel();
		if (this_present_label || that_present_label) {
			if (!(this_present_label && that_present_label)) return false;
			if (!this.label.equals(that.label)) return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Each reference field adds 131071 if set or 524287 if null before its own hash; a set id
		// starts at 8191 + 131071 = 139262, then 139262 * 8191 = 1140695042 plus id.hashCode().
		// Later products wrap on int overflow.
		int hashCode = 8191 + ((isSetId()) ? 131071 : 524287);
		if (isSetId()) hashCode = hashCode * 8191 + id.hashCode();
		hashCode = hashCode * 8191 + ((isSetCover()) ? 131071 : 524287);
		if (isSetCover()) hashCode = hashCode * 8191 + cover.hashCode();
		hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
		if (isSetTitle()) hashCode = hashCode * 8191 + title.hashCode();
		hashCode = hashCode * 8191 + status;

		hashCode = hashCode * 8191 + star;

		// TBaseHelper reduces the long timestamp to an int so it can be mixed into the int
		// accumulator.
		hashCode = hashCode * 8191 + TBaseHelper.hashCode(finishEvalTime);
		hashCode = hashCode * 8191 + ((isSetShareH5Url()) ? 131071 : 524287);
		if (isSetShareH5Url()) hashCode = hashCode * 8191 + shareH5Url.hashCode();
		hashCode = hashCode * 8191 + ((isSetResourceKey()) ? 131071 : 524287);
		if (isSetResourceKey()) hashCode = hashCode * 8191 + resourceKey.hashCode();
		hashCode = hashCode * 8191 + ((isSetEvalResultList()) ? 131071 : 524287);
		// List.hashCode folds in each element's hashCode in order, so element order changes the
		// result just as it does in equals.
		if (isSetEvalResultList()) hashCode = hashCode * 8191 + evalResultList.hashCode();
		hashCode = hashCode * 8191 + category;

		hashCode = hashCode * 8191 + unlock;

		hashCode = hashCode * 8191 + ((isSetLabel()) ? 131071 : 524287);
		if (isSetLabel()) hashCode = hashCode * 8191 + label.hashCode();

		return hashCode;
	}

	public boolean isSetId() {
		return this.id != null;
	}

	public boolean isSetCover() {
		return this.cover != null;
	}

	public boolean isSetTitle() {
		return this.title != null;
	}

	public boolean isSetShareH5Url() {
		return this.shareH5Url != null;
	}

	public boolean isSetResourceKey() {
		return this.resourceKey != null;
	}

	public boolean isSetEvalResultList() {
		return this.evalResultList != null;
	}

	public boolean isSetLabel() {
		return this.label != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
