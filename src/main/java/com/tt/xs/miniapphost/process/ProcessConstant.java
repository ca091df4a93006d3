/*
 * Central table of string constants for calls between the host process and mini-app processes.
 * Identify names the processes, TransferKey and ExtraDataKey hold keys used around callbacks, the
 * two Call*ProcessType classes name command types, and CallDataKey names the payload keys. Command
 * types are tagged @SyncCall or @AsyncCall and, where @TransferData is present, list which
 * CallDataKey entries travel with the call (callKeys) and which come back (resultKeys). Each
 * CallDataKey entry is in turn tagged with the Java type of its value.
 */
package com.tt.xs.miniapphost.process;

import static com.tt.xs.miniapphost.process.ProcessConstant.CallDataKey.*;

import com.tt.xs.miniapphost.process.annotation.call.AsyncCall;
import com.tt.xs.miniapphost.process.annotation.call.SyncCall;
import com.tt.xs.miniapphost.process.annotation.data.TransferData;
import com.tt.xs.miniapphost.process.annotation.data.TransferDataValueType;

import org.json.JSONObject;

public class ProcessConstant {
    /**
     * Process identifiers: a host id, a generic mini-app id and five numbered mini-app ids.
     */
    public static class Identify {
        public static final String HOST_PROCESS = "hostProcess";
        public static final String MINI_APP_PROCESS = "miniAppProcess";
        public static final String MINI_APP_PROCESS_0 = "miniapp0";
        public static final String MINI_APP_PROCESS_1 = "miniapp1";
        public static final String MINI_APP_PROCESS_2 = "miniapp2";
        public static final String MINI_APP_PROCESS_3 = "miniapp3";
        public static final String MINI_APP_PROCESS_4 = "miniapp4";
        /**
         * Holds only the numbered ids, in order, so index i gives "miniapp" followed by i for i
         * from 0 to 4; the host and generic ids are not included.
         */
        public static final String[] PROCESS_IDENTIFY_LIST = new String[]{MINI_APP_PROCESS_0, MINI_APP_PROCESS_1, MINI_APP_PROCESS_2, MINI_APP_PROCESS_3, MINI_APP_PROCESS_4};
    }

    /**
     * These keys carry an "ma_" prefix, so their strings differ from ExtraDataKey's similarly
     * named "callbackId"; the two sets are not interchangeable.
     */
    public static class TransferKey {
        public static final String CALLBACK_ID = "ma_callbackId";
        public static final String CALLER_PROCESS_IDENTIFY = "ma_callerProcessIdentify";
    }

    public static class ExtraDataKey {
        public static final String CALLBACK_ID = "callbackId";
        public static final String FINISH_CALLBACK = "finishCallBack";
    }

    /**
     * Command types sent to a mini-app process; only the asynchronous callback is declared.
     */
    public static class CallMiniAppProcessType {
        @AsyncCall
        public static final String CALLBACK = "miniAppProcess_callback";
    }

    /**
     * 小程序进程调用宿主进程的命令类型
     */
    public static class CallHostProcessType {
        /**
         * Its string "hostProcess_callback" differs from the mini-app side's
         * "miniAppProcess_callback", so the two callback directions have distinct type strings.
         */
        @AsyncCall
        public static final String CALLBACK = "hostProcess_callback";

        /**
         * Sends an event name (String) and event data (JSONObject); no resultKeys are declared, so
         * nothing is listed as coming back.
         */
        @TransferData(callKeys = {LOG_EVENT_NAME, LOG_EVENT_DATA})
        @SyncCall
        public static final String ACTION_LOG = "actionLog";

        /**
         * Sends three String values; the activity hash code therefore travels as text, not as an
         * int.
         */
        @SyncCall
        @TransferData(callKeys = {
                ACTIVITY_LIFECYCLE, ACTIVITY_NAME, ACTIVITY_HASHCODE})
        public static final String TYPE_TMA_LIFECYCLE = "tmaLifecycle";

