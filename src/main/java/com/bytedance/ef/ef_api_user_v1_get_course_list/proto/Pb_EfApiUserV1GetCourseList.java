/*
 * Message classes of the ef_api route `ef_api_user_v1_get_course_list` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_user_v1_get_course_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds four classes: a request filtered by a course type, a CourseList describing one course, a
 * UserV1CourseList wrapper holding a list of those, and a response whose data is that wrapper.
 */
public final class Pb_EfApiUserV1GetCourseList {
  @RpcKeep
  public static final class UserV1GetCourseListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Same JSON key and int type as CourseList.courseType; an unset value is sent as 0.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type")
    public int courseType;

    public UserV1GetCourseListRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Despite its name, one instance holds a single course; the list itself lives in
   * UserV1CourseList.
   */
  @RpcKeep
  public static final class CourseList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_id")
    public String courseId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_name")
    public String courseName;

    @RpcFieldTag(
        Wb = 3
    )
    public boolean pick;

    @RpcFieldTag(
        Wb = 4
    )
    public boolean start;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("course_type")
    public int courseType;

    /**
     * level, unit and week are ints keyed by their field names. Each reads as 0 when absent, so a
     * real 0 cannot be told apart from a missing key.
     */
    @RpcFieldTag(
        Wb = 6
    )
    public int level;

    @RpcFieldTag(
        Wb = 7
    )
    public int unit;

    @RpcFieldTag(
        Wb = 8
    )
    public int week;

    /**
     * Null when group_id is absent from the entry.
     */
    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("group_id")
    public String groupId;

    public CourseList() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserV1CourseList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The JSON key is list; Gson leaves the field null when the key is absent, so a data object
     * can arrive with no list.
     */
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<CourseList> list;

    public UserV1CourseList() {
    }

    /**
     * Shallow copy: the clone shares the same list and the same CourseList objects in it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserV1GetCourseListResponse implements Serializable, Cloneable {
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
     * Reaching the courses takes response.data.list, and either step may be null.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public UserV1CourseList data;

    public UserV1GetCourseListResponse() {
    }

    /**
     * Shallow copy: the clone shares the same UserV1CourseList as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
