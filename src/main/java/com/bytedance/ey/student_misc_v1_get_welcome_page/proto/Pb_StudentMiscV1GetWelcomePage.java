/*
 * Plain data holders for the welcome-page call: a request carrying one int selector, a response
 * envelope, and the payload type that the envelope's data field holds. Each field is public and
 * carries an RpcFieldTag number, plus a Gson SerializedName wherever its snake_case JSON key
 * differs from the Java name. In each class, equals and hashCode cover the same fields in the same
 * order, so instances compare and hash by value. The response's comparison descends into its data
 * object. clone is the inherited shallow copy, so a cloned response shares its data object with
 * the original.
 */
package com.bytedance.ey.student_misc_v1_get_welcome_page.proto;

import java.io.Serializable;

public final class Pb_StudentMiscV1GetWelcomePage {
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1GetWelcomePageRequest implements Serializable, Cloneable {
		/**
		 * Fixed at 0 so Java serialization uses this value instead of computing one from the class
		 * shape.
		 */
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		@com.google.gson.annotations.SerializedName("welcome_page_type")
		public int welcomePageType;

		/**
		 * Any object that is not a request, null included, falls to Object.equals, which after the
		 * identity check above yields false.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1GetWelcomePageRequest)) {
				return super.equals(o);
			}
			StudentMiscV1GetWelcomePageRequest that = (StudentMiscV1GetWelcomePageRequest)o;
			if (this.welcomePageType != that.welcomePageType) {
				return false;
			}

			return true;
		}

		public StudentMiscV1GetWelcomePageRequest() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		/**
		 * With one int field and a start of 0, the hash equals welcomePageType itself: a value of
		 * 3 gives 0 * 31 + 3 = 3.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + this.welcomePageType;
			return result;
		}
	}
	/**
	 * Type held by the response's data field; title, picture and duration have no SerializedName,
	 * so under Gson's default naming their JSON keys are the field names themselves.
	 */
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1GetWelcomePageData implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		public String title;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 2)
		@com.google.gson.annotations.SerializedName("sub_title")
		public String subTitle;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 3)
		public String picture;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 4)
		@com.google.gson.annotations.SerializedName("jump_url")
		public String jumpUrl;
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 5)
		public int duration;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1GetWelcomePageData)) {
				return super.equals(o);
			}
			StudentMiscV1GetWelcomePageData that = (StudentMiscV1GetWelcomePageData)o;
			// Each String field is compared null-safely: two nulls match, a null against a
			// non-null does not, and otherwise String.equals decides.
			if (this.title == null ? that.title != null : !this.title.equals(that.title)) {
				return false;
			}
			if (this.subTitle == null ? that.subTitle != null : !this.subTitle.equals(that.subTitle)) {
				return false;
			}
			if (this.picture == null ? that.picture != null : !this.picture.equals(that.picture)) {
				return false;
			}
			if (this.jumpUrl == null ? that.jumpUrl != null : !this.jumpUrl.equals(that.jumpUrl)) {
				return false;
			}
			if (this.duration != that.duration) {
				return false;
			}

			return true;
		}

		public StudentMiscV1GetWelcomePageData() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		/**
		 * Fields fold in declaration order, each step multiplying the running total by 31, so the
		 * same strings placed in swapped fields hash differently; a null String adds 0.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + ((this.title != null) ? this.title.hashCode() : 0);
			result = result * 31 + ((this.subTitle != null) ? this.subTitle.hashCode() : 0);
			result = result * 31 + ((this.picture != null) ? this.picture.hashCode() : 0);
			result = result * 31 + ((this.jumpUrl != null) ? this.jumpUrl.hashCode() : 0);
			result = result * 31 + this.duration;
			return result;
		}
	}
	/**
	 * Envelope returned by the call; its data field holds the payload above and may be null, which
	 * both equals and hashCode handle.
	 */
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1GetWelcomePageResponse implements Serializable, Cloneable {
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
		public StudentMiscV1GetWelcomePageData data;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1GetWelcomePageResponse)) {
				return super.equals(o);
			}
			StudentMiscV1GetWelcomePageResponse that = (StudentMiscV1GetWelcomePageResponse)o;
			if (this.errNo != that.errNo) {
				return false;
			}
			if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
				return false;
			}
			if (this.ts != that.ts) {
				return false;
			}
			// A null data equals only another null data; otherwise
			// StudentMiscV1GetWelcomePageData.equals compares all five payload fields.
			if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1GetWelcomePageResponse() {
		}

		/**
		 * Object.clone copies the four fields as they stand, so the copy and the original point at
		 * the same data object and changes made to it show through both.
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
			// The long is folded to an int by xoring its high and low 32 bits, the same result as
			// Long.hashCode: ts = 1L << 32 gives 0x100000001, whose int cast is 1.
			result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
			result = result * 31 + ((this.data != null) ? this.data.hashCode() : 0);
			return result;
		}
	}

}
