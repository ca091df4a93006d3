/*
 * Data holders for the hello call: an empty request, a payload with one msg string, and a response
 * envelope whose data field holds that payload. Each class compares and hashes by value over its
 * own fields, and the envelope delegates to the payload's equals and hashCode. The request has no
 * fields, so any two requests are equal and every request hashes to 0.
 */
package com.bytedance.ey.student_misc_v1_hello.proto;

import java.io.Serializable;

public final class Pb_StudentMiscV1Hello {
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1HelloRequest implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;

		/**
		 * With no fields to compare, every instance of this class equals every other; only null or
		 * another type gives false.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1HelloRequest)) {
				return super.equals(o);
			}
			StudentMiscV1HelloRequest that = (StudentMiscV1HelloRequest)o;

			return true;
		}

		public StudentMiscV1HelloRequest() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		/**
		 * A constant 0 keeps hashCode consistent with equals, since all instances are equal.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			return result;
		}
	}
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1Hello implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		/**
		 * Tagged Wb = 1 with no SerializedName, so under Gson's default naming its JSON key is the
		 * field name msg.
		 */
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		public String msg;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1Hello)) {
				return super.equals(o);
			}
			StudentMiscV1Hello that = (StudentMiscV1Hello)o;
			if (this.msg == null ? that.msg != null : !this.msg.equals(that.msg)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1Hello() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		/**
		 * A null msg gives 0; otherwise the result is msg.hashCode(), since 0 * 31 adds nothing.
		 */
		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + ((this.msg != null) ? this.msg.hashCode() : 0);
			return result;
		}
	}
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1HelloResponse implements Serializable, Cloneable {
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
		public StudentMiscV1Hello data;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1HelloResponse)) {
				return super.equals(o);
			}
			StudentMiscV1HelloResponse that = (StudentMiscV1HelloResponse)o;
			if (this.errNo != that.errNo) {
				return false;
			}
			if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
				return false;
			}
			if (this.ts != that.ts) {
				return false;
			}
			// A null data equals only another null data; otherwise the payload's own equals
			// compares msg.
			if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1HelloResponse() {
		}

		/**
		 * This is a shallow copy: the clone and the original share one StudentMiscV1Hello, so
		 * editing msg through either changes both.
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
			result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
			result = result * 31 + ((this.data != null) ? this.data.hashCode() : 0);
			return result;
		}
	}

}
