/*
 * Plain data holders for a red dot query. The request names a red dot type, and the response's
 * data field wraps a list of per-type entries. Each entry says whether a dot exists and carries a
 * count and a medal icon. Every class maps fields to JSON keys with Gson's SerializedName and to
 * RPC fields with RpcFieldTag. Each also defines value-based equals and hashCode over all its
 * fields and a shallow clone. Comparing two responses recurses through data, its list and each
 * StudentMessageV1RedDot.
 */
package com.bytedance.ey.student_message_v1_get_reddot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMessageV1GetReddot {
  @RpcKeep
  public static final class StudentMessageV1GetRedDotRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * red_dot_type
     */
    @SerializedName("red_dot_type")
    @RpcFieldTag(Wb = 1)
    public int redDotType;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      // Any non-request object reaches Object.equals after the identity test has already failed,
      // so the result is false.
      if (!(obj instanceof StudentMessageV1GetRedDotRequest)) {
        return super.equals(obj);
      }

      StudentMessageV1GetRedDotRequest another = (StudentMessageV1GetRedDotRequest)obj;
      if (this.redDotType != another.redDotType) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With a single int field the hash is just 0*31 + redDotType, for example 7 for type 7.
      int res = 0;
      res = res * 31 + this.redDotType;
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1GetRedDotResponse implements Serializable,
      Cloneable {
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
    public StudentMessageV1GetRedDot data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1GetRedDotResponse)) {
        return super.equals(obj);
      }

      StudentMessageV1GetRedDotResponse another = (StudentMessageV1GetRedDotResponse)obj;
      if (this.errNo != another.errNo) {
        return false;
      }
      // A null-safe comparison: both tips null counts as equal, and exactly one null counts as
      // different.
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
      // Delegates to StudentMessageV1GetRedDot.equals, which compares the entry lists element by
      // element.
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
  public static final class StudentMessageV1GetRedDot implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("red_dot_list")
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    public List<StudentMessageV1RedDot> redDotList;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1GetRedDot)) {
        return super.equals(obj);
      }

      StudentMessageV1GetRedDot another = (StudentMessageV1GetRedDot)obj;
      // A null list equals only another null list; otherwise List.equals requires the same entries
      // in the same order.
      if (this.redDotList == null) {
        if (!(another.redDotList == null)) {
          return false;
        }
      } else if (!this.redDotList.equals(another.redDotList)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int res = 0;
      // A null list hashes to 0, the same hash as a payload whose own field folds to 0.
      res = res * 31 + (this.redDotList == null ? 0 : this.redDotList.hashCode());
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMessageV1RedDot implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("red_dot_type")
    @RpcFieldTag(Wb = 1)
    public int redDotType;

    /**
     * 是否存在红点
     */
    @RpcFieldTag(Wb = 2)
    public boolean exist;

    /**
     * 数量
     */
    @RpcFieldTag(Wb = 3)
    public long count;

    /**
     * 勋章icon
     */
    @SerializedName("medal_icon")
    @RpcFieldTag(Wb = 4)
    public String medalIcon;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }

      if (!(obj instanceof StudentMessageV1RedDot)) {
        return super.equals(obj);
      }

      StudentMessageV1RedDot another = (StudentMessageV1RedDot)obj;
      if (this.redDotType != another.redDotType) {
        return false;
      }
      // This parses as (!exist) == another.exist, which is true only when the two flags differ.
      if (!this.exist == another.exist) {
        return false;
      }
      if (this.count != another.count) {
        return false;
      }
      if (this.medalIcon == null) {
        if (!(another.medalIcon == null)) {
          return false;
        }
      } else if (!this.medalIcon.equals(another.medalIcon)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int res = 0;
      res = res * 31 + this.redDotType;
      res = res * 31 + (this.exist ? 1 : 0);
      // The long count is folded into an int as count ^ (count >>> 32), so counts below 2^31 hash
      // to themselves.
      res = res * 31 + (int)(this.count ^ this.count >>> 32);
      res = res * 31 + (this.medalIcon == null ? 0 : this.medalIcon.hashCode());
      return res;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
