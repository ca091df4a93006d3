/*
 * Data holders for the preloading call, nested three deep. The response envelope's data holds a
 * flag int and a ModuleConfigInfo, which holds a list of ModuleConfig, and each ModuleConfig may
 * carry a VideoInfo and a picture URI string. The request is empty. Every class compares and
 * hashes by value, and each composite delegates to its parts, so equality of two responses walks
 * the whole tree down to each VideoInfo string. clone is Object's shallow copy at every level, so
 * cloning one level leaves every level below it shared with the original.
 */
package com.bytedance.ey.student_misc_v1_preloading.proto;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMiscV1Preloading {
	/**
	 * Leaf of the tree; vid and name have no SerializedName, so their Gson keys are the field
	 * names, while mediaType maps to media_type.
	 */
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class VideoInfo implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		public String vid;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
		public String name;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
		@com.google.gson.annotations.SerializedName("media_type")
		public String mediaType;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof VideoInfo)) {
				return super.equals(o);
			}
			VideoInfo that = (VideoInfo)o;
			if (this.vid == null ? that.vid != null : !this.vid.equals(that.vid)) {
				return false;
			}
			if (this.name == null ? that.name != null : !this.name.equals(that.name)) {
				return false;
			}
			if (this.mediaType == null ? that.mediaType != null : !this.mediaType.equals(that.mediaType)) {
				return false;
			}

			return true;
		}

		public VideoInfo() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		/**
		 * Three null fields hash to 0; each non-null string adds its hash after the running total
		 * is multiplied by 31.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + ((this.vid != null) ? this.vid.hashCode() : 0);
			result = result * 31 + ((this.name != null) ? this.name.hashCode() : 0);
			result = result * 31 + ((this.mediaType != null) ? this.mediaType.hashCode() : 0);
			return result;
		}
	}
	/**
	 * One entry of the module list: an int type, an optional VideoInfo and a pic_uri string, each
	 * independent in this code, so any mix of null and set values is accepted.
	 */
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class ModuleConfig implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		@com.google.gson.annotations.SerializedName("module_type")
		public int moduleType;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
		@com.google.gson.annotations.SerializedName("video_info")
		public VideoInfo videoInfo;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
		@com.google.gson.annotations.SerializedName("pic_uri")
		public String picUri;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof ModuleConfig)) {
				return super.equals(o);
			}
			ModuleConfig that = (ModuleConfig)o;
			if (this.moduleType != that.moduleType) {
				return false;
			}
			// This delegates to VideoInfo.equals, so two configs with distinct but field-equal
			// VideoInfo objects still match.
			if (this.videoInfo == null ? that.videoInfo != null : !this.videoInfo.equals(that.videoInfo)) {
				return false;
			}
			if (this.picUri == null ? that.picUri != null : !this.picUri.equals(that.picUri)) {
				return false;
			}

			return true;
		}

		public ModuleConfig() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + this.moduleType;
			result = result * 31 + ((this.videoInfo != null) ? this.videoInfo.hashCode() : 0);
			result = result * 31 + ((this.picUri != null) ? this.picUri.hashCode() : 0);
			return result;
		}
	}
	/**
	 * Wrapper around one list field, tagged with Wc = REPEATED alongside Wb = 1, matching its List
	 * type.
	 */
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class ModuleConfigInfo implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1, Wc = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
		@com.google.gson.annotations.SerializedName("module_config_list")
		public List<ModuleConfig> moduleConfigList;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof ModuleConfigInfo)) {
				return super.equals(o);
			}
			ModuleConfigInfo that = (ModuleConfigInfo)o;
			// List.equals compares element by element in order, so the same configs in another
			// order are unequal, and a null list differs from an empty one.
			if (this.moduleConfigList == null ? that.moduleConfigList != null : !this.moduleConfigList.equals(that.moduleConfigList)) {
				return false;
			}

			return true;
		}

		public ModuleConfigInfo() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		/**
		 * A null list adds 0 but an empty list adds 1, the List.hashCode value for no elements, so
		 * the two cases also hash apart; a one-element list gives 31 + that element's hash.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + ((this.moduleConfigList != null) ? this.moduleConfigList.hashCode() : 0);
			return result;
		}
	}
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1PreloadingRequest implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;

		/**
		 * There are no fields, so any two requests are equal and hashCode below returns 0 for all
		 * of them.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1PreloadingRequest)) {
				return super.equals(o);
			}
			StudentMiscV1PreloadingRequest that = (StudentMiscV1PreloadingRequest)o;

			return true;
		}

		public StudentMiscV1PreloadingRequest() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		@Override
		public int hashCode() {
			int result = 0;
			return result;
		}
	}
	/**
	 * Type held by the response's data field; needFillInUserInfo is an int, compared and hashed as
	 * a plain number rather than as a boolean.
	 */
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1Preloading implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		@com.google.gson.annotations.SerializedName("need_fill_in_user_info")
		public int needFillInUserInfo;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
		@com.google.gson.annotations.SerializedName("module_config_info")
		public ModuleConfigInfo moduleConfigInfo;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1Preloading)) {
				return super.equals(o);
			}
			StudentMiscV1Preloading that = (StudentMiscV1Preloading)o;
			if (this.needFillInUserInfo != that.needFillInUserInfo) {
				return false;
			}
			if (this.moduleConfigInfo == null ? that.moduleConfigInfo != null : !this.moduleConfigInfo.equals(that.moduleConfigInfo)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1Preloading() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		@Override
		public int hashCode() {
			int result = 0;
			// For example, needFillInUserInfo 1 with a null moduleConfigInfo gives (0 * 31 + 1) *
			// 31 + 0 = 31.
			result = result * 31 + this.needFillInUserInfo;
			result = result * 31 + ((this.moduleConfigInfo != null) ? this.moduleConfigInfo.hashCode() : 0);
			return result;
		}
	}
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1PreloadingResponse implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		@com.google.gson.annotations.SerializedName("err_no")
		public int errNo;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
		@com.google.gson.annotations.SerializedName("err_tips")
		public String errTips;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
		public long ts;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 4)
		public StudentMiscV1Preloading data;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1PreloadingResponse)) {
				return super.equals(o);
			}
			StudentMiscV1PreloadingResponse that = (StudentMiscV1PreloadingResponse)o;
			if (this.errNo != that.errNo) {
				return false;
			}
			if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
				return false;
			}
			if (this.ts != that.ts) {
				return false;
			}
			// A null data matches only null; otherwise the comparison descends through
			// StudentMiscV1Preloading, ModuleConfigInfo, each ModuleConfig and its VideoInfo.
			if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1PreloadingResponse() {
		}

		/**
		 * Only this object is copied; data and everything below it stay shared with the original.
		 */
		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + this.errNo;
			result = result * 31 + ((this.errTips != null) ? this.errTips.hashCode() : 0);
			// ts enters as its two 32-bit halves xored, so two values that differ only by swapping
			// those halves hash the same.
			result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
			result = result * 31 + ((this.data != null) ? this.data.hashCode() : 0);
			return result;
		}
	}

}