        public static final String TYPE_GET_HOST_SETTINGS = "getHostSettings";

        /**
         * The single call key LOCALE_CHANGE_PARAMS has the wire string "localeLang", not its
         * constant name.
         */
        @TransferData(callKeys = {LOCALE_CHANGE_PARAMS})
        @AsyncCall
        public static final String GET_CURRENT_LANGUAGE_SETTING = "getCurrentLang";

        /**
         * Empty callKeys means the call sends no payload; the answer is one Boolean under
         * REPORT_PERFORMANCE.
         */
        @TransferData(callKeys = {}, resultKeys = {REPORT_PERFORMANCE})
        @SyncCall
        public static final String TYPE_REPORT_PERFORMANCE_ENABLE = "reportPerformanceEnable";

        /**
         * Sends nothing and returns one JSONObject of common network parameters.
         */
        @TransferData(callKeys = {}, resultKeys = {NET_COMMON_PARAMS})
        @SyncCall
        public static final String TYPE_GET_NET_COMMON_PARAMS = "getNetCommonParams";

        /**
         * Returns eight account fields: IS_LOGIN is Boolean and the other seven are Strings, per
         * their CallDataKey annotations.
         */
        @TransferData(callKeys = {}, resultKeys = {
                AVATAR_URL, NICK_NAME, GENDER, LANGUAGE, COUNTRY,
                IS_LOGIN, USER_ID, SESSION_ID})
        @SyncCall
        public static final String TYPE_GET_USER_INFO = "getUserInfo";

        /**
         * 小程序预加载
         */
        @TransferData(callKeys = {PRELOAD_APP_ARGS})
        @AsyncCall
        public static final String TYPE_PRELOAD_MINIAPP = "preloadMiniApp";

        /**
         * 小程序生命周期信息
         */
        @TransferData(callKeys = {
                MINI_APP_LIFECYCLE,
                IS_GAME, MINI_APP_ID,
                MINI_APP_ICON, MINI_APP_NAME,
                MINI_APP_TYPE, MINI_APP_LAUNCH_FROM,
                TT_ID, MINI_APP_ORIENTATION, MINI_APP_STOP_REASON})
        @SyncCall
        public static final String TYPE_MINI_APP_LIFECYCLE = "miniAppLifecycle";

        /**
         * 监控上报
         */
        @TransferData(callKeys = {MP_MONITOR_SERVICE_NAME, MP_MONITOR_STATUS_CODE, MP_MONITOR_DATA})
        @SyncCall
        public static final String TYPE_APPBRAND_MONITOR = "appBrandMonitor";

        /**
         * 获取新版授权弹窗下发的ABTest的mpid
         */
        @TransferData(callKeys = {}, resultKeys = {GET_PERMISSION_DIALOG_ABTEST_MPID})
        @SyncCall
        public static final String TYPE_GET_PERMISSION_DIALOG_ABTEST_MPID = "typeGetPermissionDialogABTestMPID";

        /**
         * 获取新版授权弹窗开关状态
         */
        @TransferData(callKeys = {}, resultKeys = {USE_NEW_PERMISSION_DIALOG})
        @SyncCall
        public static final String TYPE_USE_NEW_PERMISSION_DIALOG = "typeUseNewPermissionDialog";

        /**
         * 判断是否在白名单内
         */
        @TransferData(callKeys = {}, resultKeys = {IS_ON_WHITE_LIST})
        @SyncCall
        public static final String TYPE_IS_ON_WHITE_LIST = "typeIsOnWhiteList";

        /**
         * 获取宿主登录 Cookie
         */
        @TransferData(callKeys = {}, resultKeys = {LOGIN_COOKIE})
        @SyncCall
        public static final String TYPE_GET_LOGIN_COOKIE = "getLoginCookie";
    }

    /**
     * Payload keys; every entry except GET_PERMISSION_DIALOG_ABTEST_MPID states its value type,
     * and a sender or reader should use exactly that type for the key.
     */
    public static class CallDataKey {

