/*
 * Holds the key strings for parameters attached to events, as compile-time constants on an
 * interface that extends EventParamKeyConstant, so both sets of keys are reachable through this
 * one type. As with any interface field, each is public, static and final and is copied into the
 * classes that read it, so changing a value needs those classes recompiled. Most values are
 * lowercase snake_case words, and the field name does not always spell the value.
 */
package com.tt.xs.miniapp.event;

import com.tt.xs.miniapphost.event.EventParamKeyConstant;

/**
 * Adding a key with a name already used in EventParamKeyConstant would hide the inherited field
 * for code reading through this interface.
 */
public interface InnerEventParamKeyConst extends EventParamKeyConstant {

    //小程序启动起始
    String PARAMS_TRIGGER = "trigger_by";
    //小程序是否成功拉起
    String PARAMS_LOAD_SUCCESS = "load_success";
    String PARAMS_FAIL_TYPE = "fail_type";
    //小程序加载开始
    String PARAMS_FIRST_LAUNCH = "load_first_launch";
    String PARAMS_LAUNCH_TYPE = "launch_type";
    //小程序请求加载到的包的版本
    String PARAMS_MP_LATEST_VERSION = "mp_latest_version";
    //小程序本地版本
    String PARAMS_MP_CURRENT_VERSION = "mp_current_version";
    //加载包的来源
    String PARAMS_PKG_SOURCE = "load_pkg_source";

    //包加载耗时
    String PARAMS_LOAD_TIME = "load_time";

    //进入小程序
    String PARAMS_TITLE = "params_title";
    String PARAMS_GROUP_FROM = "group_from";
    //退出小程序
    String PARAMS_EXIT_TYPE = "exit_type";
    //按钮点击
    String PARAMS_BTN_NAME = "btn_name";
    String PARAMS_RESULT_TYPE = "result_type";
    //错误信息
    String PARAMS_MSG = "msg";
    //错误码
    String PARAMS_CODE = "code";

    /**
     * This is a separate string, error_msg, from the msg value of PARAMS_MSG above, so the two
     * fields do not name the same key.
     */
    String PARAMS_ERROR_MSG = "error_msg";

    String PARAMS_HOST = "host";
    String PARAMS_RESULT = "result";
    String PARAMS_CONTENT_TYPE = "content_type";
    String PARAMS_DEVICE_IDENTIFY = "device_identify";
    String PARAMS_DEVICE_MODEL = "device_model";
    //文件下载本地路径
    String PARAMS_FILE_PATH = "file_path";
    //文件下载的请求地址
    String PARAMS_REQUEST_HOST = "request_host";
    /**
     * fail_reason is a distinct key from fail_type declared above and from stuck_reason on the
     * next line.
     */
    String PARAMS_FAIL_REASON = "fail_reason";
    String PARAMS_STUCK_REASON = "stuck_reason";
    String PARAMS_IS_BACKGROUND = "is_background";
    //统计上报时间戳
    String PARAMS_TIMESTAMP = "report_timestamp";
    String PARAMS_REQUEST_TYPE = "request_type";
    String PARAMS_PKG_COMPRESS_TYPE = "pkg_compress_type";
    //主包下载类型
    String PARAMS_LOAD_PKG_TYPE = "load_pkg_type";
    String PARAMS_LAST_PAGE_PATH = "last_page_path";
    String PARAMS_HAS_WEBVIEW = "has_webview";
    String PARAMS_LAST_HAS_WEBVIEW = "last_has_webview";

    String PARAMS_CPU_THRESHOLD_TIMES = "cpu_threshold_times";
    String PARAMS_FPS_THRESHOLD = "fps_threshold";
    String PARAMS_SECONDARY_CPU_RATE = "secondary_cpu_rate";

    //内存 pss: avg_total_pss; max_total_pss; avg_dalvik_pss; max_dalvik_pss; avg_native_pss;max_native_pss; avg_other_pss
    String PARAMS_AVG_TOTAL_PSS = "avg_total_pss";
    String PARAMS_MAX_TOTAL_PSS = "max_total_pss";
    String PARAMS_AVG_DALVIK_PSS = "avg_dalvik_pss";
    String PARAMS_MAX_DALVIK_PSS = "max_dalvik_pss";
    String PARAMS_AVG_NATIVE_PSS = "avg_native_pss";
    String PARAMS_MAX_NATIVE_PSS = "max_native_pss";
    String PARAMS_AVG_OTHER_PSS = "avg_other_pss";

