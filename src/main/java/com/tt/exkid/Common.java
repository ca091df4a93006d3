/*
 * Defines the data types a classroom client sends and receives. They cover per-event messages
 * (page flips, courseware and whiteboard switches, stickers, gifts, bans, evictions, user join and
 * leave), room, file, course and user snapshots, device parameters, and the request and response
 * envelopes of a message channel. Every nested class only holds public fields and has no methods,
 * so any checks or defaults belong to whoever fills or reads them. Types nest: ChannelRequest and
 * ChannelResponse carry Message plus GetMessagesReq or GetMessagesRes, RoomInfo carries
 * CourseInfo, and the join and leave messages carry a UserInfo.
 */
package com.tt.exkid;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Common serves only as a namespace: it is final, declares no fields or methods of its own, and
 * every nested class is static, so each type is created directly as new Common.HighFiveMsg() and
 * so on, without an enclosing Common instance.
 */
public final class Common {

    // 击掌
    @RpcKeep
    public static final class HighFiveMsg implements Serializable {
        /**
         * serialVersionUID is fixed at 0 in every class here, so Java serialization does not
         * derive an id from the class shape. Adding or removing a field keeps older serialized
         * bytes readable instead of throwing InvalidClassException; dropped fields are ignored and
         * new ones keep their defaults. Gson skips static fields by default, so this constant
         * never appears in JSON.
         */
        private static final long serialVersionUID = 0;
        /**
         * With no SerializedName, Gson uses the Java name type as the JSON key. When that key is
         * absent the int stays at its default 0, which is indistinguishable from an explicit 0.
         */
        @RpcFieldTag(Wb = 1)
        public int type;
    }