        @TransferDataValueType(valueType = String.class)
        public final static String PROCESS_NAME = "processName";

        @TransferDataValueType(valueType = String.class)
        public final static String LOG_EVENT_NAME = "logEventName";

        /**
         * JSONObject value, paired with LOG_EVENT_NAME in ACTION_LOG.
         */
        @TransferDataValueType(valueType = JSONObject.class)
        public final static String LOG_EVENT_DATA = "logEventData";

        @TransferDataValueType(valueType = String.class)
        public final static String ERROR_MSG = "errorMsg";

        @TransferDataValueType(valueType = String.class)
        public final static String ACTIVITY_LIFECYCLE = "activityLifecycle";

        @TransferDataValueType(valueType = String.class)
        public final static String ACTIVITY_NAME = "activityName";

        /**
         * The wire string is "hashcode", not "activityHashcode"; it is declared as String,
         * matching TYPE_TMA_LIFECYCLE's three String keys.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String ACTIVITY_HASHCODE = "hashcode";

        /**
         * 小程序调用的jsapi名称
         */
        @TransferDataValueType(valueType = String.class)
        public final static String API_NAME = "apiName";

        /**
         * 小程序调用原始的json数据
         */
        @TransferDataValueType(valueType = String.class)
        public final static String API_DATA = "apiData";

        /**
         * String value, while JSON_DATA below carries a JSONObject.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String API_EXECUTE_RESULT = "apiExecuteResult";

        @TransferDataValueType(valueType = JSONObject.class)
        public final static String JSON_DATA = "jsonData";

        /////////////// 账号信息主端提供 ///////////////////////////////////////
        @TransferDataValueType(valueType = String.class)
        public final static String AVATAR_URL = "avatarUrl";

        /**
         * This and the next seven user keys make up TYPE_GET_USER_INFO's resultKeys.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String NICK_NAME = "nickName";

        @TransferDataValueType(valueType = String.class)
        public final static String GENDER = "gender";

        @TransferDataValueType(valueType = String.class)
        public final static String LANGUAGE = "language";

        @TransferDataValueType(valueType = String.class)
        public final static String COUNTRY = "country";

        /**
         * The only non-String value among the account fields.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public final static String IS_LOGIN = "isLogin";

        @TransferDataValueType(valueType = String.class)
        public final static String SESSION_ID = "sessionId";

        @TransferDataValueType(valueType = String.class)
        public final static String USER_ID = "userId";

        /**
         * Not part of TYPE_GET_USER_INFO's resultKeys, though declared within the account block.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String USER_RELATION_HANDLE_RESULT = "userRelationHandleResult";
        ///////////////////////////////////////////////////////////////////////

        @TransferDataValueType(valueType = Boolean.class)
        public final static String REPORT_PERFORMANCE = "reportPerformance";

        /**
         * Result key of TYPE_GET_NET_COMMON_PARAMS.
         */
        @TransferDataValueType(valueType = JSONObject.class)
        public final static String NET_COMMON_PARAMS = "netCommonParams";

        @TransferDataValueType(valueType = String.class)
        public final static String EXCEPTION_MESSAGE = "exceptionMessage";

        /**
         * Wire string "localeLang" does not follow the constant name.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String LOCALE_CHANGE_PARAMS = "localeLang";

        /**
         * Boolean value, while AUTH_INFO below is a String.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public final static String IS_VERIFIED = "isVerified";

        @TransferDataValueType(valueType = String.class)
        public final static String AUTH_INFO = "authInfo";

        /////////////// 小程序的信息  ////////////////////////////////////////////
        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_LIFECYCLE = "miniAppLifecycle";

        /**
         * First of the mini-app keys sent by TYPE_MINI_APP_LIFECYCLE; carries a Boolean.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public final static String IS_GAME = "isGame";

        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_ID = "miniAppId";

        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_ICON = "miniAppIcon";

        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_NAME = "miniAppName";

        /**
         * Integer value, so it must not be sent as a String.
         */
        @TransferDataValueType(valueType = Integer.class)
        public final static String MINI_APP_TYPE = "miniAppType";

        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_LAUNCH_FROM = "miniAppLaunchFrom";

