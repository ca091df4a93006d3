/*
 * Data holders for the ping call: an empty request, a payload carrying a user_id string, and a
 * response envelope that wraps that payload with err_no, err_tips and ts. Each type is a
 * public-field bean whose equals and hashCode cover exactly its fields. As a result, the
 * envelope's value equality reaches down to userId. clone in every class is Object's shallow copy.
 */
package com.bytedance.ey.student_misc_v1_ping.proto;

import java.io.Serializable;

public final class Pb_StudentMiscV1Ping {
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1PingRequest implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;

		/**
		 * Having no fields, the request treats any two instances as equal, and null or other types
		 * as unequal.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1PingRequest)) {
				return super.equals(o);
			}
			StudentMiscV1PingRequest that = (StudentMiscV1PingRequest)o;

			return true;
		}

		public StudentMiscV1PingRequest() {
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
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1Ping implements Serializable, Cloneable {
		private static final long serialVersionUID = 0L;
		/**
		 * SerializedName maps the JSON key user_id to this field; Wb = 1 is its RpcFieldTag
		 * number.
		 */
		@com.bytedance.rpc.annotation.RpcFieldTag(Wb = 1)
		@com.google.gson.annotations.SerializedName("user_id")
		public String userId;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1Ping)) {
				return super.equals(o);
			}
			StudentMiscV1Ping that = (StudentMiscV1Ping)o;
			// The check is null-safe: null matches only null, and a set userId is compared with
			// String.equals.
			if (this.userId == null ? that.userId != null : !this.userId.equals(that.userId)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1Ping() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		@Override
		public int hashCode() {
			int result = 0;
			result = result * 31 + ((this.userId != null) ? this.userId.hashCode() : 0);
			return result;
		}
	}
	@com.bytedance.rpc.annotation.RpcKeep
	public static final class StudentMiscV1PingResponse implements Serializable, Cloneable {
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
		public StudentMiscV1Ping data;

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof StudentMiscV1PingResponse)) {
				return super.equals(o);
			}
			StudentMiscV1PingResponse that = (StudentMiscV1PingResponse)o;
			if (this.errNo != that.errNo) {
				return false;
			}
			if (this.errTips == null ? that.errTips != null : !this.errTips.equals(that.errTips)) {
				return false;
			}
			if (this.ts != that.ts) {
				return false;
			}
			if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
				return false;
			}

			return true;
		}

		public StudentMiscV1PingResponse() {
		}

		/**
		 * This is a shallow copy; the clone's data field points at the same StudentMiscV1Ping as
		 * the original.
		 */
		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}


		/**
		 * Fields combine in the order errNo, errTips, ts, data; for example, errNo 1 with every
		 * other field null or zero gives 1 * 31 * 31 * 31 = 29791.
		 */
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
