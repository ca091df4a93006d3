/*
 * Collects the string names of events as constants on an interface, so code can pass a fixed name
 * instead of a typed literal. Every field is implicitly public, static and final, and each is a
 * compile-time constant that the compiler copies into any class that reads it, so a changed value
 * only takes effect in classes that are recompiled. The interface extends EventNameConstant, so
 * the names declared there and the names declared here can both be reached through this one type.
 */
package com.tt.xs.miniapp.event;

import com.tt.xs.miniapphost.event.EventNameConstant;

/**
 * Declaring a field here with the same name as one in EventNameConstant would hide the inherited
 * one for code that reads it through this interface, so new names should be checked against both.
 */
public interface InnerEventNameConst extends EventNameConstant {

    /**
     * Most values are the lowercase form of the field name after EVENT_, for example
     * EVENT_MP_LOAD_START becomes mp_load_start; the entries further down that break this pattern
     * are noted where they appear.
     */
    String EVENT_MP_LAUNCH = "mp_launch";
    String EVENT_MP_LOAD_START = "mp_load_start";
    String EVENT_MP_LOAD_RESULT = "mp_load_result";
    String EVENT_MP_LOAD_DOMREADY = "mp_load_domready";
    String EVENT_MP_ENTER = "mp_enter";
    String EVENT_MP_ENTER_PAGE = "mp_enter_page";
    String EVENT_MP_PAGE_LOAD_START = "mp_page_load_start";
    String EVENT_MP_PAGE_LOAD_RESULT = "mp_page_load_result";
    String EVENT_MP_EXIT = "mp_exit";
    String EVENT_MP_BTN_CLICK = "mp_btn_click";
    String EVENT_MP_RESTART = "mp_restart";
    String EVENT_MP_AUTHORITY_SETTING = "mp_authority_setting";
    String EVENT_MP_GET_USER_INFO = "mp_get_user_info";
    String EVENT_MP_LOGIN = "mp_login";
    String EVENT_MP_NOTIFY = "mp_notify";
    String EVENT_MP_RENDER_RESULT = "mp_render_result";
    String EVENT_MP_JS_LOAD_RESULT = "mp_js_load_result";
    String EVENT_MP_FILE_DOWNLOAD_RESULT = "mp_file_download_result";
    String EVENT_MP_CPJS_LOAD_RESULT = "mp_cpjs_load_result";
    String EVENT_MP_DOWNLOAD_START = "mp_download_start";
    String EVENT_MP_DOWNLOAD_RESULT = "mp_download_result";
    String EVENT_MP_ES_DOWNLOAD_RESULT = "mp_es_download_result";
    String EVENT_MP_FEEDBACK_UPLOAD = "mp_feedback_upload";
    String EVENT_MP_DEBUG_OPEN_CLICK = "mp_debug_open_click";
    String EVENT_MP_FEEDBACK_CLICK = "mp_feedback_click";
    String EVENT_MP_HOST_CUSTOM_CLICK = "mp_host_custom_click";
    String EVENT_MP_DEBUG_CLOSE_CLICK = "mp_debug_close_click";
    String EVENT_MP_ENGINEERING_MODE_CLICK = "mp_engineering_mode_click";
    String EVENT_MP_STORAGE_OCCUPY = "mp_storage_occupy";
    String EVENT_MP_RESTART_MINIAPP = "mp_restart_miniapp";
    String EVENT_MP_RECORD_ISSUES_FINISH_CLICK = "mp_record_issues_finish_click";
    String EVENT_MP_RECORD_ISSUES_START_CLICK = "mp_record_issues_start_click";
    /**
     * These two values carry no mp_ prefix at all, so stay_page here is a different string from
     * EVENT_MP_STAY_PAGE, whose value is mp_stay_page.
     */
    String EVENT_EXTERNAL_SEARCH_STAY_PAGE = "stay_page";
    String EVENT_EXTERNAL_SEARCH_LOAD_DETAIL = "load_detail";
    String EVENT_MP_LOGIN_RESULT = "mp_login_result";
    String EVENT_MP_GET_USER_INFO_RESULT = "mp_get_user_info_result";
    String EVENT_MP_TECHNOLOGY_MSG = "mp_technology_msg";
    String EVENT_MP_SDK_VALIDATION = "mp_sdk_validation";
    String EVENT_MP_APPLY = "mp_apply";
    String EVENT_MP_RESTART_POP = "mp_restart_pop";
    /**
     * The value is mp_continuous_zero_drawcall, with a word the field name lacks, so the string
     * cannot be rebuilt from the field name.
     */
    String EVENT_MP_ZERO_DRAWCALL = "mp_continuous_zero_drawcall";
    String EVENT_MP_STREAM_LOAD_FILES_INDEX = "mp_stream_load_files_index";
    /**
     * Field and value diverge here: USE_ASYNC in the name becomes with_async in the string.
     */
    String EVENT_MP_START_USE_ASYNC = "mp_start_with_async";
    String EVENT_MP_VIDEO_ERROR = "mp_video_error";
    String EVENT_MP_JUMP_ENSURE = "mp_jump_ensure";
    String EVENT_MP_PERFORMANCE_REPORT = "mp_performance_report";
    /**
     * The desktop-icon group is named SHORTCUT in Java but every value in it extends the
     * mp_add_desktop_icon stem; the two entries below use the prefixes MP_EVENT_ and EVEMT_ as
     * they stand, so a search for EVENT_MP_ does not find them.
     */
    String EVENT_MP_ADD_SHORTCUT = "mp_add_desktop_icon_click";
    String MP_EVENT_SHORTCUT_RESULT = "mp_add_desktop_icon_click_result";//添加桌面icon事件
    String EVEMT_MP_SHORTCUT_LEARN_MORE_SHOW = "mp_add_desktop_icon_learn_more_show";//查看教程事件
    String EVENT_MP_SHORTCUT_DIALOG_SHOW = "mp_add_desktop_icon_pop_up";
    String EVENT_MP_SHORTCUT_DIALOG_OPTION = "mp_add_desktop_icon_select_option";
    String EVENT_MP_MEMORYWARNING_REPORT = "mp_memorywarning_report";
    String EVENT_MP_PERFORMANCE_DATA_SHOW_CLICK = "mp_performance_data_show_click";
    String EVENT_MP_PERFORMANCE_DATA_CLOSE_CLICK = "mp_performance_data_close_click";
    String EVENT_MP_RETAIN_GUIDE_DONE = "mp_retain_guide_done";
    String EVENT_MP_LOGIN_PAGE_SHOW = "mp_login_page_show";
    String EVENT_MP_LOGIN_PAGE_RESULT = "mp_login_page_result";
    String EVENT_MP_PHONE_BIND_PAGE_SHOW = "mp_phone_bind_page_show";
    String EVENT_MP_PHONE_BIND_PAGE_RESULT = "mp_phone_bind_page_result";
    String EVENT_MP_AUTH_PROCESS_TRIGGER = "mp_auth_process_trigger";
    String EVENT_MP_AUTH_PAGE_SHOW = "mp_auth_page_show";
    String EVENT_MP_AUTH_ALERT_SHOW = "mp_auth_alert_show";
    String EVENT_MP_AUTH_ALERT_RESULT = "mp_auth_alert_result";
    String EVENT_MP_STAY_PAGE = "mp_stay_page";
    String EVENT_MP_AUTH_PAGE_RESULT = "mp_auth_page_result";
    String EVENT_MP_COMPONENT_CLICK = "mp_component_click";
    String EVENT_MP_PUBLISH_CLICK = "mp_publish_click";
    String EVENT_MP_PUBLISH_DONE = "mp_publish_done";

