/*
 * Message classes of the ef_api route `ef_api_class_live_match_v1_live_student_group` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the live-student-group route's types: the request sends a room id, and the response wraps
 * a LiveStudentGroup holding a tutor key, a count, a list of StudentInfo and one separate
 * StudentInfo.
 */
public final class Pb_EfApiClassLiveMatchV1LiveStudentGroup {
  @RpcKeep
  public static final class ClassLiveMatchV1LiveStudentGroupRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A String here, so Gson writes the room id as JSON text, not a number.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("room_id")
    public String roomId;

    public ClassLiveMatchV1LiveStudentGroupRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("room_student_id")
    public String roomStudentId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("student_name")
    public String studentName;

    /**
     * Nickname and avatar have no SerializedName, so their keys are the field names, while
     * student_name maps separately to studentName.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public String nickname;

    @RpcFieldTag(
        Wb = 4
    )
    public String avatar;

    public StudentInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LiveStudentGroup implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("tutor_key")
    public String tutorKey;

    /**
     * An int read from real_num; nothing here ties it to the size of groups.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("real_num")
    public int realNum;

    /**
     * Keyed as groups; null when the key is missing, so check before iterating.
     */
    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<StudentInfo> groups;

    /**
     * Reuses the StudentInfo type of the list entries but is a separate object read from
     * student_info.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("student_info")
    public StudentInfo studentInfo;

    public LiveStudentGroup() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies references, so the clone shares groups and studentInfo with the
      // original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV1LiveStudentGroupResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    /**
     * Null when the response has no data key; guard before use.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public LiveStudentGroup data;

    public ClassLiveMatchV1LiveStudentGroupResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
