/*
 * Describes one subject's gallery: a name, a status, a numeric bizId and three optional nested
 * galleries for English, Chinese and mind. equals and hashCode cover the same six fields and treat
 * null references as absent, so equal galleries always hash alike. For status and the nested
 * galleries they call each type's own equals and hashCode, so consistency here depends on those
 * types. Unlike declaration order, both methods start with bizId, so differing ids end the
 * comparison before any string or nested object is visited.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 学科画廊信息
@RpcKeep
public class SubjectGallery implements Serializable {

	/**
	 * Fixed at 0 so Java serialization does not compute a version from the class shape; changing
	 * it stops earlier serialized copies from loading.
	 */
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String name; // 名称
	/**
	 * Compared and hashed through SubjectGalleryStatus's own methods; null counts as absent.
	 */
	public SubjectGalleryStatus status; // 画廊状态
	@SerializedName(value = "biz_id")
	public int bizId; // 画廊bizid
	@SerializedName(value = "english_gallery")
	public EnglishGallery englishGallery; // 英语画廊信息
	@SerializedName(value = "chinese_gallery")
	public ChineseGallery chineseGallery; // 语文画廊信息
	@SerializedName(value = "mind_gallery")
	public MindGallery mindGallery; // mind画廊信息

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof SubjectGallery) {
			return this.equals((SubjectGallery) that);
		}
		return false;
	}

	public boolean equals(SubjectGallery that) {
		if (that == null) {
			return false;
		}

		if (this == that) {
			return true;
		}

		// The primitive id is checked first, so galleries with different bizId values return false
		// without touching the nested objects.
		if (this.bizId != that.bizId)
			return false;

		// Both null matches, one null fails, both set compare with equals; name "Art" against null
		// returns false.
		boolean this_present_name = true && this.isSetName();
		boolean that_present_name = true && that.isSetName();
		if (this_present_name || that_present_name) {
			if (!(this_present_name && that_present_name)) return false;
			if (!this.name.equals(that.name)) return false;
		}

		boolean this_present_status = true && this.isSetStatus();
		boolean that_present_status = true && that.isSetStatus();
		if (this_present_status || that_present_status) {
			if (!(this_present_status && that_present_status)) return false;
			if (!this.status.equals(that.status)) return false;
		}

		boolean this_present_englishGallery = true && this.isSetEnglishGallery();
		boolean that_present_englishGallery = true && that.isSetEnglishGallery();
		// A nested gallery set on one side and null on the other is unequal; when both are set,
		// the result comes from that type's equals.
		if (this_present_englishGallery || that_present_englishGallery) {
			if (!(this_present_englishGallery && that_present_englishGallery)) return false;
			if (!this.englishGallery.equals(that.englishGallery)) return false;
		}

		boolean this_present_chineseGallery = true && this.isSetChineseGallery();
		boolean that_present_chineseGallery = true && that.isSetChineseGallery();
		if (this_present_chineseGallery || that_present_chineseGallery) {
			if (!(this_present_chineseGallery && that_present_chineseGallery)) return false;
			if (!this.chineseGallery.equals(that.chineseGallery)) return false;
		}

		boolean this_present_mindGallery = true && this.isSetMindGallery();
		boolean that_present_mindGallery = true && that.isSetMindGallery();
		if (this_present_mindGallery || that_present_mindGallery) {
			if (!(this_present_mindGallery && that_present_mindGallery)) return false;
			if (!this.mindGallery.equals(that.mindGallery)) return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// bizId enters directly with no presence marker, since a primitive cannot be null; bizId 3
		// starts the hash at 8194.
		int hashCode = 8191 + bizId;

		// Each reference field then adds 131071 if set or 524287 if null before its own hash, and
		// products wrap on int overflow.
		hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
		if (isSetName()) hashCode = hashCode * 8191 + name.hashCode();
		hashCode = hashCode * 8191 + ((isSetStatus()) ? 131071 : 524287);
		if (isSetStatus()) hashCode = hashCode * 8191 + status.hashCode();
		hashCode = hashCode * 8191 + ((isSetEnglishGallery()) ? 131071 : 524287);
		// Calls the nested type's hashCode, so two galleries that are equal here hash alike only
		// if that type's hashCode agrees with its equals.
		if (isSetEnglishGallery()) hashCode = hashCode * 8191 + englishGallery.hashCode();
		hashCode = hashCode * 8191 + ((isSetChineseGallery()) ? 131071 : 524287);
		if (isSetChineseGallery()) hashCode = hashCode * 8191 + chineseGallery.hashCode();
		hashCode = hashCode * 8191 + ((isSetMindGallery()) ? 131071 : 524287);
		if (isSetMindGallery()) hashCode = hashCode * 8191 + mindGallery.hashCode();

		return hashCode;
	}

	public boolean isSetName() {
		return this.name != null;
	}

	public boolean isSetStatus() {
		return this.status != null;
	}

	public boolean isSetEnglishGallery() {
		return this.englishGallery != null;
	}

	public boolean isSetChineseGallery() {
		return this.chineseGallery != null;
	}

	public boolean isSetMindGallery() {
		return this.mindGallery != null;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
