/*
 * Holds one evaluation result for a picture-book page and text: two ids, vid, a star count and a
 * score, with Gson keys for the two ids. equals and hashCode cover the same five fields, and both
 * treat a null string as absent, so equal results always hash alike. StudentPicbookV1Summary
 * compares and hashes its result list through these two methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 绘本评测结果
@RpcKeep
public class StudentPicbookV1EvalResult implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not derive a version from the class shape; changing it
	 * stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName(value = "page_id")
	public String pageId; // 页面id
	@SerializedName(value = "text_id")
	public String textId; // 文本id

	public String vid;
	public int star; // 评测的星级
	public int score; // 评测的分数

	/**
	 * Sends any instance of this type, subclasses included, to the typed overload; null or any
	 * other type is unequal.
	 */
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof StudentPicbookV1EvalResult) {
			return this.equals((StudentPicbookV1EvalResult) that);
		}
		return false;
	}

	public boolean equals(StudentPicbookV1EvalResult that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// A null string counts as absent: both absent matches, one absent fails, and both present
		// compare with String.equals, so pageId null against "p1" is unequal.
		boolean this_present_pageId = true && this.isSetPageId();
		boolean that_present_pageId = true && that.isSetPageId();
		if (this_present_pageId || that_present_pageId) {
			if (!(this_present_pageId && that_present_pageId)) return false;
			if (!this.pageId.equals(that.pageId)) return false;
		}

		boolean this_present_textId = true && this.isSetTextId();
		boolean that_present_textId = true && that.isSetTextId();
		if (this_present_textId || that_present_textId) {
			if (!(this_present_textId && that_present_textId)) return false;
			if (!this.textId.equals(that.textId)) return false;
		}

		boolean this_present_vid = true && this.isSetVid();
		boolean that_present_vid = true && that.isSetVid();
		if (this_present_vid || that_present_vid) {
			if (!(this_present_vid && that_present_vid)) return false;
			if (!this.vid.equals(that.vid)) return false;
		}

		if (this.star != that.star)
			return false;

		if (this.score != that.score)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Each string first adds a marker, 131071 if set and 524287 if null, then its own hash. A
		// null pageId starts at 8191 + 524287 = 532478. Later products wrap on int overflow.
		int hashCode = 8191 + ((isSetPageId()) ? 131071 : 524287);
		if (isSetPageId()) hashCode = hashCode * 8191 + pageId.hashCode();
		hashCode = hashCode * 8191 + ((isSetTextId()) ? 131071 : 524287);
		if (isSetTextId()) hashCode = hashCode * 8191 + textId.hashCode();
		hashCode = hashCode * 8191 + ((isSetVid()) ? 131071 : 524287);
		if (isSetVid()) hashCode = hashCode * 8191 + vid.hashCode();
		hashCode = hashCode * 8191 + star;

		hashCode = hashCode * 8191 + score;

		return hashCode;
	}

	public boolean isSetPageId() {
		return this.pageId != null;
	}

	public boolean isSetTextId() {
		return this.textId != null;
	}

	public boolean isSetVid() {
		return this.vid != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