    String EVENT_MP_JUMP_ICON_SHOW = "mp_jump_icon_show";
    String EVENT_MP_JUMP_ICON_CLICK = "mp_jump_icon_click";
    String EVENT_MP_HOME_BTN_CLICK = "mp_home_btn_click";
    /**
     * The value inserts btn, giving mp_more_btn_click, which the field name leaves out.
     */
    String EVENT_MP_MORE_CLICK = "mp_more_btn_click";
    String EVENT_MP_SETTINGS_BTN_CLICK = "mp_settings_btn_click";
    String EVENT_MP_FOLLOW_SHOW = "mp_follow_show";
    String EVENT_MP_FOLLOW_CLICK = "mp_follow_click";
    String EVENT_MP_FOLLOW_CANCEL = "mp_follow_cancel";
    String EVENT_MP_COLLECT_GUIDE_SHOW = "mp_collect_guide_show";
    String EVENT_MP_COLLECT_GUIDE_CLICK = "mp_collect_guide_click";
    String EVENT_MP_COLLECT_GUIDE_CLICK_RESULT = "mp_collect_guide_click_result";
    String EVENT_MP_COLLECT_GUIDE_CLOSE = "mp_collect_guide_close";
    String EVENT_MP_COLLECT_CLICK = "mp_collect_click";
    String EVENT_MP_COLLECT_CLICK_RESULT = "mp_collect_click_result";
    String EVENT_MP_COLLECT_CANCEL = "mp_collect_cancel";
    String EVENT_MP_COLLECT_CANCEL_RESULT = "mp_collect_cancel_result";
    String EVENT_MP_ABOUT_BTN_CLICK = "mp_about_btn_click";
    String EVENT_MP_FEEDBACK_ITEM_CLICK = "mp_feedback_item_click";
    String EVENT_MP_CLOSE_BTN_CLICK = "mp_close_btn_click";
    String EVENT_MP_SHARE_CLICK = "mp_share_click";
    String EVENT_MP_FEEDBACK_RESULT = "mp_feedback_result";
    String EVENT_MP_SHARE_WINDOW = "mp_share_window";
    String EVENT_MP_SHARE_TO_PLATFORM = "mp_share_to_platform";
    String EVENT_MP_SHARE_UPLOAD = "mp_share_upload";
    String EVENT_MP_SCHEMA_ASSESS = "mp_schema_assess";
    String EVENT_MP_BTN_SHOW = "mp_btn_show";
    String EVENT_MP_PRELOAD_RESULT = "mp_preload_result";
    String EVENT_MP_WEBVIEW_INVALID_DOMAIN = "mp_webview_invalid_domain";
    String EVENT_MP_LOAD_TIME_APP_SERVICE = "mp_load_time_app_service";
    String EVENT_MP_LOAD_TIME_PATH_FRAME = "mp_load_time_path_frame";
    String EVENT_MP_LOAD_TIME_PAGE_FRAME = "mp_load_time_page_frame";
    String EVENT_MP_LOAD_TIME_TTPKG2 = "mp_load_time_ttpkg2";
    /**
     * Unlike its neighbours, this value begins with event_mp_ rather than mp_.
     */
    String EVENT_MP_BASEBUNDLE_FILE_NOT_FOUND = "event_mp_basebundle_file_not_found";
    String EVENT_MP_GAME_RUN_ERROR = "mp_game_run_error";
    /**
     * These three values use the micro_app_ prefix instead of mp_, even though the field names
     * keep EVENT_MP_.
     */
    String EVENT_MP_CALL_APP_POP_UP = "micro_app_call_app_pop_up";
    String EVENT_MP_CALL_APP_BUTTON_CLICK = "micro_app_call_app_button_click";
    String EVENT_MP_CALL_APP_FAILED = "micro_app_call_app_failed";

    /**
     * The meta request names come as a start and result pair, following the same _start and
     * _result endings as the load and download entries above.
     */
    String EVENT_MP_META_REQUEST_START = "mp_meta_request_start";
    String EVENT_MP_META_REQUEST_RESULT = "mp_meta_request_result";

}
