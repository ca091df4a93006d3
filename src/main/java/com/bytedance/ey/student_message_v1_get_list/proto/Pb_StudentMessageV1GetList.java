/*
 * Plain data holders for a paged student message list call. The request carries a load type and a
 * cursor, and the response wraps a StudentMessageV1GetList page in its data field. That page holds
 * message entries, a has_more flag and a minimum cursor. Each class maps its fields to JSON keys
 * through Gson's SerializedName and to RPC fields through RpcFieldTag. Each also defines
 * value-based equals and hashCode over every field and a shallow clone. Comparing two responses
 * therefore recurses through data, its list and each StudentMessageV1Info entry.
 */
package com.bytedance.ey.student_message_v1_get_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMessageV1GetList {
  @RpcKeep
  public static final class StudentMessageV1GetListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("load_type")
    @RpcFieldTag(Wb = 1)
    public int loadType;

    /**
     * 游标
     */
    @RpcFieldTag(Wb = 2)
    public long cursor;

    @Override
    public boolean equals(Object obj) {
      // The identity check comes first; an object of any other type falls through to
      // Object.equals, which at that point can only return false.
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1GetListRequest)) {
        return super.equals(obj);
      }

      StudentMessageV1GetListRequest another = (StudentMessageV1GetListRequest)obj;
      if (this.loadType != another.loadType) {
        return false;
      }
      if (this.cursor != another.cursor) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fields are folded in declaration order with the usual 31 multiplier, so equal requests
      // hash equal; for loadType 2 and cursor 5 the result is 0*31+2 = 2, then 2*31+5 = 67.
      int res = 0;
      res = res * 31 + this.loadType;
      // The unsigned shift binds tighter than the XOR, so this is cursor ^ (cursor >>> 32)
      // truncated to int; a cursor of 1L<<32 yields (2^32 ^ 1) cast to int, which is 1.
      res = res * 31 + (int)(this.cursor ^ this.cursor >>> 32);
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1GetListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentMessageV1GetList data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1GetListResponse)) {
        return super.equals(obj);
      }

      StudentMessageV1GetListResponse another = (StudentMessageV1GetListResponse)obj;
      if (this.errNo != another.errNo) {
        return false;
      }
      // A null-safe comparison: two null tips are equal, while a null and a non-null tip are not.
      if (this.errTips == null) {
        if (!(another.errTips == null)) {
          return false;
        }
      } else if (!this.errTips.equals(another.errTips)) {
        return false;
      }

      if (this.ts != another.ts) {
        return false;
      }
      // Delegates to StudentMessageV1GetList.equals, so two responses match only if their whole
      // message lists match.
      if (this.data == null) {
        if (!(another.data == null)) {
          return false;
        }
      } else if (!this.data.equals(another.data)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int res = 0;
      res = res * 31 + this.errNo;
      // A null reference contributes 0, so a null errTips and a null data still give a stable
      // hash.
      res = res * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      res = res * 31 + (int)(this.ts ^ this.ts >>> 32);
      res = res * 31 + (this.data == null ? 0 : this.data.hashCode());
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1GetList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("message_list")
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    public List<StudentMessageV1Info> messageList;

    @SerializedName("has_more")
    @RpcFieldTag(Wb = 2)
    public boolean hasMore;

    /**
     * 最小游标
     */
    @SerializedName("min_cursor")
    @RpcFieldTag(Wb = 3)
    public long minCursor;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1GetList)) {
        return super.equals(obj);
      }

      StudentMessageV1GetList another = (StudentMessageV1GetList)obj;
      // List.equals compares size and then elements pairwise in order, so the same entries in a
      // different order make two pages unequal.
      if (this.messageList == null) {
        if (!(another.messageList == null)) {
          return false;
        }
      } else if (!this.messageList.equals(another.messageList)) {
        return false;
      }

      // This parses as (!hasMore) == another.hasMore, which is true exactly when the two flags
      // differ.
      if (!this.hasMore == another.hasMore) {
        return false;
      }
      if (this.minCursor != another.minCursor) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int res = 0;
      res = res * 31 + (this.messageList == null ? 0 : this.messageList.hashCode());
      // A boolean adds 1 for true and 0 for false to the running hash.
      res = res * 31 + (this.hasMore ? 1 : 0);
      res = res * 31 + (int)(this.minCursor ^ this.minCursor >>> 32);
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1Info implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 消息id
     */
    @SerializedName("message_id")
    @RpcFieldTag(Wb = 1)
    public String messageId;

    /**
     * 消息标题
     */
    @SerializedName("message_title")
    @RpcFieldTag(Wb = 2)
    public String messageTitle;

    /**
     * 消息内容
     */
    @SerializedName("message_content")
    @RpcFieldTag(Wb = 3)
    public String messageContent;

    /**
     * 消息跳转链接
     */
    @SerializedName("message_url")
    @RpcFieldTag(Wb = 4)
    public String messageUrl;

    /**
     * 消息状态
     */
    @RpcFieldTag(Wb = 5)
    public int status;

    @SerializedName("message_timestamp")
    @RpcFieldTag(Wb = 6)
    public long messageTimestamp;

    @RpcFieldTag(Wb = 7)
    public int type;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1Info)) {
        return super.equals(obj);
      }

      StudentMessageV1Info another = (StudentMessageV1Info)obj;
      // Each of the four string fields uses the same null-safe check, and the first mismatch
      // returns false without checking the rest.
      if (this.messageId == null) {
        if (!(another.messageId == null)) {
          return false;
        }
      } else if (!this.messageId.equals(another.messageId)) {
        return false;
      }

      if (this.messageTitle == null) {
        if (!(another.messageTitle == null)) {
          return false;
        }
      } else if (!this.messageTitle.equals(another.messageTitle)) {
        return false;
      }

      if (this.messageContent == null) {
        if (!(another.messageContent == null)) {
          return false;
        }
      } else if (!this.messageContent.equals(another.messageContent)) {
        return false;
      }

      if (this.messageUrl == null) {
        if (!(another.messageUrl == null)) {
          return false;
        }
      } else if (!this.messageUrl.equals(another.messageUrl)) {
        return false;
      }

      if (this.status != another.status) {
        return false;
      }
      if (this.messageTimestamp != another.messageTimestamp) {
        return false;
      }
      if (this.type != another.type) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int res = 0;
      res = res * 31 + (this.messageId == null ? 0 : this.messageId.hashCode());
      res = res * 31 + (this.messageTitle == null ? 0 : this.messageTitle.hashCode());
      res = res * 31 + (this.messageContent == null ? 0 : this.messageContent.hashCode());
      res = res * 31 + (this.messageUrl == null ? 0 : this.messageUrl.hashCode());
      res = res * 31 + this.status;
      // The long timestamp is folded to an int by XOR-ing its high 32 bits into its low ones, the
      // same way as the cursor.
      res = res * 31 + (int)(this.messageTimestamp ^ this.messageTimestamp >>> 32);
      res = res * 31 + this.type;
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