    // 刷新请求
    @RpcKeep
    public static final class RefreshRequestMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Gson writes refreshType = 2 as {"refresh_type":2} and reads only that key; JSON using
         * the Java spelling refreshType would be ignored, leaving the field at 0.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("refresh_type")
        public int refreshType;
    }

    // 聊天室禁言
    @RpcKeep
    public static final class BanChatMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * banType and opType are bare ints whose values are not enumerated in this class, so
         * sender and receiver must agree on them; a missing key reads as 0 on both.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("ban_type")
        public int banType;

        @RpcFieldTag(Wb = 2)
        @SerializedName("op_type")
        public int opType;

        /**
         * The banned user's id is a long here, while UserInfo, UserAttrsMsg, UserStickerMsg and
         * SwitchAvModeMsg hold user ids as Strings. Matching this id against those needs a
         * conversion such as Long.parseLong, which throws NumberFormatException on non-numeric
         * text.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("user_id")
        public long userId;       // 被禁言的用户

        @RpcFieldTag(Wb = 4)
        @SerializedName("operator_role")
        public int operatorRole;  // 操作者角色

        /**
         * Gson leaves operatorName null when its key is absent, and by default omits it from
         * output when it is null, because null fields are written only with serializeNulls
         * enabled.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("operator_name")
        public String operatorName; // 操作者名称
    }

    // 视频/PPT 布局切换
    @RpcKeep
    public static final class SwitchVideoPptMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This field uses the same layout_mode key and int type as RoomStatusInfo.layoutMode, so
         * the two can be assigned to each other without conversion.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("layout_mode")
        public int layoutMode;
    }

    /**
     * beginTs, finishTs and score are longs, while timeout and tryTimes are ints. This class does
     * not fix a time unit, so finishTs - beginTs is a meaningful duration only when both values
     * come from the same clock and unit; for example, 1500 - 1000 gives 500 of that unit.
     */
    @RpcKeep
    public static final class CwRepeatInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("resource_id")
        public String resourceId;

        /**
         * text, timeout and score have no SerializedName, so their JSON keys are the field names
         * themselves, while the multi-word fields use snake_case keys.
         */
        @RpcFieldTag(Wb = 2)
        public String text;

        @RpcFieldTag(Wb = 3)
        public int timeout;

        @RpcFieldTag(Wb = 4)
        @SerializedName("try_times")
        public int tryTimes;

        @RpcFieldTag(Wb = 5)
        @SerializedName("audio_id")
        public String audioId;

        @RpcFieldTag(Wb = 6)
        @SerializedName("begin_ts")
        public long beginTs;

        @RpcFieldTag(Wb = 7)
        @SerializedName("finish_ts")
        public long finishTs;

        @RpcFieldTag(Wb = 8)
        public long score;
    }

    // 课件操作
    @RpcKeep
    public static final class CoursewareOpMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * opType, mode and quizType are ints whose values are not enumerated here. data is a
         * String this class does not parse, so any structure inside it is left to the receiver.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("op_type")
        public int opType;

        @RpcFieldTag(Wb = 2)
        @SerializedName("file_id")
        public String fileId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("page_no")
        public int pageNo;

        @RpcFieldTag(Wb = 4)
        public int mode;

        @RpcFieldTag(Wb = 5)
        public String data;

        @RpcFieldTag(Wb = 6)
        @SerializedName("quiz_type")
        public int quizType;
    }

    // 切换 PPT 课件
    @RpcKeep
    public static final class SwitchPPTFileMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This field has the same file_id key and String type as RoomFile, FlipPageMsg,
         * FlipPageStepMsg, ClickDynamicPptMsg, CoursewareOpMsg and RoomStatusInfo. Looking the
         * file up among RoomFile entries therefore needs String.equals, not ==, because ==
         * compares references.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("file_id")
        public String fileId;

        @RpcFieldTag(Wb = 2)
        public String name;

        @RpcFieldTag(Wb = 3)
        public String subhead;

        /**
         * levelNo, levelType, lessonNo and unitNo use the same JSON keys and int type as their
         * namesakes in CourseInfo, so the two can be compared field by field. lessonId has no
         * counterpart in CourseInfo.
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("level_no")
        public int levelNo;

        @RpcFieldTag(Wb = 5)
        @SerializedName("level_type")
        public int levelType;

        @RpcFieldTag(Wb = 6)
        @SerializedName("lesson_no")
        public int lessonNo;

        @RpcFieldTag(Wb = 7)
        @SerializedName("lesson_id")
        public int lessonId;

        @RpcFieldTag(Wb = 8)
        @SerializedName("unit_no")
        public int unitNo;
    }

    // 切换白板
    @RpcKeep
    public static final class SwitchWhiteBoardMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This field uses the same white_board key and String type as RoomStatusInfo.whiteBoard,
         * so a switch can be stored into a room status without conversion.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("white_board")
        public String whiteBoard;
    }

    // 技术支持操作
    @RpcKeep
    public static final class TechOperationMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * type and content have no SerializedName, so their JSON keys are type and content. A
         * missing content reads as null, and a missing type reads as 0.
         */
        @RpcFieldTag(Wb = 1)
        public int type;

        @RpcFieldTag(Wb = 2)
        public String content;
    }

    // 技术支持设备状态
    @RpcKeep
    public static final class TechSupportStateMsg implements Serializable{
        private static final long serialVersionUID = 0;
        /**
         * Both fields are String-to-String maps, which Gson writes as JSON objects keyed by the
         * map keys. An absent key leaves the field null rather than an empty map, so readers must
         * null-check before iterating.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("all_devices_info")
        public Map<String, String> allDevicesInfo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("select_devices_id")
        public Map<String, String> selectDevicesId;
    }

    // 用户反馈
    @RpcKeep
    public static final class UserRecourseMsg implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("ticket_id")
        public String ticketId;
    }

    // 视频状态
    @RpcKeep
    public static final class VideoStatus implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public int status;
    }

    // 踢人
    @RpcKeep
    public static final class EvictUserMsg implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        public int reason;

        /**
         * deviceId uses the same device_id key and String type as CommonParams.deviceId and
         * Message.deviceId, so these values can be compared with equals. reason is an int that
         * defaults to 0 when absent.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("device_id")
        public String deviceId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("conn_uuid")
        public String connUuid;

        @RpcFieldTag(Wb = 4)
        @SerializedName("user_agent")
        public String userAgent;
    }

    // 个人属性变更
    @RpcKeep
    public static final class UserAttrsMsg implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(Wb = 1)
        @SerializedName("user_id")
        public String userId;

        /**
         * attrs has the same String-to-String shape as UserInfo.attributes but a different JSON
         * key, attrs rather than attributes, so JSON for one map is not read into the other. It is
         * null, not empty, when absent.
         */
        @RpcFieldTag(Wb = 2)
        public Map<String, String> attrs;
    }

    // 离开房间
    @RpcKeep
    public static final class UserLeaveMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Wraps a whole UserInfo rather than an id. For example, a user with userId "u1" and
         * userRole 1 is written by Gson as
         * {"user":{"user_id":"u1","user_role":1,"user_status":0}}: primitives are written even
         * when 0, while null Strings and the null map are omitted.
         */
        @RpcFieldTag(Wb = 1)
        public UserInfo user;
    }

    // 进入房间
    @RpcKeep
    public static final class UserJoinMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Same shape as UserLeaveMsg, so the JSON of the two is identical. Only the class chosen
         * for parsing tells join from leave.
         */
        @RpcFieldTag(Wb = 1)
        public UserInfo user;
    }

    // 用户互动
    @RpcKeep
    public static final class UserStickerMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * mode is an int defaulting to 0. stickerId is a String, the same type as the
         * teacherSticker and studentSticker fields of RoomStatusInfo.
         */
        @RpcFieldTag(Wb = 1)
        public int mode;

        @RpcFieldTag(Wb = 2)
        @SerializedName("user_id")
        public String userId;  // 目标 id

        @RpcFieldTag(Wb = 3)
        @SerializedName("sticker_id")
        public String stickerId;
    }

    // 切换音视频模式
    @RpcKeep
    public static final class SwitchAvModeMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * avMode is an int here, but RoomStatusInfo.teacherAvMode is a String. Carrying one into
         * the other needs String.valueOf or Integer.parseInt, and Integer.parseInt throws
         * NumberFormatException on non-numeric text.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("av_mode")
        public int avMode;

        @RpcFieldTag(Wb = 2)
        @SerializedName("user_id")
        public String userId;
    }

    // 涂鸦模式
    @RpcKeep
    public static final class DoodleModeMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * mode is an int here, while RoomStatusInfo.doodleMode is a String. Converting between
         * them follows the same rule as for the AV mode.
         */
        @RpcFieldTag(Wb = 1)
        public int mode;

        @RpcFieldTag(Wb = 2)
        @SerializedName("user_id")
        public String userId;
    }

    // 工具栏模式
    @RpcKeep
    public static final class ToolbarModeMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Unlike DoodleModeMsg.mode, this mode is a String, which matches the type of
         * RoomStatusInfo.toolbarMode.
         */
        @RpcFieldTag(Wb = 1)
        public String mode;
    }

    // 画板数据
    @RpcKeep
    public static final class BoardDataMsg implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("board_id")
        public String boardId;

        /**
         * data is tagged 3 with no field at 2, so the tag numbers here are set per field and do
         * not follow declaration order.
         */
        @RpcFieldTag(Wb = 3)
        public String data;
    }

    // 礼物奖励消息
    @RpcKeep
    public static final class RewardGiftMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * count is an int defaulting to 0. recvUid and sendUid are Strings, the same type as
         * RoomStatusInfo's teacher and student uids but not RoomInfo's long uids.
         */
        @RpcFieldTag(Wb = 1)
        public int count;

        @RpcFieldTag(Wb = 2)
        @SerializedName("gift_id")
        public String giftId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("recv_uid")
        public String recvUid;

        @RpcFieldTag(Wb = 4)
        @SerializedName("send_uid")
        public String sendUid;
    }

    // 点击动态课件中的元素
    @RpcKeep
    public static final class ClickDynamicPptMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * page and mode have no SerializedName, so their keys are page and mode. Both default to
         * 0, as do itemId and fileId, which default to null.
         */
        @RpcFieldTag(Wb = 1)
        public int page;

        @RpcFieldTag(Wb = 2)
        public int mode;

        @RpcFieldTag(Wb = 3)
        @SerializedName("item_id")
        public String itemId;

        @RpcFieldTag(Wb = 4)
        @SerializedName("file_id")
        public String fileId;
    }

    // PPT 翻页步骤
    @RpcKeep
    public static final class FlipPageStepMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * from and to have no SerializedName, so their JSON keys are from and to, not from_page
         * and to_page as in FlipPageMsg. Parsing one message's JSON into the other class would
         * leave these ints at 0.
         */
        @RpcFieldTag(Wb = 1)
        public int page;

        @RpcFieldTag(Wb = 2)
        public int from;

        @RpcFieldTag(Wb = 3)
        public int to;

        @RpcFieldTag(Wb = 4)
        @SerializedName("file_id")
        public String fileId;
    }

    // PPT 翻页
    @RpcKeep
    public static final class FlipPageMsg implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Example: fromPage 3, toPage 4 and fileId "f1" are written as
         * {"from_page":3,"to_page":4,"file_id":"f1"}. With fileId null, Gson writes just
         * {"from_page":3,"to_page":4}.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("from_page")
        public int fromPage;

        @RpcFieldTag(Wb = 2)
        @SerializedName("to_page")
        public int toPage;

        @RpcFieldTag(Wb = 3)
        @SerializedName("file_id")
        public String fileId;
    }

    // 公共传输参数
    @RpcKeep
    public static final class CommonParams implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The fields without SerializedName (iid, ac, channel, aid, language, ts, fp and as) keep
         * their Java names as JSON keys; the rest use snake_case keys. iid, ts and versionCode are
         * longs, and aid and sdkVersion are ints.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("device_id")
        public String deviceId;   // 设备id（did）

        @RpcFieldTag(Wb = 2)
        public long iid;          // app安装id（iid）

        @RpcFieldTag(Wb = 3)
        public String ac;

        @RpcFieldTag(Wb = 4)
        public String channel;    // 渠道

        @RpcFieldTag(Wb = 5)
        public int aid;           // app的id

        @RpcFieldTag(Wb = 6)
        @SerializedName("device_platform")
        public String devicePlatform; // 设备平台

        @RpcFieldTag(Wb = 7)
        public String language;   // 语言

        @RpcFieldTag(Wb = 8)
        @SerializedName("os_version")
        public String osVersion;  // 操作系统版本

        @RpcFieldTag(Wb = 9)
        public long ts;           // 时间戳

        @RpcFieldTag(Wb = 10)
        @SerializedName("version_code")
        public long versionCode;  // 版本号

        @RpcFieldTag(Wb = 11)
        @SerializedName("device_type")
        public String deviceType; // 设备型号

        @RpcFieldTag(Wb = 12)
        @SerializedName("device_brand")
        public String deviceBrand; // 设备品牌

        @RpcFieldTag(Wb = 13)
        @SerializedName("ab_version")
        public String abVersion;  // ab版本

        @RpcFieldTag(Wb = 14)
        @SerializedName("sdk_version")
        public int sdkVersion;    // sdk版本

        @RpcFieldTag(Wb = 15)
        public String fp;

        @RpcFieldTag(Wb = 16)
        @SerializedName("app_name")
        public String appName;    // app的名字

        @RpcFieldTag(Wb = 17)
        public String as;
    }

    // 房间状态信息
    @RpcKeep
    public static final class RoomStatusInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Tags run 1, 2, 5 to 8, 99 to 107 and 109 to 114. Numbers 3, 4, 9 to 98 and 108 have no
         * field. A new field needs a number not already used here, or two fields would share a
         * tag.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("room_id")
        public String roomId;        // 房间id

        @RpcFieldTag(Wb = 2)
        @SerializedName("room_status")
        public int roomStatus;       // 房间课程状态

        /**
         * start_time and stop_time have the same keys and long type as in RoomInfo, so these
         * values can be assigned to RoomInfo's fields directly.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("start_time")
        public long startTime;       // 课程开始时间

        @RpcFieldTag(Wb = 6)
        @SerializedName("stop_time")
        public long stopTime;        // 课程结束时间

        @RpcFieldTag(Wb = 7)
        @SerializedName("hb_period")
        public int hbPeriod;         // 心跳周期

        /**
         * The SerializedName repeats the field name, so the key is timestamp today. If the Java
         * field is renamed, this annotation is what keeps the JSON key unchanged.
         */
        @RpcFieldTag(Wb = 8)
        @SerializedName("timestamp")
        public long timestamp;       // 时间戳

        @RpcFieldTag(Wb = 99)
        @SerializedName("file_id")
        public String fileId;        // 课件id

        @RpcFieldTag(Wb = 100)
        @SerializedName("file_page_no")
        public int filePageNo;       // 页码

        @RpcFieldTag(Wb = 101)
        @SerializedName("gift_count")
        public int giftCount;        // 礼物总数

        @RpcFieldTag(Wb = 102)
        @SerializedName("doodle_mode")
        public String doodleMode;    // 涂鸦模式

        @RpcFieldTag(Wb = 103)
        @SerializedName("toolbar_mode")
        public String toolbarMode;   // 工具栏模式

        @RpcFieldTag(Wb = 104)
        @SerializedName("teacher_av_mode")
        public String teacherAvMode; // 老师音视频模式

        /**
         * teacherUid and studentUid are Strings here but longs in RoomInfo under the same keys
         * teacher_uid and student_uid. Comparing them needs a conversion such as Long.parseLong or
         * String.valueOf.
         */
        @RpcFieldTag(Wb = 105)
        @SerializedName("teacher_uid")
        public String teacherUid;    // 老师uid

        @RpcFieldTag(Wb = 106)
        @SerializedName("student_uid")
        public String studentUid;    // 学生uid

        @RpcFieldTag(Wb = 107)
        @SerializedName("white_board")
        public String whiteBoard;    // 当前白板

        @RpcFieldTag(Wb = 109)
        @SerializedName("teacher_sticker")
        public String teacherSticker; // 老师互动贴纸

        @RpcFieldTag(Wb = 110)
        @SerializedName("student_sticker")
        public String studentSticker; // 学生互动贴纸

        @RpcFieldTag(Wb = 111)
        @SerializedName("gift_reward")
        public int giftReward;        // 礼物奖励

        @RpcFieldTag(Wb = 112)
        @SerializedName("layout_mode")
        public int layoutMode;        // PPT 和视频的布局

        @RpcFieldTag(Wb = 113)
        @SerializedName("users_count")
        public int usersCount;        // 用户数量

        @RpcFieldTag(Wb = 114)
        @SerializedName("check_in_reward")
        public int checkInReward;     // 签到奖励
    }

    // 房间课件信息
    @RpcKeep
    public static final class RoomFile implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * isDefault is an int, not a boolean. Gson rejects a JSON true or false for it with a
         * JsonSyntaxException, so the value must arrive as a number.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("file_id")
        public String fileId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("file_uri")
        public String fileUri;

        @RpcFieldTag(Wb = 3)
        @SerializedName("file_type")
        public String fileType;

        @RpcFieldTag(Wb = 4)
        @SerializedName("is_default")
        public int isDefault;

        /**
         * totalPage and totalSize are ints. A JSON number above 2147483647 cannot be read into
         * them, and Gson reports it as a JsonSyntaxException rather than wrapping the value.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("total_page")
        public int totalPage;

        @RpcFieldTag(Wb = 6)
        @SerializedName("total_size")
        public int totalSize;

        /**
         * Together with fileUri, the class holds six URI Strings that differ by quality and i18n
         * variant. Each is null when its key is absent, and choosing among them is left to the
         * reader.
         */
        @RpcFieldTag(Wb = 7)
        @SerializedName("file_i18n_uri")
        public String fileI18NUri;

        @RpcFieldTag(Wb = 8)
        @SerializedName("hd_file_uri")
        public String hdFileUri;

        @RpcFieldTag(Wb = 9)
        @SerializedName("ld_file_uri")
        public String ldFileUri;

        @RpcFieldTag(Wb = 10)
        @SerializedName("hd_file_i18n_uri")
        public String hdFileI18NUri;

        @RpcFieldTag(Wb = 11)
        @SerializedName("ld_file_i18n_uri")
        public String ldFileI18NUri;
    }

    // 用户信息
    @RpcKeep
    public static final class UserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Tags start at 2 here, with no field at 1.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("user_id")
        public String userId;     // 用户id

        @RpcFieldTag(Wb = 3)
        @SerializedName("user_role")
        public int userRole;      // 角色

        @RpcFieldTag(Wb = 4)
        @SerializedName("user_status")
        public int userStatus;    // 状态

        @RpcFieldTag(Wb = 5)
        @SerializedName("user_name")
        public String userName;   // 用户名称

        @RpcFieldTag(Wb = 6)
        @SerializedName("user_avatar")
        public String userAvatar; //用户头像uri

        /**
         * The key is attributes, while UserAttrsMsg carries its map under attrs. A null map is
         * possible when the key is absent.
         */
        @RpcFieldTag(Wb = 7)
        public Map<String, String> attributes; // 其他属性
    }

    @RpcKeep
    public static final class ChannelInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Every field is a String that Gson leaves null when its key is absent. Code that connects
         * with accessToken or either URL must therefore check for null before use.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("channel_name")
        public String channelName;

        @RpcFieldTag(Wb = 2)
        @SerializedName("access_token")
        public String accessToken;

        @RpcFieldTag(Wb = 3)
        @SerializedName("frontier_url")
        public String frontierUrl;

        @RpcFieldTag(Wb = 4)
        @SerializedName("backup_url")
        public String backupUrl;

        @RpcFieldTag(Wb = 5)
        @SerializedName("app_id")
        public String appId;
    }

    @RpcKeep
    public static final class CourseInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Every field except classId is an int defaulting to 0, so a missing level, unit or lesson
         * number cannot be told apart from an explicit 0.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("level_no")
        public int levelNo;     // 级别编号

        @RpcFieldTag(Wb = 2)
        @SerializedName("unit_no")
        public int unitNo;     // 单元编号

        @RpcFieldTag(Wb = 3)
        @SerializedName("lesson_no")
        public int lessonNo;     // 课程编号

        @RpcFieldTag(Wb = 4)
        @SerializedName("class_id")
        public String classId;     // 班级id

        @RpcFieldTag(Wb = 5)
        @SerializedName("course_type")
        public int courseType;     // 课程类型

        @RpcFieldTag(Wb = 6)
        @SerializedName("course_level")
        public int courseLevel;     // 课程级别

        @RpcFieldTag(Wb = 7)
        @SerializedName("level_type")
        public int levelType;       // 级别类型

        @RpcFieldTag(Wb = 8)
        @SerializedName("class_type")
        public int classType;       // 班级类型
    }

    @RpcKeep
    public static final class RoomInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * courseInfo nests a whole CourseInfo that Gson writes as an object under course_info and
         * leaves null when absent. Reading roomInfo.courseInfo.levelNo on such a RoomInfo throws
         * NullPointerException.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("room_id")
        public String roomId;           // 房间号

        @RpcFieldTag(Wb = 2)
        @SerializedName("room_name")
        public String roomName;         // 房间名称

        @RpcFieldTag(Wb = 3)
        @SerializedName("room_type")
        public int roomType;            // 房间类型

        @RpcFieldTag(Wb = 4)
        @SerializedName("room_status")
        public int roomStatus;          // 房间课程状态

        @RpcFieldTag(Wb = 5)
        @SerializedName("begin_time")
        public long beginTime;          // 预约开始时间

        @RpcFieldTag(Wb = 6)
        @SerializedName("end_time")
        public long endTime;            // 预约结束时间

        @RpcFieldTag(Wb = 7)
        @SerializedName("start_time")
        public long startTime;          // 实际开始时间

        @RpcFieldTag(Wb = 8)
        @SerializedName("stop_time")
        public long stopTime;           // 实际结束时间

        @RpcFieldTag(Wb = 9)
        @SerializedName("av_profile")
        public String avProfile;       // 媒体属性

        @RpcFieldTag(Wb = 10)
        @SerializedName("course_info")
        public CourseInfo courseInfo;   // 课程信息

        @RpcFieldTag(Wb = 11)
        @SerializedName("teacher_uid")
        public long teacherUid;         // 老师uid

        @RpcFieldTag(Wb = 12)
        @SerializedName("student_uid")
        public long studentUid;         // 学生uid

        @RpcFieldTag(Wb = 13)
        @SerializedName("room_subhead")
        public String roomSubhead;      // 房间副标题
    }

    // 频道返回结构体
    @RpcKeep
    public static final class ChannelResponse implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * msgsRes and notify are reference fields left null when their keys are absent. A response
         * can carry either, both or neither, so code reading one must null-check it.
         */
        @RpcFieldTag(Wb = 1)
        public int cmd;

        /**
         * This field has the same sequence_id key and String type as ChannelRequest.sequenceId.
         * Pairing a response with its request is therefore a String.equals between the two, not a
         * reference comparison.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("sequence_id")
        public String sequenceId; //对应到sequence

        @RpcFieldTag(Wb = 3)
        @SerializedName("err_no")
        public int errNo; //错误码

        @RpcFieldTag(Wb = 4)
        @SerializedName("err_tips")
        public String errTips; //错误提示

        @RpcFieldTag(Wb = 5)
        @SerializedName("err_tips_en")
        public String errTipsEn; //英文错误提示

        @RpcFieldTag(Wb = 6)
        @SerializedName("msg_id")
        public String msgId; //消息id

        @RpcFieldTag(Wb = 7)
        @SerializedName("msgs_res")
        public GetMessagesRes msgsRes; // get_msgs的返回

        @RpcFieldTag(Wb = 8)
        public Message notify; //推送下来的消息
    }

    // 频道请求结构体
    @RpcKeep
    public static final class ChannelRequest implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * sendMsg and getMsgs are separate nullable fields beside cmd. An unset one is omitted
         * from Gson output, so a request built for one purpose carries no empty object for the
         * other.
         */
        @RpcFieldTag(Wb = 1)
        public int cmd;

        @RpcFieldTag(Wb = 2)
        @SerializedName("sequence_id")
        public String sequenceId; //sequence，用于和response对应

        // 发送消息
        @RpcFieldTag(Wb = 3)
        @SerializedName("send_msg")
        public Message sendMsg;

        // 拉取消息
        @RpcFieldTag(Wb = 4)
        @SerializedName("get_msgs")
        public GetMessagesReq getMsgs;
    }

    @RpcKeep
    public static final class GetMessagesRes implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * msgs is the only field in the file whose tag adds REPEATED, matching its List type. Gson
         * leaves it null, not empty, when the key is absent. hasMore is a primitive boolean that
         * reads false when its key is missing, so a truncated reply looks final.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("channel_id")
        public String channelId; //频道id

        // 消息列表
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Message> msgs;

        // 还有没有消息可拉取
        @RpcFieldTag(Wb = 3)
        @SerializedName("has_more")
        public boolean hasMore;
    }

    @RpcKeep
    public static final class GetMessagesReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * lastMsgId has the same String type as Message.msgId, so the msgId of the last element in
         * GetMessagesRes.msgs fits here unchanged. A null lastMsgId is omitted from Gson output.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("channel_id")
        public String channelId;   //频道id

        @RpcFieldTag(Wb = 2)
        @SerializedName("last_msg_id")
        public String lastMsgId;   // 上次已拉到的消息id
    }

    // 通用消息类型
    @RpcKeep
    public static final class Message implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * clientId, msgId and preMsgId are all Strings, so linking a message to its predecessor
         * means comparing preMsgId with another message's msgId using equals.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("client_id")
        public String clientId; // 客户端消息标识

        @RpcFieldTag(Wb = 2)
        @SerializedName("room_id")
        public String roomId; // 房间id

        @RpcFieldTag(Wb = 3)
        @SerializedName("channel_id")
        public String channelId;  // 频道id

        @RpcFieldTag(Wb = 4)
        @SerializedName("service_id")
        public int serviceId;  //所属业务id

        @RpcFieldTag(Wb = 5)
        @SerializedName("from_id")
        public String fromId; //发送者uid

        @RpcFieldTag(Wb = 6)
        @SerializedName("to_id")
        public String toId;   //目标uid

        @RpcFieldTag(Wb = 7)
        @SerializedName("msg_id")
        public String msgId;  //消息id

        @RpcFieldTag(Wb = 8)
        @SerializedName("pre_msg_id")
        public String preMsgId; //上一条消息的id

        @RpcFieldTag(Wb = 9)
        @SerializedName("msg_type")
        public int msgType;  //消息类型

        /**
         * content holds the body as text, with contentType alongside as a separate String. This
         * class does not parse or check the two against each other.
         */
        @RpcFieldTag(Wb = 10)
        public String content;

        @RpcFieldTag(Wb = 11)
        @SerializedName("content_type")
        public String contentType;

        /**
         * createTime is a long defaulting to 0 when absent. deviceId shares its key and type with
         * CommonParams.deviceId and EvictUserMsg.deviceId.
         */
        @RpcFieldTag(Wb = 12)
        @SerializedName("create_time")
        public long createTime; // 发送时间

        @RpcFieldTag(Wb = 13)
        @SerializedName("device_id")
        public String deviceId;
    }

}
