/*
 * Message classes of the ef_api route `ef_api_common` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the message types shared across routes, which nest into a few trees. Examples are
 * ClassV1Detail to ClassV1ModuleSummary to ModuleExtra to UserWorkInfo to WorkDetail to VideoInfo,
 * and ScheduleV1Card to LessonCard to LiveCard. Each type is a public-field holder with a no-arg
 * constructor, which Gson calls before filling in the keys it finds.
 */
public final class Pb_EfApiCommon {
  /**
   * Carries paging values exactly as sent. Nothing here checks that they agree: page_no 3,
   * page_size 20, total 45, has_more true is stored as is, though pages up to 3 already cover 60.
   */
  @RpcKeep
  public static final class PaginationStruct implements Serializable, Cloneable {
    /**
     * Fixed at 0 for every type here. Java serialization only rejects a stream when this value
     * differs, so adding or removing fields still deserializes, with new fields at their defaults.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("page_no")
    public int pageNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("page_size")
    public int pageSize;

    @RpcFieldTag(
        Wb = 3
    )
    public int total;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("has_more")
    public boolean hasMore;

    public PaginationStruct() {
    }

    /**
     * Cloneable is implemented, so super.clone never throws the declared
     * CloneNotSupportedException here. Callers still have to catch it because of the signature,
     * and cast the Object result back.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Shared by SongDetail.songContent and DanceDetail.danceContent. Its three strings are kept
   * verbatim, and any missing key leaves its field null rather than empty.
   */
  @RpcKeep
  public static final class ResourceContent implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("content_info_str")
    public String contentInfoStr;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("content_tos_info")
    public String contentTosInfo;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("zip_tos_info")
    public String zipTosInfo;

    public ResourceContent() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Nested by WorkDetail.videoInfo and also directly by UserWorkInfo.videoInfo. The two references
   * are filled separately from their own JSON keys, so one can be null while the other is set.
   */
  @RpcKeep
  public static final class VideoInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String vid;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("video_model")
    public String videoModel;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("cover_url")
    public String coverUrl;

    @RpcFieldTag(
        Wb = 4
    )
    public long duration;

    public VideoInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Has the same four int fields and keys as DanceCourseInfo, so the same JSON parses into either.
   * The Java types are still distinct, and one cannot be assigned to the other.
   */
  @RpcKeep
  public static final class SongCourseInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 2
    )
    public int level;

    @RpcFieldTag(
        Wb = 3
    )
    public int unit;

    @RpcFieldTag(
        Wb = 4
    )
    public int week;

    public SongCourseInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Read with Gson's long reading, which also takes a quoted numeric string such as "42". It
     * fails on "abc" and on fractions like 4.5.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("song_id")
    public long songId;

    @RpcFieldTag(
        Wb = 2
    )
    public String name;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("song_content")
    public Pb_EfApiCommon.ResourceContent songContent;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("song_type")
    public int songType;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("song_key")
    public String songKey;

    public SongDetail() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Joins one song's detail with its course position and the user's flags. The booleans default to
   * false when absent, so a missing is_unlock reads the same as an explicit false.
   */
  @RpcKeep
  public static final class UserSongInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("song_detail")
    public Pb_EfApiCommon.SongDetail songDetail;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("song_course_info")
    public Pb_EfApiCommon.SongCourseInfo songCourseInfo;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("is_unlock")
    public boolean isUnlock;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("is_course_unlock")
    public boolean isCourseUnlock;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("is_buy_course")
    public boolean isBuyCourse;

    @RpcFieldTag(
        Wb = 6
    )
    public boolean followed;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("can_listen_demo")
    public boolean canListenDemo;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("share_token")
    public String shareToken;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("follow_time")
    public long followTime;

