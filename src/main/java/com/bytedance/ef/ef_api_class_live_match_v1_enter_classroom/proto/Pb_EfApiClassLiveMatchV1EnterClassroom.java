/*
 * Message classes of the ef_api route `ef_api_class_live_match_v1_enter_classroom` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v1_enter_classroom.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Groups the route's message types as static nested classes: the request sends a class id, and the
 * response carries error fields, a timestamp and a ClassRoomDetailStruct that in turn nests a
 * ClassRoomUserInfo.
 */
public final class Pb_EfApiClassLiveMatchV1EnterClassroom {
  @RpcKeep
  public static final class ClassLiveMatchV1EnterClassroomRequest implements Serializable, Cloneable {
    /**
     * Fixed at 0, so Java serialization does not compute an identifier from the class shape, and
     * adding a field does not by itself make older streams unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    public ClassLiveMatchV1EnterClassroomRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Of its five data fields, only user_role has no RpcFieldTag, so it is filled solely through its
   * Gson key and stays 0 when the key is absent.
   */
  @RpcKeep
  public static final class ClassRoomUserInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("user_id")
    public String userId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("user_name")
    public String userName;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("user_avatar")
    public String userAvatar;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("auth_code")
    public String authCode;

    /** Read by the live room's tracking (the other version's field). */
    @SerializedName("user_role")
    public int userRole;

    public ClassRoomUserInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassRoomDetailStruct implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("class_key")
    public String classKey;

    /**
     * No SerializedName, so under Gson's default naming the JSON key is the field name, vendor.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public int vendor;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("user_info")
    public ClassRoomUserInfo userInfo;

    /** The pre-class video, read by the live room's tracking (the other version's field). */
    @SerializedName("video_vid")
    public String videoVid;

    public ClassRoomDetailStruct() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies fields shallowly, so the copy shares the same userInfo instance and
      // editing its fields changes the original too.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV1EnterClassroomResponse implements Serializable, Cloneable {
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
     * Null when the response has no data key; check it before reading classKey or userInfo.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public ClassRoomDetailStruct data;

    public ClassLiveMatchV1EnterClassroomResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
