/*
 * Holds the string keys used as parameter names for event data. As interface fields they are
 * implicitly public static final compile-time constants, so code that references them gets the
 * literal text copied in at compile time.
 */
package com.tt.xs.miniapphost.event;

public interface EventParamKeyConstant {
    /**
     * Each value is the exact text a reader of the event data matches on, so editing a value
     * renames that key for every consumer while the constant name stays.
     */
    String PARAMS_LIB_VERSION = "lib_version";
    String PARAMS_NET_CODE = "net_code";
    String PARAMS_NET_MESSAGE = "net_message";
    String PARAMS_DURATION = "duration";
    String PARAMS_TOTAL_DURATION = "total_duration";
    String PARAMS_ERROR_MSG = "error_msg";
    String PARAMS_RESULT = "result";
    String PARAMS_LOAD_STATE = "load_state";
    String PARAMS_LOAD_TYPE = "load_type";
    String PARAMS_RESULT_TYPE = "result_type";
    String PARAMS_LATEST_VERSION = "latest_version";
    String PARAMS_NET_TYPE = "net_type";
    String PARAMS_BIZ_LOCATION = "biz_location";
    String PARAMS_ALIAS_ID = "alias_id";
    String PARAMS_DATA = "data";
    String PARAMS_SCENE = "scene";
    String PARAMS_SUB_SCENE = "sub_scene";
    /**
     * Keep this literal character for character, since lookups compare the exact text.
     */
    String PARAMS_IS_NET_AVAILBALE = "is_net_availbale";
    String PARAMS_DORA_VERSION = "dora_version";
    String PARAMS_DOWNLOAD_FILE_RESULT = "download_file_result";
    String PARAMS_MP_NAME = "mp_name";
    String PARAMS_MINIAPP_SDK_VERSION = "miniapp_sdk_version";
    String PARAMS_MINIAPP_SDK_VERSION_CODE = "miniapp_sdk_version_code";
    String PARAMS_JS_ENGINE_VERSION = "js_engine_version";
    String PARAMS_RESULT_STATUS = "result_status";
    String PARAMS_URL = "url";
    String PARAMS_ERR_STACK = "err_stack";
    String PARAMS_POSITION = "position";
    String PARAMS_TECK_TYPE = "teck_type";
    String PARAMS_MP_VERSION = "mp_version";
    String PARAMS_MP_GID = "mp_gid";
    String PARAMS_MP_ID = "mp_id";
    String PARAMS_SCREEN_RECORD = "screen_record";
    String PARAMS_LAUNCH_FROM = "launch_from";
    String PARAMS_FILTER_TYPE = "filter_type";
    String PARAMS_FILTER_RESULT = "filter_result";
    String PARAMS_LOCATION = "location";
    //用于特殊逻辑判断
    String PARAMS_FOR_SPECIAL = "_param_for_special";
    String PARAMS_BDP_LOG = "bdp_log";
    /**
     * Like the special-logic key above, this value starts with underscores, unlike the plain
     * snake_case keys.
     */
    String PARAMS_INNER_HANDLED = "__inner_handled";
}
