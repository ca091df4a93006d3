/*
 * Declares the string names of cross-process calls between the mini-app process and the host
 * process, together with the data keys each call carries. CallMiniAppProcessType and
 * CallHostProcessType hold call names; each is marked @AsyncCall or @SyncCall, and its
 * TransferData lists the keys for the call's arguments, callback payload or result. CallDataKey
 * holds shared key names, each tagged with the Java type its value should have. Some calls also
 * use literal keys such as "processName" or "apiName" that have no CallDataKey constant.
 */
package com.tt.xs.miniapp.process;

import com.tt.xs.miniapphost.process.annotation.call.AsyncCall;
import com.tt.xs.miniapphost.process.annotation.call.SyncCall;
import com.tt.xs.miniapphost.process.annotation.data.TransferData;
import com.tt.xs.miniapphost.process.annotation.data.TransferDataValueType;

public class InnerProcessConstant {
    /**
     * Calls addressed to the mini-app process; its single entry sends a permission type and a
     * granted flag and lists no callback or result keys.
     */
    public static class CallMiniAppProcessType {
        // 保存或更新具体权限的授权状态（已授权 或 已拒绝）
        @AsyncCall
        @TransferData(callKeys = {CallDataKey.PERMISSION_TYPE, CallDataKey.IS_GRANTED})
        public static final String SAVE_PERMISSION_GRANT = "savePermissionGrant";
    }

    public static class CallHostProcessType {
        // 获取地理位置
        @AsyncCall
        @TransferData(callKeys = {},
                callbackKeys = {CallDataKey.ERROR_CODE, CallDataKey.GET_LOCATION_RESULT})
        public static final String TYPE_GETLOCATION = "getLocation";

        // MiniApp 进程 crash 时通知 Host 进程
        @SyncCall
        @TransferData(callKeys = {"processName", "exceptionMessage"})
        public static final String TYPE_NOTIFY_MINI_APP_PROCESS_CRASH = "notify_mini_app_process_crash";

        /**
         * Mixes CallDataKey constants with the literal keys "miniAppVersion" and "errorMsg"; each
         * callback can carry install status, error code, download progress and a message.
         */
        @AsyncCall
        @TransferData(callKeys = {
                CallDataKey.MINI_APP_ID,
                "miniAppVersion"
        }, callbackKeys = {
                CallDataKey.HOST_DOWNLOAD_INSTALL_APP_STATUS,
                CallDataKey.ERROR_CODE,
                CallDataKey.HOST_DOWNLOADING_APP_PROGRESS,
                "errorMsg"
        })
        public static final String TYPE_OBSERVER_HOST_DOWNLOAD_INSTALL_APP = "observeHostDownloadInstallApp";

        /**
         * Takes the same two call keys as the observe call above, but returns a single Boolean
         * under CHECK_HOST_DOWNLOAD_INSTALL_RESULT instead of streaming callbacks.
         */
        @SyncCall
        @TransferData(callKeys = {
                CallDataKey.MINI_APP_ID,
                "miniAppVersion"
        },
                resultKeys = CallDataKey.CHECK_HOST_DOWNLOAD_INSTALL_RESULT)
        public static final String TYPE_CHECK_HOST_DOWNLOAD_INSTALL_APP = "checkHostDownloadInstallApp";
        // 保存平台 session 信息到 Host 进程
        @AsyncCall
        @TransferData(callKeys = {CallDataKey.PLATFORM_SESSION, CallDataKey.MINI_APP_ID})
        public static final String TYPE_SAVE_PLATFORM_SESSION = "savePlatformSession";

        // 根据 appID，获取该 id 下的平台 session 信息
        @SyncCall
        @TransferData(callKeys = CallDataKey.MINI_APP_ID, resultKeys = CallDataKey.PLATFORM_SESSION)
        public static final String TYPE_GET_PLATFORM_SESSION = "getPlatformSession";