    public UserSongInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Used three times in the types shown: UserDanceInfo.danceCourseInfo,
   * UserWorkInfo.danceCourseInfo and UserWorkInfo.workCourseInfo. The last two are read from
   * different keys and may hold different values.
   */
  @RpcKeep
  public static final class DanceCourseInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 2
    )
    public int level;

    @RpcFieldTag(
        Wb = 3
    )
    public int unit;

    @RpcFieldTag(
        Wb = 4
    )
    public int week;

    public DanceCourseInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Referenced from UserDanceInfo and UserWorkInfo. clone on either parent copies only the
   * reference, so the clone and the original then share one DanceDetail and its ResourceContent.
   */
  @RpcKeep
  public static final class DanceDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("dance_id")
    public long danceId;

    @RpcFieldTag(
        Wb = 2
    )
    public String name;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("dance_content")
    public Pb_EfApiCommon.ResourceContent danceContent;

    public DanceDetail() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds a template id and two strings, kept verbatim. tplId is a long, so Gson reads ids beyond
   * the int range without loss, up to Long.MAX_VALUE.
   */
  @RpcKeep
  public static final class DanceWorkTpl implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("tpl_id")
    public long tplId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("big_tos")
    public String bigTos;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("narrow_tos")
    public String narrowTos;

    public DanceWorkTpl() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class WorkDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String cover;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("video_info")
    public Pb_EfApiCommon.VideoInfo videoInfo;

    /**
     * An int rather than a boolean, so the JSON must send a number here. A JSON true fails Gson's
     * int read.
     */
    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("set_background")
    public int setBackground;

    public WorkDetail() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Has the same flags as UserSongInfo, without followed, can_listen_demo, share_token or
   * follow_time. With Gson's default settings, null nested objects are left out when the object is
   * written back to JSON.
   */
  @RpcKeep
  public static final class UserDanceInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("dance_detail")
    public Pb_EfApiCommon.DanceDetail danceDetail;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("dance_course_info")
    public Pb_EfApiCommon.DanceCourseInfo danceCourseInfo;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("is_unlock")
    public boolean isUnlock;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("is_course_unlock")
    public boolean isCourseUnlock;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("is_buy_course")
    public boolean isBuyCourse;

    public UserDanceInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Carries dance_id and dance_name at top level and also a dance_detail with its own danceId and
   * name. Gson fills them from separate keys and nothing here keeps them equal, so readers should
   * take them from one source consistently.
   */
  @RpcKeep
  public static final class UserWorkInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("work_id")
    public String workId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("dance_id")
    public long danceId;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("dance_name")
    public String danceName;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("dance_detail")
    public Pb_EfApiCommon.DanceDetail danceDetail;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("dance_course_info")
    public Pb_EfApiCommon.DanceCourseInfo danceCourseInfo;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("work_course_info")
    public Pb_EfApiCommon.DanceCourseInfo workCourseInfo;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("work_detail")
    public Pb_EfApiCommon.WorkDetail workDetail;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("video_info")
    public Pb_EfApiCommon.VideoInfo videoInfo;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("visible_status")
    public int visibleStatus;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("create_time")
    public long createTime;

    public UserWorkInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserV1Info implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("user_id")
    public long userId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("nick_name")
    public String nickName;

    @RpcFieldTag(
        Wb = 3
    )
    public String avatar;

    @RpcFieldTag(
        Wb = 4
    )
    public long birthday;

    @RpcFieldTag(
        Wb = 5
    )
    public int gender;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("pay_status")
    public int payStatus;

    /**
     * Stays null when its key is absent, and becomes an empty list for []. Gson builds an
     * ArrayList for this List type.
     */
    @RpcFieldTag(
        Wb = 7,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("unmodified_properties")
    public List<String> unmodifiedProperties;
    /**
     * Annotated the same way as the fields above, only written on one line each. Both default to 0
     * when their keys are absent.
     */
    @RpcFieldTag(Wb = 8) @SerializedName("latest_package_type") public int latestPackageType;
    @RpcFieldTag(Wb = 9) @SerializedName("latest_course_level") public int latestCourseLevel;

    /** A user who has just registered (login sends them to complete the profile). */
    @SerializedName("is_new")
    public boolean isNew;

    /**
     * Gson calls this no-arg constructor, so every field starts at its Java default: userId and
     * the ints 0, strings and the list null, isNew false. isNew has a SerializedName but no
     * RpcFieldTag, and Gson still reads and writes it under is_new.
     */
    public UserV1Info() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One entry of ClassV1Detail.moduleSummaryList. It carries a resource key, package url and JSON
   * text as single fields, the same three values that ClassV1ModuleResource holds.
   */
  @RpcKeep
  public static final class ClassV1ModuleSummary implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("module_type")
    public int moduleType;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("module_name")
    public String moduleName;

    /**
     * unlocked, finished and needFinish are independent booleans. Nothing here stops finished
     * being true while unlocked is false, so readers get whatever combination the JSON holds.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public boolean unlocked;

    @RpcFieldTag(
        Wb = 5
    )
    public boolean finished;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("need_finish")
    public boolean needFinish;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("resource_key")
    public String resourceKey;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("resource_package_url")
    public String resourcePackageUrl;

    /**
     * Kept as raw text, because Gson does not parse this string's contents. A JSON object sent
     * here instead of a quoted string makes the read fail.
     */
    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("resource_json_data")
    public String resourceJsonData;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("module_extra")
    public Pb_EfApiCommon.ModuleExtra moduleExtra;

    public ClassV1ModuleSummary() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Links a module to a dance by id and name, and optionally to the user's work for it. A missing
   * user_work_info leaves userWorkInfo null.
   */
  @RpcKeep
  public static final class ModuleExtra implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("dance_id")
    public long danceId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("dance_name")
    public String danceName;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("user_work_info")
    public Pb_EfApiCommon.UserWorkInfo userWorkInfo;

    public ModuleExtra() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Describes one class with its position (unit_no, week_no, day_no) and the list of its module
   * summaries. resource_version carries only a SerializedName, yet Gson still maps it.
   */
  @RpcKeep
  public static final class ClassV1Detail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("class_study_uuid")
    public String classStudyUuid;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("course_type_name")
    public String courseTypeName;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("course_name")
    public String courseName;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("course_cover_image")
    public String courseCoverImage;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("package_type")
    public int packageType;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("level_name")
    public String levelName;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("unit_no")
    public int unitNo;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("week_no")
    public int weekNo;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("day_no")
    public int dayNo;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("lesson_title")
    public String lessonTitle;

    @RpcFieldTag(
        Wb = 13
    )
    public int star;

    /**
     * star and finished are stored as sent. Nothing here recomputes star from the module summaries
     * or finished from their finished flags.
     */
    @RpcFieldTag(
        Wb = 14
    )
    public boolean finished;

    /** The class's resource version, read by the live room's tracking (the other version's field). */
    @SerializedName("resource_version")
    public long resourceVersion;

    /**
     * Null when module_summary_list is absent, and empty when it is []. A clone of ClassV1Detail
     * shares this same list, so adding to the clone's list also changes the original's.
     */
    @RpcFieldTag(
        Wb = 15,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("module_summary_list")
    public List<Pb_EfApiCommon.ClassV1ModuleSummary> moduleSummaryList;

    public ClassV1Detail() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Listed under ClassV1ModuleExtra.questionQuizInfo. duration is an int here, so 3000000000 from
   * JSON fails the parse, where VideoInfo.duration, a long, would take it.
   */
  @RpcKeep
  public static final class QuestionQuizInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("question_id")
    public String questionId;

    @RpcFieldTag(
        Wb = 2
    )
    public String vid;

    @RpcFieldTag(
        Wb = 3
    )
    public int duration;

    public QuestionQuizInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds only the question list and is reached through ClassV1ModuleInfo.extra. Reading one
   * question's vid means null-checking extra and then the list.
   */
  @RpcKeep
  public static final class ClassV1ModuleExtra implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("question_quiz_info")
    public List<Pb_EfApiCommon.QuestionQuizInfo> questionQuizInfo;

    public ClassV1ModuleExtra() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Element type of ClassV1ModuleInfo.resourceList. The same three keys also sit directly on
   * ClassV1ModuleInfo and on ClassV1ModuleSummary, and each is filled on its own.
   */
  @RpcKeep
  public static final class ClassV1ModuleResource implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("resource_key")
    public String resourceKey;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("resource_json_data")
    public String resourceJsonData;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("resource_package_url")
    public String resourcePackageUrl;

    public ClassV1ModuleResource() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Returned as the data of the module get-info response. Besides resource_list it carries a
   * single resource_key, resource_package_url and resource_json_data at top level, and Gson fills
   * both sets from their own keys without relating them.
   */
  @RpcKeep
  public static final class ClassV1ModuleInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    public boolean unlocked;

    @RpcFieldTag(
        Wb = 3
    )
    public boolean finished;

    /**
     * Separate from finished: one flag comes from class_finished and the other from finished, so a
     * module and its class can report different states.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("class_finished")
    public boolean classFinished;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("course_resource_type")
    public int courseResourceType;

    @RpcFieldTag(
        Wb = 6,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("resource_list")
    public List<Pb_EfApiCommon.ClassV1ModuleResource> resourceList;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("module_type")
    public int moduleType;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("module_name")
    public String moduleName;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("resource_key")
    public String resourceKey;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("resource_package_url")
    public String resourcePackageUrl;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("resource_json_data")
    public String resourceJsonData;

    @RpcFieldTag(
        Wb = 13
    )
    public Pb_EfApiCommon.ClassV1ModuleExtra extra;

    public ClassV1ModuleInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Element of LessonCard.liveCard. join is a plain boolean, and status and completeGameType are
   * ints stored as received, with no check on their ranges.
   */
  @RpcKeep
  public static final class LiveCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("round_id")
    public String roundId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("begin_time")
    public long beginTime;

    @RpcFieldTag(
        Wb = 3
    )
    public int status;

    @RpcFieldTag(
        Wb = 4
    )
    public boolean join;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("complete_game_type")
    public int completeGameType;

    public LiveCard() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Carries unit_no, week_no, day_no and also unit, week, day as separate ints read from different
   * keys, plus level beside level_name. None of these is derived from another here.
   */
  @RpcKeep
  public static final class LessonCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("lesson_name")
    public String lessonName;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("lesson_type")
    public int lessonType;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("course_type_name")
    public String courseTypeName;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("package_type")
    public int packageType;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("level_name")
    public String levelName;

    @RpcFieldTag(
        Wb = 8
    )
    public int level;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("unit_no")
    public int unitNo;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("week_no")
    public int weekNo;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("day_no")
    public int dayNo;

    @RpcFieldTag(
        Wb = 12
    )
    public int unit;

    @RpcFieldTag(
        Wb = 13
    )
    public int week;

    @RpcFieldTag(
        Wb = 14
    )
    public int day;

    @RpcFieldTag(
        Wb = 15
    )
    @SerializedName("class_type")
    public int classType;

    /**
     * A String here, unlike the long group_id in the module get-info request. Gson's string read
     * takes a JSON number as text, so group_id 123 arrives as "123".
     */
    @RpcFieldTag(
        Wb = 16
    )
    @SerializedName("group_id")
    public String groupId;

    @RpcFieldTag(
        Wb = 17
    )
    public String cover;

    @RpcFieldTag(
        Wb = 18
    )
    public int remind;

    @RpcFieldTag(
        Wb = 19
    )
    public boolean lock;

    @RpcFieldTag(
        Wb = 20
    )
    public int score;

    @RpcFieldTag(
        Wb = 21
    )
    @SerializedName("begin_time")
    public long beginTime;

    @RpcFieldTag(
        Wb = 22
    )
    @SerializedName("max_component_version")
    public long maxComponentVersion;

    /**
     * Null if live_card is missing. Each element is read as a LiveCard in array order, and the
     * list keeps that order.
     */
    @RpcFieldTag(
        Wb = 23,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("live_card")
    public List<Pb_EfApiCommon.LiveCard> liveCard;

    public LessonCard() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One of the optional cards ScheduleV1Card can hold. time is a long kept as received, and every
   * string field is null when absent.
   */
  @RpcKeep
  public static final class WxCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("wx_id")
    public String wxId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("group_id")
    public String groupId;

    @RpcFieldTag(
        Wb = 3
    )
    public String title;

    @RpcFieldTag(
        Wb = 4
    )
    public String desc;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("img_uri")
    public String imgUri;

    @RpcFieldTag(
        Wb = 6
    )
    public long time;

    public WxCard() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Held in ScheduleV1Card under the JSON key question_card. url is a plain string with no format
   * check.
   */
  @RpcKeep
  public static final class QuestionnaireCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String title;

    @RpcFieldTag(
        Wb = 2
    )
    public String desc;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("img_uri")
    public String imgUri;

    @RpcFieldTag(
        Wb = 4
    )
    public String url;

    @RpcFieldTag(
        Wb = 5
    )
    public long time;

    public QuestionnaireCard() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Four strings with no SerializedName, so their JSON keys are title, cover, uir and schema as
   * written. It is not among the cards ScheduleV1Card holds.
   */
  @RpcKeep
  public static final class SellTrialCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String title;

    @RpcFieldTag(
        Wb = 2
    )
    public String cover;

    @RpcFieldTag(
        Wb = 3
    )
    public String uir;

    @RpcFieldTag(
        Wb = 4
    )
    public String schema;

    public SellTrialCard() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * card_type and the three card references are read independently. Nothing here ties cardType to
   * which card is set, so several, one or none may be non-null, and readers must check each.
   */
  @RpcKeep
  public static final class ScheduleV1Card implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("card_type")
    public int cardType;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("lesson_card")
    public Pb_EfApiCommon.LessonCard lessonCard;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("wx_card")
    public Pb_EfApiCommon.WxCard wxCard;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("question_card")
    public Pb_EfApiCommon.QuestionnaireCard questionCard;

    public ScheduleV1Card() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Uses the same user_id, nick_name and avatar keys as UserV1Info and SongShareUserPartnerInfo,
   * plus a score. The types share no base class, so data must be copied field by field between
   * them.
   */
  @RpcKeep
  public static final class GameV1Player implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("user_id")
    public long userId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("nick_name")
    public String nickName;

    @RpcFieldTag(
        Wb = 3
    )
    public String avatar;

    @RpcFieldTag(
        Wb = 4
    )
    public int score;

    public GameV1Player() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * name and image map to JSON keys of the same names, and both are null when absent.
   */
  @RpcKeep
  public static final class GoodsV1GiftItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String name;

    @RpcFieldTag(
        Wb = 2
    )
    public String image;

    public GoodsV1GiftItem() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * amount is a long, and nothing here checks its sign or size. OperatingV1CouponBatch has the
   * same shape with batch_id in place of coupon_id, so a body with the other id key leaves the id
   * null while amount still fills.
   */
  @RpcKeep
  public static final class OperatingV1Coupon implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("coupon_id")
    public String couponId;

    @RpcFieldTag(
        Wb = 2
    )
    public long amount;

    public OperatingV1Coupon() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class OperatingV1CouponBatch implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("batch_id")
    public String batchId;

    @RpcFieldTag(
        Wb = 2
    )
    public long amount;

    public OperatingV1CouponBatch() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * songId is a long, like SongDetail.songId, so the two ids compare directly with ==. status is
   * an int kept as received.
   */
  @RpcKeep
  public static final class SongShareTaskBaseInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("task_id")
    public String taskId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("song_id")
    public long songId;

    @RpcFieldTag(
        Wb = 3
    )
    public int status;

    public SongShareTaskBaseInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Holds only title and desc. SongShareTaskCardInfo uses the key description instead of desc, so
   * the two are not interchangeable in JSON.
   */
  @RpcKeep
  public static final class SongShareTaskDefaultInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String title;

    @RpcFieldTag(
        Wb = 2
    )
    public String desc;

    public SongShareTaskDefaultInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class SongShareTaskCardInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    public String title;

    @RpcFieldTag(
        Wb = 2
    )
    public String description;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("text_id")
    public String textId;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("image_url")
    public String imageUrl;

    public SongShareTaskCardInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * clone copies all three fields outright, since a long and an immutable String need no deeper
   * copy.
   */
  @RpcKeep
  public static final class SongShareUserPartnerInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("user_id")
    public long userId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("nick_name")
    public String nickName;

    @RpcFieldTag(
        Wb = 3
    )
    public String avatar;

    public SongShareUserPartnerInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
