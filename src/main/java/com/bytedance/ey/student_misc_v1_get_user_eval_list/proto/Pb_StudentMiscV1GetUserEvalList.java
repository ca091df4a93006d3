/*
 * Defines the value types for an exchange that returns a list of evaluation entries: an empty
 * request, a response envelope with err_no, err_tips, ts and a nested payload, and a payload whose
 * only field is a list of StudentMiscV1EvalInfo from the shared common proto. Equality and hashing
 * run from the envelope into the payload and from there into the list. Results therefore rest on
 * List.equals and List.hashCode, which compare elements in order using the element type's own
 * equals and hashCode.
 */
package com.bytedance.ey.student_misc_v1_get_user_eval_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMiscV1GetUserEvalList {
  @RpcKeep
  public static final class StudentMiscV1GetUserEvalList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A null list and an empty list differ in both equals and hashCode: null hashes to 0 here,
     * while an empty list hashes to 1 under the List contract.
     */
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("eval_info_list")
    public List<Pb_StudentCommon.StudentMiscV1EvalInfo> evalInfoList;

    public StudentMiscV1GetUserEvalList() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetUserEvalList)) {
        return super.equals(obj);
      }
      StudentMiscV1GetUserEvalList o = (StudentMiscV1GetUserEvalList) obj;
      if (!(this.evalInfoList == null ? o.evalInfoList == null : this.evalInfoList.equals(o.evalInfoList)))
          return false;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // The list's hash mixes in element order, so the same items in a different order give a
      // different hash.
      code = code * 31 + (this.evalInfoList == null ? 0 : this.evalInfoList.hashCode());
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone holds the same List object, so adding to or removing from one
      // copy's list changes the other's.
      return super.clone();
    }

  }

  @RpcKeep
  public static final class StudentMiscV1GetUserEvalListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    public StudentMiscV1GetUserEvalListRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetUserEvalListRequest)) {
        return super.equals(obj);
      }
      StudentMiscV1GetUserEvalListRequest o = (StudentMiscV1GetUserEvalListRequest) obj;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

  @RpcKeep
  public static final class StudentMiscV1GetUserEvalListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentMiscV1GetUserEvalList data;

    public StudentMiscV1GetUserEvalListResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetUserEvalListResponse)) {
        return super.equals(obj);
      }
      StudentMiscV1GetUserEvalListResponse o = (StudentMiscV1GetUserEvalListResponse) obj;
      if (this.errNo != o.errNo)
          return false;
      if (!(this.errTips == null ? o.errTips == null : this.errTips.equals(o.errTips)))
          return false;
      if (this.ts != o.ts)
          return false;
      if (!(this.data == null ? o.data == null : this.data.equals(o.data)))
          return false;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      code = code * 31 + this.errNo;
      code = code * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      code = code * 31 + (int) (this.ts ^ (this.ts >>> 32));
      code = code * 31 + (this.data == null ? 0 : this.data.hashCode());
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

}