        // 保存 SharePreference Data 到 Host 进程
        @SyncCall
        @TransferData(callKeys = {CallDataKey.SP_DATA_KEY, CallDataKey.SP_DATA_VALUE})
        public static final String TYPE_SAVE_SP_DATA = "saveSpData";

        // 根据 key 和 defValue 获取 SharePreference Data
        @SyncCall
        @TransferData(callKeys = {CallDataKey.SP_DATA_KEY, CallDataKey.SP_DATA_DEFAULT},
                resultKeys = CallDataKey.SP_DATA_VALUE)
        public static final String TYPE_GET_SP_DATA = "getSpData";

        // 根据 key 移除 SharePreference Data
        @SyncCall
        @TransferData(callKeys = CallDataKey.SP_DATA_KEY)
        public static final String TYPE_REMOVE_SP_DATA = "removeSpData";

        // 调度 ApiHandler 执行对应的 api
        @AsyncCall
        @TransferData(callKeys = {
                "apiName",
                "apiData"
        },
                callbackKeys = "apiExecuteResult")
        public static final String TYPE_SCHEDULE_API_HANDLER = "scheduleApiHandler";
    }

    /**
     * Shared key names; the TransferDataValueType on each records the boxed type its value should
     * hold, e.g. MINI_APP_ID holds an Integer under the string "miniAppId".
     */
    public static class CallDataKey {
        /**
         * Boolean result returned by TYPE_CHECK_HOST_DOWNLOAD_INSTALL_APP.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public static final String CHECK_HOST_DOWNLOAD_INSTALL_RESULT = "checkHostDownloadInstallResult";

        /**
         * Boolean sent back in the callback of TYPE_GETLOCATION, alongside ERROR_CODE.
         */
        @TransferDataValueType(valueType = Boolean.class)
        public static final String GET_LOCATION_RESULT = "locationResult";

        @TransferDataValueType(valueType = Integer.class)
        public static final String MINI_APP_ID = "miniAppId";

        /**
         * Declared as String although the key reads "code", so error codes travel as text rather
         * than Integer.
         */
        @TransferDataValueType(valueType = String.class)
        public static final String ERROR_CODE = "code";

        /**
         * Sent with IS_GRANTED by SAVE_PERMISSION_GRANT to identify which permission's state is
         * stored.
         */
        @TransferDataValueType(valueType = Integer.class)
        public static final String PERMISSION_TYPE = "permissionType";

        @TransferDataValueType(valueType = Boolean.class)
        public static final String IS_GRANTED = "isGranted";

        // Host 进程下载或安装宿主App状态
        @TransferDataValueType(valueType = Integer.class)
        public static final String HOST_DOWNLOAD_INSTALL_APP_STATUS = "hostDownloadInstallAppStatus";

        // Host 进程下载宿主App进度
        @TransferDataValueType(valueType = Integer.class)
        public static final String HOST_DOWNLOADING_APP_PROGRESS = "hostDownloadingAppProgress";

        // Host 进程下载宿主App当前大小
        @TransferDataValueType(valueType = Long.class)
        public static final String HOST_DOWNLOADING_APP_CURRENT_SIZE = "hostDownloadingAppCurrentSize";

        /**
         * String payload that TYPE_SAVE_PLATFORM_SESSION sends and TYPE_GET_PLATFORM_SESSION
         * returns, keyed per MINI_APP_ID.
         */
        @TransferDataValueType(valueType = String.class)
        public static final String PLATFORM_SESSION = "platformSession";

        @TransferDataValueType(valueType = String.class)
        public static final String SP_DATA_KEY = "sp_data_key";

        @TransferDataValueType(valueType = String.class)
        public static final String SP_DATA_FILE = "sp_data_file";

        /**
         * Value and default are both String, so preference data crosses processes as text whatever
         * its original type.
         */
        @TransferDataValueType(valueType = String.class)
        public static final String SP_DATA_VALUE = "sp_data_value";

        @TransferDataValueType(valueType = String.class)
        public static final String SP_DATA_DEFAULT = "sp_data_default";
    }
}