        /**
         * Integer value, like MINI_APP_TYPE.
         */
        @TransferDataValueType(valueType = Integer.class)
        public final static String MINI_APP_ORIENTATION = "miniAppOrientation";

        /**
         * "public static final" here means the same as the "public final static" used by its
         * neighbours.
         */
        @TransferDataValueType(valueType = String.class)
        public static final String MINI_APP_VERSION = "miniAppVersion";

        /**
         * Sent in TYPE_MINI_APP_LIFECYCLE between MINI_APP_LAUNCH_FROM and MINI_APP_ORIENTATION.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String TT_ID = "ttId";

        /**
         * Scene and sub-scene are Integers, while schema and share ticket are Strings.
         */
        @TransferDataValueType(valueType = Integer.class)
        public final static String MINI_APP_SCENE = "miniAppScene";

        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_SCHEMA = "miniAppSchema";

        /**
         * Wire string "shareTicket" lacks the "miniApp" prefix used by its neighbours.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String MINI_APP_SHARE_TICKET = "shareTicket";

        @TransferDataValueType(valueType = Integer.class)
        public final static String MINI_APP_SUB_SCENE = "miniAppSubScene";

        /**
         * Integer value; it is the last call key of TYPE_MINI_APP_LIFECYCLE.
         */
        @TransferDataValueType(valueType = Integer.class)
        public final static String MINI_APP_STOP_REASON = "miniAppStopReason";
        ///////////////////////////////////////////////////////////////////////

        /////////////// 小程序预加载  ////////////////////////////////////////////
        @TransferDataValueType(valueType = String.class)
        public final static String PRELOAD_APP_ARGS = "preload_app_args";

        /**
         * These preload keys use snake_case strings, unlike the camelCase strings elsewhere;
         * TYPE_PRELOAD_MINIAPP lists only PRELOAD_APP_ARGS as a call key and declares no
         * resultKeys.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public final static String PRELOAD_APP_RESULT = "preload_app_result";

        /**
         * String value, unlike PRELOAD_APP_RESULT's Boolean.
         */
        @TransferDataValueType(valueType = String.class)
        public final static String PRELOAD_APP_FAILED_MESSAGE = "preload_app_failed_message";
        ///////////////////////////////////////////////////////////////////////

        /////////////// 小程序监控上报  ////////////////////////////////////////////
        @TransferDataValueType(valueType = String.class)
        public final static String MP_MONITOR_SERVICE_NAME = "mpMonitorServiceName";

        /**
         * Integer value; with the service name and data it forms the call keys of
         * TYPE_APPBRAND_MONITOR.
         */
        @TransferDataValueType(valueType = Integer.class)
        public final static String MP_MONITOR_STATUS_CODE = "mpMonitorStatusCode";

        /**
         * JSONObject value, so structured monitor data is passed as an object, not a string.
         */
        @TransferDataValueType(valueType = JSONObject.class)
        public final static String MP_MONITOR_DATA = "mpMonitorData";
        ///////////////////////////////////////////////////////////////////////

        public final static String GET_PERMISSION_DIALOG_ABTEST_MPID = "getPermissionDialogABTestMpid";

        /**
         * Boolean result of TYPE_USE_NEW_PERMISSION_DIALOG, which sends no call keys.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public final static String USE_NEW_PERMISSION_DIALOG = "useNewPermissionDialog";

        /**
         * Boolean result of TYPE_IS_ON_WHITE_LIST, which likewise sends nothing.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public final static String IS_ON_WHITE_LIST = "isOnWhiteList";

        /** 返回宿主登录 Cookie（命令TYPE_GET_LOGIN_COOKIE） */
        @TransferDataValueType(valueType = String.class)
        public static final String LOGIN_COOKIE = "loginCookie";
    }

}