    String PARAMS_STAY_TIME = "stay_time";
    String PARAMS_READ_TIME = "read_time";
    String PARAMS_USER_ACTION = "user_action";

    String PARAMS_AVG_FPS = "avg_fps";
    String PARAMS_MIN_FPS = "min_fps";
    String PARAMS_FROM_PROCESS = "from_process";
    String PARAMS_AVG_ROUTER_TIME = "avg_router_time";

    String PARAMS_AVG_CPU_FRONT = "avg_cpu_front";
    String PARAMS_AVG_CPU_RATIO = "avg_cpu_ratio";
    String PARAMS_AVG_MEMORY_RATIO = "avg_memory_ratio";
    String PARAMS_AVG_TRI = "avg_tri";
    String PARAMS_AVG_VERT = "avg_vert";
    String PARAMS_AVG_DRAW_CALL = "avg_draw_call";
    String PARAMS_MAX_MEMORY_ALLOCATION = "max_memory_allocation";
    String PARAMS_AVG_GAME_FPS = "avg_game_fps";

    String PARAMS_MINIAPP_PROCESS = "miniapp_process";
    String PARAMS_ALERT_TYPE = "alert_type";
    String PARAMS_QUERY = "query";
    String PARAMS_AUTH_TYPE = "auth_type";
    String PARAMS_LOGIN_STATUS_BEFORE_ACTION = "login_status_before_action";
    String PARAMS_BIND_STATUS_BEFORE_ACTION = "bind_status_before_action";
    String PARAMS_ENSURE_WAY = "ensure_way";
    String PARAMS_IS_GAME_CENTER = "is_game_center";
    String PARAMS_COMPONENT_NAME = "component_name";
    String PARAMS_COMPONENT_STYLE = "component_style";

    /**
     * The four check keys and schema_string drop the MP_SCHEMA part of their field names, so each
     * value is only the trailing words, for example ttid_check.
     */
    String PARAMS_MP_SCHEMA_TTID_CHECK = "ttid_check";
    String PARAMS_MP_SCHEMA_LAUNCH_FROM_CHECK = "launch_from_check";
    String PARAMS_MP_SCHEMA_BDPSUM_CHECK = "bdpsum_check";
    String PARAMS_MP_SCHEMA_SCENE_CHECK = "scene_check";
    String PARAMS_MP_SCHEMA_STRING = "schema_string";
    //分享类型
    String PARAMS_SHARE_TYPE = "share_type";
    //分享到第三方平台
    String PARAMS_SHARE_PLATFORM = "share_platform";

    String PARAMS_EXT_SRC_ID = "ext_src_id";
    String PARAMS_PAGE_PATH = "page_path";

    // 互跳确认弹窗.
    String PARAMS_SELECT_OPTION = "select_option";
    String PARAMS_DEST_MP_ID = "dest_mp_id";

    String PARAMS_SHORTCUT_RESULT = "add_icon_success"; //添加小程序结果
    /**
     * This has the same value, select_option, as PARAMS_SELECT_OPTION above, so wherever keys are
     * compared by their string the two fields are interchangeable.
     */
    String PARAMS_DIALOG_SELECT_RESULT = "select_option";

    // 存储上报参数
    String PARAMS_STORAGE_TOTAL_SIZE = "total_size";
    /**
     * Like total_size above, most storage keys keep only the words after STORAGE_ in their field
     * name, for example file_amount, with the SP key below as the exception.
     */
    String PARAMS_STORAGE_USER_SIZE = "user_size";
    /**
     * The value is storage_size, not sp_size, so the SP in the field name does not appear in the
     * key.
     */
    String PARAMS_STORAGE_SP_SIZE = "storage_size";
    String PARAMS_STORAGE_PKG_SIZE = "pkg_size";
    String PARAMS_STORAGE_FILE_AMOUNT = "file_amount";
    /**
     * calculate_time ends the storage group and is a distinct key from load_time and stay_time
     * declared earlier.
     */
    String PARAMS_STORAGE_CALCULATE_TIME = "calculate_time";
}
