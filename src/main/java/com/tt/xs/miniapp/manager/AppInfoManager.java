/*
 * Fetches, decrypts, checks and caches the metadata ("meta") of a mini app, and builds an initial
 * AppInfoEntity from a launch schema URI. startRequestAppInfo moves the work onto TmaScheduler.
 * There, requestAppInfo tries three sources in turn, and each one hands its raw JSON string to
 * parseAppInfo. For normal launches it first tries a cached string written by saveMetaData, then a
 * result held in AppInfoHolder, and finally a blocking AppInfoRequester call.
 * requestAppInfoOnSuccess then AES-decrypts the encrypted fields with the key and IV kept beside
 * that string, checks state, version state and minimum JS SDK version, and reports the outcome to
 * the listener. The schema methods read query parameters in a v2 or v1 layout, and
 * updateAppInfoAfterRequest merges a request result into an existing entity.
 */
package com.tt.xs.miniapp.manager;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.errorcode.ErrorCode;
import com.tt.xs.miniapp.errorcode.ErrorCodeUtil;
import com.tt.xs.miniapp.errorcode.Flow;
import com.tt.xs.miniapp.errorcode.NetErrorUtil;
import com.tt.xs.miniapp.event.InnerEventHelper;
import com.tt.xs.miniapp.manager.appinfo.AppInfoHelper;
import com.tt.xs.miniapp.manager.appinfo.AppInfoHolder;
import com.tt.xs.miniapp.manager.appinfo.AppInfoRequestResult;
import com.tt.xs.miniapp.manager.appinfo.AppInfoRequester;
import com.tt.xs.miniapp.manager.basebundle.BaseBundleManager;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapp.util.NetUtil;
import com.tt.xs.miniapp.util.RSAUtil;
import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.MiniAppSessionManager;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.util.AppbrandUtil;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.option.ad.AdModel;
import com.tt.xs.option.net.TmaResponse;
import com.tt.xs.option.pkg.InstallInsidePkgCallback;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppInfo 管理 : 获取 AppInfo,返回 AppInfo Schema 数据
 */
public class AppInfoManager {
    private static final String TAG = "AppInfoManager";

    /**
     * Mutable result carrier shared by requestAppInfo and parseAppInfo. appInfo is set only when
     * parsing succeeded; otherwise errorCode, errorMsg and code describe the failure. fromProcess
     * stays -1 unless it is copied from an AppInfoRequestResult, so cache hits and errors thrown
     * before a request report -1.
     */
    public static class RequestResultInfo{
        public String url;
        public String errorCode;
        public String errorMsg;
        /**
         * Holds one of three values: the code of the last request record, the non-zero "error"
         * value of the meta JSON, or 1010 for local rejections (missing app id, missing version,
         * or in-session without a cached meta).
         */
        public int code;
        public AppInfoEntity appInfo;
        public int fromProcess = -1;

        public void recordError(ErrorCode.META errorCode){
            recordError(errorCode.getCode(), errorCode.getDesc());
        }

        /**
         * Later calls overwrite earlier ones, so the last recorded error wins. For example, a
         * failed cache parse can be replaced by the error of the following network request.
         */
        public void recordError(String errorCode, String errorMsg){
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Callbacks run on the TmaScheduler worker used by startRequestAppInfo, not on the caller's
     * thread. invalidType is one of the INVALID_TYPE_* values below.
     */
    public interface AppInfoRequestListener{
        void onAppInfoInvalid(@NonNull AppInfoEntity appInfo, int invalidType);
        void requestAppInfoSuccess(@NonNull AppInfoEntity appInfo);
        void requestAppInfoFail(String errorCode, String errorMsg);
    }

    /**
     * requestAppInfoOnSuccess tests these in a fixed order: offline state, then the version
     * states, then the JS SDK version. Only the first match is reported.
     */
    public static final int INVALID_TYPE_OFFLINE = 1;
    public static final int INVALID_TYPE_JS_SDK_UNSUPPORTED = 2;
    public static final int INVALID_TYPE_VERSION_STATA_NO_PERMISSION = 3;
    public static final int INVALID_TYPE_VERSION_STATA_INCOMPATIBLE = 4;
    public static final int INVALID_TYPE_VERSION_STATE_EXPIRED = 5;

    /**
     * NORMAL is the only type that can use the cached meta and the in-session shortcut. PRELOAD
     * always sends a fresh request and reports a null launchFrom. requestMeta passes -1, which is
     * treated like a start request in error reporting.
     */
    public static final int REQUEST_TYPE_NORMAL = 0;
    public static final int REQUEST_TYPE_PRELOAD = 1;
    /**
     * 异步请求类型，和REQUEST_TYPE_NORMAL和REQUEST_TYPE_PRELOAD的流程都不一样
     * 会复用提前发起的请求结果。没有结果时会触发阻塞实时请求
     */
    public static final int REQUEST_TYPE_ASYNC = 2;

    public static final String META_KEY_FILE_NAME = "xs/public1024.der";
    /**
     * Passed to getHostStr as the fallback for host key 1001 in the single-app requestMeta. The
     * batch request always uses DEFAULT_BATCH_META_URL and has no override.
     */
    public static final String DEFAULT_META_URL = "https://meta.example/api/apps/v3/meta";
    public static final String DEFAULT_BATCH_META_URL = "https://meta.example/api/apps/BatchMeta";
    public static final String DEFAULT_META_BACK_URL = "https://meta-backup.example/api/apps/v3/meta";
    public static void preload(Context context) {
        AppInfoHelper.preload(context);
    }

    /**
     * Returns at once; the request, the parsing and every listener callback run later on
     * TmaScheduler. The TimeMeter starts here, so reported durations include time spent queued.
     * Any exception thrown by the request or by the success handling is turned into
     * requestAppInfoFail with META.UNKNOWN by requestAppInfoOnError.
     */
    @AnyThread
    public static void startRequestAppInfo(final MiniAppContext miniAppContext, final AppInfoEntity appInfo, final String schema, final int requestType, @Nullable final AppInfoRequestListener listener) {
        AppBrandLogger.d(TAG, "startRequestAppInfo requestType = ", requestType);
        final TimeMeter beginRequestMetaTime = TimeMeter.newAndStart();
        final String requestTypeStr = AppInfoHelper.getRequestTypeStr(requestType);
        // For preload requests launchFrom is null in every event reported for this call, whatever
        // the entity holds.
        final String launchFrom = requestType != REQUEST_TYPE_PRELOAD ? appInfo.launchFrom : null;
        //全部在非主线程中执行逻辑
        TmaScheduler.getInst().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestResultInfo requestResultInfo = requestAppInfo(miniAppContext, appInfo, requestType, beginRequestMetaTime);
                    requestAppInfoOnSuccess(requestResultInfo, requestTypeStr, launchFrom, beginRequestMetaTime, listener, schema);
                } catch (Exception e) {
                    AppBrandLogger.e(TAG, e);
                    requestAppInfoOnError(e, appInfo, requestTypeStr, launchFrom, beginRequestMetaTime, requestType, listener);
                }
            }
        });
    }

    /**
     * Also handles the failure case: a null result, or a result without appInfo, leads to
     * requestAppInfoFail carrying the url, the schema and the recorded error text. Each encrypted
     * field is replaced in place by its plaintext, so one entity must pass through here only once.
     */
    private static void requestAppInfoOnSuccess(RequestResultInfo requestResultInfo, String requestTypeStr, String launchFrom, TimeMeter beginRequestMetaTime, AppInfoRequestListener listener, String schema){
        AppInfoEntity appInfo = requestResultInfo == null ? null : requestResultInfo.appInfo;
        if (appInfo != null) {
            //从本地缓存读取的 meta 不上报请求结果
            if (appInfo.getFromType != 1) {
                // The duration stops the meter that started in startRequestAppInfo, so it covers
                // queueing, request and parsing.
                InnerEventHelper.mpMetaRequestResult(appInfo, requestTypeStr, getUrlHost(requestResultInfo.url), "success", launchFrom, TimeMeter.stop(beginRequestMetaTime), requestResultInfo.fromProcess, "");
            }
            AppBrandLogger.d(TAG, "appmeta.domains ", appInfo.domains);

            // encryKey and encryIV come either from the cache entry or from the
            // AppInfoRequestResult that delivered the raw meta. Without them none of the AES
            // fields below can be decrypted.
            if (!TextUtils.isEmpty(appInfo.encryptextra)) {
                appInfo.encryptextra = RSAUtil.AESDecrypt(appInfo.encryKey, appInfo.encryIV, appInfo.encryptextra);
                if (appInfo.getFromType != 1) {
                    // The host is told about the decrypted extra only for freshly requested meta,
                    // not for meta read from the cache.
                    HostDependManager.getInst().metaExtraNotify(appInfo.appId, appInfo.encryptextra);
                }
                try {
                    // The decrypted extra is read as JSON; is_inner becomes innertype, and a
                    // missing key gives 0. A parse failure only logs and leaves innertype as it
                    // was.
                    JSONObject appExtra = new JSONObject(appInfo.encryptextra);
                    appInfo.innertype = appExtra.optInt("is_inner");
                    AppBrandLogger.d(TAG, "appInfo.innertype  = ", appInfo.innertype);
                } catch (Exception e) {
                    AppBrandLogger.e(TAG, "get extra error", e);
                }
            }
            if (!TextUtils.isEmpty(appInfo.ttSafeCode)) {
                appInfo.ttSafeCode = RSAUtil.AESDecrypt(appInfo.encryKey, appInfo.encryIV, appInfo.ttSafeCode);
                AppBrandLogger.d(TAG, "mAppInfo.ttSafeCode ", appInfo.ttSafeCode);
            }

            if (!TextUtils.isEmpty(appInfo.ttBlackCode)) {
                appInfo.ttBlackCode = RSAUtil.AESDecrypt(appInfo.encryKey, appInfo.encryIV, appInfo.ttBlackCode);
                AppBrandLogger.d(TAG, "mAppInfo.ttBlackCode ", appInfo.ttBlackCode);
            }
            if (!TextUtils.isEmpty(appInfo.domains)) {
                // The encrypted length and the decryption time in milliseconds are logged under a
                // separate tag, to measure what decryption costs on long domain lists.
                int encryptoSize = appInfo.domains.length();
                long startDecodeTime = System.currentTimeMillis();
                appInfo.domains = RSAUtil.AESDecrypt(appInfo.encryKey, appInfo.encryIV, appInfo.domains);
                AppBrandLogger.d(TAG, "mAppInfo.domains ", appInfo.domains);
                long decodeDuration = System.currentTimeMillis() - startDecodeTime;
                AppBrandLogger.d("domaintest", "length= ", encryptoSize, "time:", decodeDuration);
            }

            if (!TextUtils.isEmpty(appInfo.md5)) {
                appInfo.md5 = RSAUtil.AESDecrypt(appInfo.encryKey, appInfo.encryIV, appInfo.md5);
                AppBrandLogger.d(TAG, "mAppInfo.md5 ", appInfo.md5);
            }
            // state 2 means offline. versionState 1, 2 and 4 map to no-permission, incompatible
            // and expired. Any other value falls through to the JS SDK check, and if that passes,
            // to success.
            if (appInfo.state == 2) {
                //下线了
                if (listener != null) {
                    listener.onAppInfoInvalid(appInfo, INVALID_TYPE_OFFLINE);
                }
            } else if (appInfo.versionState == 1) {
                //无权限
                if (listener != null) {
                    listener.onAppInfoInvalid(appInfo, INVALID_TYPE_VERSION_STATA_NO_PERMISSION);
                }
            } else if (appInfo.versionState == 2) {
                //不兼容
                if (listener != null) {
                    listener.onAppInfoInvalid(appInfo, INVALID_TYPE_VERSION_STATA_INCOMPATIBLE);
                }
            } else if (appInfo.versionState == 4) {
                // 线上体验版过期
                if (listener != null) {
                    listener.onAppInfoInvalid(appInfo, INVALID_TYPE_VERSION_STATE_EXPIRED);
                }
            } else {
                //和大基础库对比
                if (!TextUtils.isEmpty(appInfo.minJssdk)) {
                    // The check runs only when min_jssdk has exactly three dot-separated parts. A
                    // value such as "1.2" skips it, and the meta is then accepted. For "1.35.0"
                    // the three parts go to getIntFromStr, and the result is compared with the
                    // current base bundle version converted by convertVersionStrToCode.
                    String[] minJssdk = appInfo.minJssdk.split("\\.");
                    if (minJssdk.length == 3) {
                        long minJssdkVersion = AppbrandUtil.getIntFromStr(minJssdk);
                        AppBrandLogger.d(TAG, "jssdk version = ", minJssdkVersion);
                        long currentJssdkVersion = AppbrandUtil.convertVersionStrToCode(BaseBundleManager.getInst().getSdkCurrentVersionStr(MiniAppManager.getInst().getApplicationContext()));
                        if (currentJssdkVersion < minJssdkVersion) {
                            if (listener != null) {
                                listener.onAppInfoInvalid(appInfo, INVALID_TYPE_JS_SDK_UNSUPPORTED);
                            }
                            // Returning here keeps requestAppInfoSuccess from firing as well for
                            // an unsupported SDK.
                            return;
                        }
                    }
                }

                if (listener != null) {
                    listener.requestAppInfoSuccess(appInfo);
                }
            }
        } else {
            if (listener != null) {
                if (requestResultInfo != null) {
                    // errorCode can still be null here, for example when requestAppInfo mapped an
                    // empty response to NETWORK.SUCCESS and so recorded no error.
                    listener.requestAppInfoFail(requestResultInfo.errorCode, "meta is null url is " + requestResultInfo.url + " schema = " + schema + " errorMsg=" +requestResultInfo.errorMsg);
                } else {
                    listener.requestAppInfoFail(requestResultInfo.errorCode, "meta is null requestResultInfo is null schema = " + schema + " errorMsg = " +requestResultInfo.errorMsg);
                }
            }
        }
    }

    /**
     * No request result survives the exception. The fail event therefore gets a null host and
     * fromProcess -1, and a 1014 status-rate event goes to mp_preload_error or mp_start_error
     * depending on requestType.
     */
    private static void requestAppInfoOnError(@NonNull Throwable e, AppInfoEntity appInfo, String requestTypeStr, String launchFrom, TimeMeter beginRequestMetaTime, int requestType, AppInfoRequestListener listener) {
        AppBrandLogger.e(TAG, "error msg ", e);
        JSONObject data = new JSONObject();
        try {
            // The full stack trace and the current network availability go into the monitor
            // payload, so failures caused by being offline can be told apart.
            data.put("errMsg", Log.getStackTraceString(e));
            Context context = MiniAppManager.getInst().getApplicationContext();
            data.put("isNetworkAvailable", NetUtil.isNetworkAvailable(context));
        } catch (JSONException jsonException) {
            AppBrandLogger.e(TAG, jsonException);
        }

        String errorMsg = Log.getStackTraceString(e);
        InnerEventHelper.mpMetaRequestResult(appInfo, requestTypeStr, null, "fail", launchFrom, TimeMeter.stop(beginRequestMetaTime), -1, errorMsg);
        AppBrandMonitor.statusRate(appInfo, getErrorMpServiceName(requestType), 1014, data);

        if (listener != null) {
            listener.requestAppInfoFail(ErrorCode.META.UNKNOWN.getCode(), "requestAppInfoOnError="+ Log.getStackTraceString(e));
        }
    }

    @NonNull
    private static RequestResultInfo requestAppInfo(MiniAppContext miniAppContext, @NonNull AppInfoEntity appInfo, int requestType, TimeMeter beginRequestMetaTime) {
        RequestResultInfo requestResultInfo = new RequestResultInfo();

        final String appId = appInfo.appId;
        String launchFrom = appInfo.launchFrom;
        // The "current" default is written back onto the caller's entity, not only onto the local
        // copy.
        appInfo.versionType = !TextUtils.isEmpty(appInfo.versionType) ? appInfo.versionType : "current";
        AppBrandLogger.d(TAG, "requestAppInfo requestType = ", requestType);
        String requestTypeStr = AppInfoHelper.getRequestTypeStr(requestType);

        final Context context = MiniAppManager.getInst().getApplicationContext();

        // 本地创建 AppInfo，用来承接解析结果
        AppInfoEntity tempAppInfo = new AppInfoEntity();
        // tempAppInfo starts out carrying only the version type. Every other field comes from
        // parseAppInfo or from the cache entry.
        tempAppInfo.versionType = appInfo.versionType;

        AppInfoRequestResult appInfoRequestResult;

        // 正式启动，优先本地更新
        if (requestType == REQUEST_TYPE_NORMAL &&
                !appInfo.isLocalTest() &&
                !miniAppContext.isLoadFromSchema()) {

            // 是否使用内置包
            if (miniAppContext.isUseInsidePkg()) {
                // No result of the package install is used by this method; the meta lookup below
                // runs regardless. syncInstall is true when the host does not allow asynchronous
                // package updates for this app. fromAssets decides whether pkgPath names an asset
                // or a file on disk.
                HostDependManager.getInst().installInsidePkg(appId, new InstallInsidePkgCallback() {
                    @Override
                    public void onInstallInsidePkg(String pkgPath, boolean fromAssets) {
                        boolean syncInstall = !HostDependManager.getInst().canAsyncUpdatePkg(appId);
                        if (fromAssets) {
                            PkgManager.installPkgFromAssets(MiniAppManager.getInst().getApplicationContext(), appId, pkgPath, syncInstall, false);
                        } else {
                            File file = new File(pkgPath);
                            PkgManager.installPkg(MiniAppManager.getInst().getApplicationContext(), appId, file, syncInstall, false);
                        }
                    }
                });
            }


            // Reads the entry written by saveMetaData into UpdateAppManager: a JSON object with
            // "value" (the raw, still encrypted meta), "encryKey" and "encryIV".
            JSONObject lastUpdateAppInfo = UpdateAppManager.getUpdateAppInfo(context, appId, tempAppInfo.isLocalTest());
            if (lastUpdateAppInfo != null) {
                String updatedAppInfoStr = lastUpdateAppInfo.optString("value");
                if (!TextUtils.isEmpty(updatedAppInfoStr)) {
                    long cacheTimelineBegin = SystemClock.elapsedRealtime();
                    // A successful parse of the cached string returns at once, with no network
                    // request. A failed parse falls through to the network, leaving any fields
                    // parseAppInfo already set on tempAppInfo and any error it recorded, which
                    // later steps may overwrite.
                    if (parseAppInfo(tempAppInfo, updatedAppInfoStr, null, requestType,  requestResultInfo)) {
                        long cacheTimelineEnd = SystemClock.elapsedRealtime();
                        TimeLogger.getInstance().logTimeDuration(tempAppInfo, "parseAppInfo_cache", String.valueOf(cacheTimelineEnd - cacheTimelineBegin));
                        tempAppInfo.encryIV = lastUpdateAppInfo.optString("encryIV");
                        tempAppInfo.encryKey = lastUpdateAppInfo.optString("encryKey");
                        tempAppInfo.getFromType = 1;
                        AppBrandLogger.d(TAG, "get meta from async");
                        requestResultInfo.appInfo = tempAppInfo;
                        return requestResultInfo;
                    }
                } else {
                    //清理掉无效缓存
                    UpdateAppManager.clearUpdateAppInfo(context, appId, tempAppInfo.isLocalTest());
                    AppBrandLogger.d(TAG, "getUpdateAppInfo value is null");
                }
            }
            if (MiniAppSessionManager.getInstance().hasInSession(appId)) {
                // 已在 session 中但没有可用的缓存 meta，直接返回失败
                requestResultInfo.recordError(ErrorCode.META.NULL);
                requestResultInfo.code = 1010;
                return requestResultInfo;
            }
        }
        AppBrandLogger.d(TAG, "111", requestType);
        // The start event is sent for every request that reaches the network path, preload
        // included.
        InnerEventHelper.mpMetaRequestStart(appInfo, requestTypeStr, launchFrom);
        if (requestType == REQUEST_TYPE_NORMAL || requestType == REQUEST_TYPE_ASYNC) {
            // Normal and async launches first reuse a result that AppInfoHolder holds for this
            // appId. Only when there is none does this worker block on a fresh AppInfoRequester
            // call. Timeline points are reported for either source.
            appInfoRequestResult = AppInfoHolder.inst().takeAppInfo(appId);
            if (appInfoRequestResult == null) {
                //没有提前请求的结果时阻塞请求
                appInfoRequestResult = blockGetAppInfo(context, appInfo, requestTypeStr);
            }
            mpRequestAppInfoTimeline(miniAppContext, appInfoRequestResult, requestType);
        } else {
            appInfoRequestResult = new AppInfoRequester(context, appInfo, requestTypeStr).request();
        }
        AppBrandLogger.d(TAG, "222", requestType);

        requestResultInfo.fromProcess = appInfoRequestResult.fromProcess;
        // Only the last request record is parsed; earlier records appear only as timeline points.
        // The list must not be empty, otherwise get(-1) throws and the runnable reports
        // META.UNKNOWN.
        AppInfoRequestResult.RequestMetaRecord requestMetaRecord = appInfoRequestResult.requestRecordList.get(appInfoRequestResult.requestRecordList.size() - 1);
        String appMetaUrl = requestMetaRecord.url;
        AppBrandLogger.d(TAG, "requestAppInfo :  url is  ", appMetaUrl, " & value = ", requestMetaRecord.data);
        requestResultInfo.url = appMetaUrl;
        requestResultInfo.code = requestMetaRecord.code;

        long parseAppInfoNetTimelineBegin = SystemClock.elapsedRealtime();
        // On success the raw JSON string, with its fields still encrypted, is saved with the key
        // and IV needed to decrypt it later. This is the form the cache branch above reads back.
        if (parseAppInfo(tempAppInfo, requestMetaRecord.data, appMetaUrl, requestType,  requestResultInfo)) {
            long parseAppInfoNetTimelineEnd = SystemClock.elapsedRealtime();
            TimeLogger.getInstance().logTimeDuration(tempAppInfo, "parseAppInfo_net", String.valueOf(parseAppInfoNetTimelineEnd - parseAppInfoNetTimelineBegin));
            tempAppInfo.encryKey = appInfoRequestResult.encryKey;
            tempAppInfo.encryIV = appInfoRequestResult.encryIV;
            // Schema launches never count as in-session, so saveMetaData stores their meta with
            // UpdateAppManager rather than with the session manager.
            boolean inSession = !miniAppContext.isLoadFromSchema() && MiniAppSessionManager.getInstance().hasInSession(appId);
            saveMetaData(context, tempAppInfo, requestMetaRecord.data, inSession);
            requestResultInfo.appInfo = tempAppInfo;
            return requestResultInfo;
        } else {
            // Errors are classified here only for empty data. For non-empty data that failed to
            // parse, parseAppInfo has already recorded the reason. Empty data with no throwable,
            // no message and a successful code is recorded as META.NULL. Otherwise the code and
            // text are mapped to a Meta-flow network code, and nothing is recorded if that mapping
            // yields NETWORK.SUCCESS.
            if (TextUtils.isEmpty(requestMetaRecord.data)) {
                if (TextUtils.isEmpty(requestMetaRecord.throwable) && TextUtils.isEmpty(requestMetaRecord.message) && NetErrorUtil.isSuccessful(requestMetaRecord.code)) {
                    //返回空
                    requestResultInfo.recordError(ErrorCode.META.NULL);
                } else {
                    String errorMsg = NetErrorUtil.getHttpCode(requestMetaRecord.code, requestMetaRecord.message + requestMetaRecord.throwable);
                    if (!TextUtils.equals(errorMsg, ErrorCode.NETWORK.SUCCESS.getCodeStr())) {
                        //非成功，记录错误信息
                        requestResultInfo.recordError(ErrorCodeUtil.getNetCode(Flow.Meta, errorMsg), requestMetaRecord.message + requestMetaRecord.throwable);
                    }
                }
            }
            // The fail event carries one diagnostic string built from the whole record, plus the
            // network availability and type at the moment of reporting.
            StringBuilder message = new StringBuilder();
            if (TextUtils.isEmpty(requestMetaRecord.data)) {
                message.append("request result is empty");
            } else {
                message.append("parse app info fail");
            }

            message.append(" & url = ").append(appMetaUrl)
                    .append(" & value = ").append(requestMetaRecord.data)
                    .append(" & message = ").append(requestMetaRecord.message)
                    .append(" & code = ").append(requestMetaRecord.code)
                    .append(" & isNetAvailable = ").append(NetUtil.isNetworkAvailable(context))
                    .append(" & networkType = ").append(NetUtil.getNewNetType(context))
                    .append(" & errStack = ").append(requestMetaRecord.throwable);
            InnerEventHelper.mpMetaRequestResult(appInfo, requestTypeStr, getUrlHost(appMetaUrl), "fail", launchFrom, TimeMeter.stop(beginRequestMetaTime), requestResultInfo.fromProcess, message.toString());
            return requestResultInfo;
        }
    }

    /**
     * Runs synchronously on the calling worker thread, which waits until the request completes.
     */
    private static AppInfoRequestResult blockGetAppInfo(Context context, AppInfoEntity appInfo, String requestTypeStr) {
        return new AppInfoRequester(context, appInfo, requestTypeStr).request();
    }

    /**
     * Adds the two parameter-generation points once, then a begin and an end point for each
     * request record in list order. request_type is 1 for async and 0 for normal. Only those two
     * types call this method, so the initial -1 is not reported in practice. pre_generate_ttcode
     * is always reported as 0.
     */
    private static void mpRequestAppInfoTimeline(MiniAppContext miniAppContext, AppInfoRequestResult appInfoRequestResult, int requestType) {
        MpTimeLineReporter reporter = miniAppContext.getService(MpTimeLineReporter.class);
        JSONObject data = new MpTimeLineReporter.ExtraBuilder()
                .kv("from_process", appInfoRequestResult.fromProcess)
                .build();

        reporter.addPoint("generate_meta_params_begin", appInfoRequestResult.generateMetaParamsBegin, appInfoRequestResult.generateMetaParamsBeginCpuTime, data);
        reporter.addPoint("generate_meta_params_end", appInfoRequestResult.generateMetaParamsEnd, appInfoRequestResult.generateMetaParamsEndCpuTime, data);
        int resultType = -1;
        if (requestType == AppInfoManager.REQUEST_TYPE_ASYNC) {
            resultType = 1;
        } else if(requestType == AppInfoManager.REQUEST_TYPE_NORMAL) {
            resultType = 0;
        }

        for (AppInfoRequestResult.RequestMetaRecord requestMetaRecord : appInfoRequestResult.requestRecordList) {
            reporter.addPoint("request_meta_begin", requestMetaRecord.startTimeStamp, requestMetaRecord.startCpuTime, new MpTimeLineReporter.ExtraBuilder()
                    .kv("pre_generate_ttcode", 0)
                    .kv("url", requestMetaRecord.url)
                    .kv("from_process", appInfoRequestResult.fromProcess)
                    .kv("request_type", resultType)
                    .build());
            reporter.addPoint("request_meta_end", requestMetaRecord.stopTimeStamp, requestMetaRecord.stopCpuTime, data);
        }
    }


    /**
     * Returns "" for an empty or malformed URL; a malformed one also logs its stack. Event fields
     * therefore never receive null from here, and otherwise they get just the host part of the
     * URL.
     */
    private static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL requestUrl = new URL(url);
            return requestUrl.getHost();
        } catch (MalformedURLException e) {
            AppBrandLogger.stacktrace(Log.ERROR, TAG, e.getStackTrace());
        }
        return "";
    }

//-----------------------------------    Request AppInfo Meta ------------------------------------------------------------------//

    /**
     * 请求单个小程序的 meta
     *
     * @param appId 小程序 id
     * @return mpInfo，解析失败时为 null
     */
    public static AppInfoEntity requestMeta(String appId) {
        // Builds request parameters with version type "current" and no app entity, and uses the
        // URL the host gives for key 1001. Unlike requestAppInfo, the encrypted fields are not
        // decrypted, encryKey and encryIV are not attached, and nothing is saved. Parse errors are
        // reported under mp_start_error because requestType is -1.
        Application application = MiniAppManager.getInst().getApplicationContext();
        // Two-slot array filled by generateTTCode. The batch variant reads slot 0 as encryKey and
        // slot 1 as encryIV.
        String[] cachedTTCode = new String[2];
        String ttcode = AppInfoHelper.generateTTCode(application, cachedTTCode);

        Map<String, Object> params = AppInfoHelper.generateParamMap(application, appId, ttcode, null, "current");

        String requestUrl = MiniAppManager.getInst().getInitParams().getHostStr(1001, DEFAULT_META_URL);
        TmaResponse response = AppInfoHelper.doRequest(null, requestUrl, params, "prefetch_mini");

        AppInfoEntity appInfo = new AppInfoEntity();
        String requestGetUrl = AppInfoHelper.generateGetUrl(requestUrl, params);
        if (parseAppInfo(appInfo, response.getData(), requestGetUrl, -1, new RequestResultInfo())) {
            return appInfo;
        }
        return null;
    }

    /**
     * Returns null when the response is empty, is not JSON, has an error value other than 0, or
     * has no data array or an empty one. Otherwise it returns one entry per element that parsed
     * and skips the rest, so the list can be shorter than appIds or even empty.
     */
    public static List<AppInfoEntity> requestMeta(String[] appIds, boolean saveMetaToFile) {
        Application application = MiniAppManager.getInst().getApplicationContext();
        String[] cachedTTCode = new String[2];
        String ttcode = AppInfoHelper.generateTTCode(application, cachedTTCode);

        Map<String, Object> params = AppInfoHelper.generateBatchParamMap(application, appIds, ttcode, null, "current");

        // This GET-style URL is used only in parseAppInfo's error message; the request itself is
        // sent with params to the batch URL.
        String batchGetUrl = AppInfoHelper.generateGetUrl(DEFAULT_BATCH_META_URL, params);

        TmaResponse response = AppInfoHelper.doRequest(null, DEFAULT_BATCH_META_URL, params, "prefetch_batch");

        String data = response.getData();
        if (!TextUtils.isEmpty(data)) {
            AppBrandLogger.e(TAG, "batch-meta resp: " + data);

            JSONObject resJo = null;

            try {
                resJo = new JSONObject(data);
            } catch (JSONException e) {
                AppBrandLogger.eWithThrowable(TAG, "batch meta resp err", e);
            }

            if (resJo != null && resJo.optInt("error", -1) == 0) {
                JSONArray dataJa = resJo.optJSONArray("data");
                if (dataJa != null && dataJa.length() > 0) {
                    List<AppInfoEntity> audLt = new ArrayList<>(dataJa.length());
                    for (int i = 0; i < dataJa.length(); i++) {
                        // Each element is wrapped as {"data": element, "error": 0} so it matches
                        // the single-meta layout parseAppInfo expects, and the wrapper string is
                        // what gets cached. A non-object element leaves no data key, and
                        // parseAppInfo then fails through its generic exception branch.
                        JSONObject metaJo = new JSONObject();
                        try {
                            metaJo.put("data", dataJa.optJSONObject(i));
                            metaJo.put("error", 0);
                        } catch (JSONException e) {
                            AppBrandLogger.e(TAG, "opt batch meta data exp");
                        }

                        AppInfoEntity appInfo = new AppInfoEntity();
                        String metaStr = metaJo.toString();
                        if (parseAppInfo(appInfo, metaStr, batchGetUrl, -1, new RequestResultInfo())) {
                            // All entities from one batch share the key and IV produced together
                            // with this request's ttcode.
                            appInfo.encryKey = cachedTTCode[0];
                            appInfo.encryIV = cachedTTCode[1];
                            if (saveMetaToFile) {
                                // The batch save checks only the session state; requestAppInfo
                                // also treats schema launches as not in session.
                                boolean inSession = MiniAppSessionManager.getInstance().hasInSession(appInfo.appId);
                                saveMetaData(application, appInfo, metaStr, inSession);
                            }

                            audLt.add(appInfo);
                        } else {
                            AppBrandLogger.d(TAG, "parse meta failed");
                        }
                    }

                    return audLt;
                } else {
                    AppBrandLogger.e(TAG, "batch-meta empty data array: " + dataJa);
                }
            } else {
                AppBrandLogger.e(TAG, "batch-meta error data: " + resJo);
            }
        } else {
            AppBrandLogger.e(TAG, "batch-meta empty data");
        }

        return null;
    }

    /**
     * sessionId works as a flag. When it is true and the app is not a local test, the entry goes
     * to the session manager instead of UpdateAppManager. The stored value is the raw server JSON,
     * still encrypted, next to its key and IV. A JSONException while building the entry only logs,
     * and whatever was built is still saved.
     */
    public static void saveMetaData(Context context, AppInfoEntity appInfoEntity, String value, boolean sessionId) {
        JSONObject saveAppInfo = new JSONObject();
        try {
            saveAppInfo.put("encryKey", appInfoEntity.encryKey)
                    .put("encryIV", appInfoEntity.encryIV)
                    .put("value", value);
        } catch (JSONException e) {
            AppBrandLogger.e(TAG, e);
        }
        if (appInfoEntity.isLocalTest() || !sessionId) {
            UpdateAppManager.saveUpdateAppInfo(context, appInfoEntity.appId, saveAppInfo, appInfoEntity.isLocalTest());
        } else {
            MiniAppSessionManager.getInstance().saveUpdateAppInfo(appInfoEntity.appId, saveAppInfo);
        }
    }

    /**
     * Returns true only when the JSON has error 0, a data object with an app id, and a version.
     * Fields are copied raw, so encrypted fields stay encrypted until requestAppInfoOnSuccess. On
     * false, requestResultInfo holds the reason, and appInfo may already be partly filled, because
     * fields are written as they are read.
     */
    public static boolean parseAppInfo(@NonNull AppInfoEntity appInfo, String value, @Nullable String appMetaUrl, int requestType, @NonNull RequestResultInfo requestResultInfo)  {
        // Empty input is reported as status 1012 to the preload or start error service. It returns
        // false without recording an error in requestResultInfo, which is why requestAppInfo
        // classifies empty data on its own.
        if (TextUtils.isEmpty(value)) {
            AppBrandLogger.d(TAG, "parseAppMeta json is null");
            JSONObject reasonJo = new JSONObject();
            try {
                reasonJo.put("errMsg", "parseAppMeta json is null, meta url = " + appMetaUrl + " requestType = " + requestType);
                Context context = MiniAppManager.getInst().getApplicationContext();
                reasonJo.put("isNetworkAvailable", NetUtil.isNetworkAvailable(context));
            } catch (JSONException ex) {
                AppBrandLogger.stacktrace(Log.ERROR, TAG, ex.getStackTrace());
            }
            AppBrandMonitor.statusRate(appInfo, getErrorMpServiceName(requestType), 1012, reasonJo);
            AppBrandLogger.e(TAG, "parseAppMeta json is null, reason ==  ", reasonJo.toString());
            return false;
        }

        try {
            JSONObject object = new JSONObject(value);
            JSONObject tt = object;
            // A missing error key reads as 0 and counts as success. Any other value, for example
            // 1, records CODE_ERROR and keeps the server value as code.
            int metaCode = tt.optInt("error");
            if (metaCode == 0) {
                //正常
            } else {
                //异常
                requestResultInfo.recordError(ErrorCode.META.CODE_ERROR);
                requestResultInfo.code = metaCode;
                return false;
            }
            JSONObject dataObject = tt.optJSONObject("data");
            String appId = dataObject.optString("appid");
            // The literal string "null", which optString returns for a JSON null, is treated as
            // missing here and for name, icon and version.
            if (!TextUtils.isEmpty(appId) && !TextUtils.equals(appId, "null")) {
                appInfo.appId = appId;
            } else {
                requestResultInfo.recordError(ErrorCode.META.INVALID_APP_ID);
                requestResultInfo.code = 1010;
                return false;
            }

            String name = dataObject.optString("name");
            if (!TextUtils.isEmpty(name) && !TextUtils.equals(name, "null")) {
                appInfo.appName = name;
            }
            String icon = dataObject.optString("icon");
            if (!TextUtils.isEmpty(icon) && !TextUtils.equals(icon, "null")) {

                appInfo.icon = icon;
            }
            String version = dataObject.optString("version");
            // Every field beyond name and icon is read only when a version is present. Without
            // one, the meta is rejected with INVALID_VERSION and code 1010.
            if (!TextUtils.isEmpty(version) && !TextUtils.equals(version, "null")) {
                appInfo.version = version;
                appInfo.state = dataObject.optInt("state");
                appInfo.versionState = dataObject.optInt("version_state");
                appInfo.ttId = dataObject.optString("ttid");
                appInfo.isOpenLocation = dataObject.optInt("open_location");
                appInfo.ttSafeCode = dataObject.optString("ttcode");
                appInfo.ttBlackCode = dataObject.optString("ttblackcode");
                //isLandscape
                int landscapeInt = dataObject.optInt("orientation", 0);
                appInfo.isLandScape = landscapeInt == 1;
                appInfo.setType(dataObject.optInt("type"));
                appInfo.domains = dataObject.optString("domains");
                appInfo.md5 = dataObject.optString("md5");
                appInfo.minJssdk = dataObject.optString("min_jssdk");
                appInfo.shareLevel = dataObject.optInt("share_level");
                appInfo.encryptextra = dataObject.optString("extra");
                appInfo.session = dataObject.optString("session");
                appInfo.gtoken = dataObject.optString("gtoken");
                appInfo.roomid = dataObject.optString("roomid");
                appInfo.loadingBg = dataObject.optString("loading_bg");
                appInfo.versionCode = dataObject.optLong("version_code");
                appInfo.switchBitmap = dataObject.optInt("switch_bitmap");

                // A non-object entry in the ad array makes getJSONObject throw, which fails the
                // whole parse with JSON_ERROR instead of skipping that entry.
                JSONArray ads = dataObject.optJSONArray("ad");
                if (ads != null) {
                    appInfo.adlist = new ArrayList<>();
                    for (int i = 0; i < ads.length(); i++) {
                        appInfo.adlist.add(AdModel.parseAd(ads.getJSONObject(i).toString()));
                    }
                }
                JSONArray appsUrls = dataObject.optJSONArray("path");
                if (appsUrls != null) {
                    appInfo.appUrls = new ArrayList<>();
                    for (int i = 0; i < appsUrls.length(); i++) {
                        appInfo.appUrls.add(appsUrls.getString(i));
                    }
                }

                appInfo.mExtJson = dataObject.optString("ext_json");
                appInfo.privacyPolicyUrl = dataObject.optString("privacy_policy");
                appInfo.pkgCompressType = dataObject.optString("ttpkg_compress_type");
                AppBrandLogger.d(TAG, "appMeta.dataObject ", dataObject.toString());
            } else {
                requestResultInfo.recordError(ErrorCode.META.INVALID_VERSION);
                requestResultInfo.code = 1010;
                return false;
            }

            return true;
        } catch (JSONException e) {
            // The stack trace becomes errorMsg, so the listener's failure text carries it.
            requestResultInfo.recordError(ErrorCode.META.JSON_ERROR.getCode(), Log.getStackTraceString(e));
            AppBrandLogger.e(TAG, e);
            return false;
        } catch (Exception e) {
            requestResultInfo.recordError(ErrorCode.META.UNKNOWN.getCode(), Log.getStackTraceString(e));
            AppBrandLogger.e(TAG, e);
            return false;
        }
    }

//------------------------------------ Parse schema Mata----------------------------------------//

    public static AppInfoEntity generateInitAppInfo(String schema) {
        // Fills the entity in layers: common schema fields first, then icon and name from "meta",
        // then session fields from "url" only when there is no version parameter, then "inspect".
        // When both url and inspect are present, inspect overwrites session, gtoken and roomid.
        AppInfoEntity appInfo = new AppInfoEntity();
        AppInfoManager.readAppInfoFromSchemaCommon(schema, appInfo);
        Uri uri = Uri.parse(schema);

        //获取 meta 信息
        String meta = uri.getQueryParameter("meta");
        if (!TextUtils.isEmpty(meta)) {
            // isReleaseVersionMiniApp is only logged by parseAppInfoFromSchemaMeta.
            AppInfoManager.parseAppInfoFromSchemaMeta(appInfo, meta, !appInfo.isLocalTest());
        }

        //schema 没有 version 时才解析 url 参数
        String version = uri.getQueryParameter("version");
        // Any version value skips this step, v2 included, so the url parameter is read only for
        // schemas without a version parameter.
        if (TextUtils.isEmpty(version)) {
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                AppInfoManager.parseAppInfoFromSchemaUrl(appInfo, url);
            }
        }

        String inspect = uri.getQueryParameter("inspect");
        if (!TextUtils.isEmpty(inspect)) {
            parseAppInfoFromSchemaInspect(appInfo, inspect);
        }

        return appInfo;
    }

    public static void readAppInfoFromSchemaCommon(String schema, AppInfoEntity out) {
        // v1 parsing is the fallback for every schema whose version parameter is not exactly "v2".
        if (!parseSchemaInV2(schema, out)) {
            parseSchemaInV1(schema, out);
        }
    }

    public static boolean parseSchemaInV2(String schema, AppInfoEntity mAppInfo) {
        // Apart from schema, nothing is written when version is missing or not "v2", and the
        // method returns false. Otherwise it always returns true.
        Uri uri = Uri.parse(schema);
        mAppInfo.schema = schema;//原样保存

        final String appVersion = uri.getQueryParameter("version");
        if (TextUtils.isEmpty(appVersion)) {
            return false;
        }
        if (!appVersion.equals("v2")) {
            return false;
        }
        mAppInfo.schemaVersion = appVersion;
        mAppInfo.appId = uri.getQueryParameter("app_id");
        mAppInfo.bdpLog = uri.getQueryParameter("bdp_log");//要求解析
        if (!TextUtils.isEmpty(uri.getQueryParameter("launch_from"))) {
            mAppInfo.launchFrom = uri.getQueryParameter("launch_from");
        }
        if (!TextUtils.isEmpty(uri.getQueryParameter("ttid"))) {
            mAppInfo.ttId = uri.getQueryParameter("ttid");
        }

        // Values inside bdp_log override the launch_from and ttid query parameters. location and
        // bizLocation are always replaced, with "" when bdp_log lacks them.
        if (!TextUtils.isEmpty(mAppInfo.bdpLog)) {
            try {
                JSONObject bdpLog = new JSONObject(mAppInfo.bdpLog);
                String launchFrom = bdpLog.optString("launch_from");
                String ttid = bdpLog.optString("ttid");
                if (!TextUtils.isEmpty(launchFrom)) {
                    mAppInfo.launchFrom = launchFrom;
                }
                if (!TextUtils.isEmpty(ttid)) {
                    mAppInfo.ttId = ttid;
                }
                mAppInfo.location = bdpLog.optString("location");
                mAppInfo.bizLocation = bdpLog.optString("biz_location");
            } catch (JSONException e) {
                AppBrandLogger.stacktrace(Log.ERROR, TAG, e.getStackTrace());
            }
        }

        // An explicit scene parameter wins even when it is empty: "scene=" gives "", which then
        // becomes "0". Without it, the host derives the scene from the final launchFrom, including
        // any override from bdp_log.
        if (uri.getQueryParameter("scene") == null) {
            if (TextUtils.isEmpty(mAppInfo.launchFrom)) {
                mAppInfo.scene = "";
            } else {
                mAppInfo.scene = HostDependManager.getInst().getScene(mAppInfo.launchFrom);
            }

        } else {
            mAppInfo.scene = uri.getQueryParameter("scene");
        }

        if (TextUtils.isEmpty(mAppInfo.scene)) {
            mAppInfo.scene = "0";
        }

        mAppInfo.shareTicket = uri.getQueryParameter("shareTicket");
        mAppInfo.startPage = uri.getQueryParameter("start_page");
        mAppInfo.query = uri.getQueryParameter("query");
        mAppInfo.oriStartPage = mAppInfo.startPage;
        mAppInfo.versionType = uri.getQueryParameter("version_type");
        mAppInfo.token = uri.getQueryParameter("token");
        mAppInfo.extra = uri.getQueryParameter("extra");
        mAppInfo.launchType = uri.getQueryParameter("bdp_launch_type");

        // v2 assigns type directly, while v1 goes through setType. Any other host leaves type as
        // it was.
        if (TextUtils.equals(uri.getHost(), "microapp")) {
            mAppInfo.type = 1;
        } else if (TextUtils.equals(uri.getHost(), "microgame")) {
            mAppInfo.type = 2;
        }
        //当launch_from是　in_mp 和 back_mp 时，取referer_info中的appId作为bizLocation
        if (TextUtils.equals(mAppInfo.launchFrom, "in_mp") || TextUtils.equals(mAppInfo.launchFrom, "back_mp")) {
            // A referer appId overrides a biz_location taken from bdp_log, because it is applied
            // afterwards.
            mAppInfo.refererInfo = uri.getQueryParameter("referer_info");
            if (!TextUtils.isEmpty(mAppInfo.refererInfo)) {
                try {
                    JSONObject refererInfo = new JSONObject(mAppInfo.refererInfo);
                    String refererInfoAppId = refererInfo.optString("appId");
                    if (!TextUtils.isEmpty(refererInfoAppId)) {
                        mAppInfo.bizLocation = refererInfoAppId;
                    }
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "error refererInfo", e);
                }
            }
        }
        return true;
    }

    public static boolean parseSchemaInV1(String schema, AppInfoEntity mAppInfo) {
        // Never fails. Unlike v2, it also reads sub_scene, name and icon. The scene is worked out
        // before bdp_log is read, so a launch_from inside bdp_log changes launchFrom but not the
        // derived scene.
        Uri uri = Uri.parse(schema);
        mAppInfo.schema = schema;//原样保存
        mAppInfo.appId = uri.getQueryParameter("app_id");
        if (!TextUtils.isEmpty(uri.getQueryParameter("launch_from"))) {
            mAppInfo.launchFrom = uri.getQueryParameter("launch_from");
        }
        if (uri.getQueryParameter("scene") == null) {
            if (TextUtils.isEmpty(mAppInfo.launchFrom)) {
                mAppInfo.scene = "";
            } else {
                mAppInfo.scene = HostDependManager.getInst().getScene(mAppInfo.launchFrom);
            }

        } else {
            mAppInfo.scene = uri.getQueryParameter("scene");
        }

        if (TextUtils.isEmpty(mAppInfo.scene)) {
            mAppInfo.scene = "0";
        }

        // A missing sub_scene becomes "", so subScene is never null after v1 parsing.
        if (uri.getQueryParameter("sub_scene") == null) {
            mAppInfo.subScene = "";
        } else {
            mAppInfo.subScene = uri.getQueryParameter("sub_scene");
        }
        mAppInfo.shareTicket = uri.getQueryParameter("shareTicket");
        mAppInfo.startPage = uri.getQueryParameter("start_page");
        mAppInfo.query = uri.getQueryParameter("query");
        mAppInfo.extra = uri.getQueryParameter("extra");
        if (!TextUtils.isEmpty(uri.getQueryParameter("name"))) {

            mAppInfo.appName = uri.getQueryParameter("name");
        }
        if (!TextUtils.isEmpty(uri.getQueryParameter("icon"))) {

            mAppInfo.icon = uri.getQueryParameter("icon");
        }
        if (TextUtils.equals(uri.getHost(), "microapp")) {
            mAppInfo.setType(1);
        } else if (TextUtils.equals(uri.getHost(), "microgame")) {
            mAppInfo.setType(2);
        }
        if (!TextUtils.isEmpty(uri.getQueryParameter("ttid"))) {

            mAppInfo.ttId = uri.getQueryParameter("ttid");
        }
        // versionType is copied even when absent. requestAppInfo later defaults a null or empty
        // value to "current".
        mAppInfo.versionType = uri.getQueryParameter("version_type");
        mAppInfo.token = uri.getQueryParameter("token");
        mAppInfo.oriStartPage = mAppInfo.startPage;
        mAppInfo.bdpLog = uri.getQueryParameter("bdp_log");
        mAppInfo.launchType = uri.getQueryParameter("bdp_launch_type");

        if (!TextUtils.isEmpty(mAppInfo.bdpLog)) {
            try {
                JSONObject bdpLog = new JSONObject(mAppInfo.bdpLog);
                String launchFrom = bdpLog.optString("launch_from");
                String ttid = bdpLog.optString("ttid");
                if (!TextUtils.isEmpty(launchFrom)) {
                    mAppInfo.launchFrom = launchFrom;
                }
                if (!TextUtils.isEmpty(ttid)) {
                    mAppInfo.ttId = ttid;
                }
                mAppInfo.location = bdpLog.optString("location");
                mAppInfo.bizLocation = bdpLog.optString("biz_location");
            } catch (JSONException e) {
                AppBrandLogger.stacktrace(Log.ERROR, TAG, e.getStackTrace());
            }
        }

        if (TextUtils.equals(mAppInfo.launchFrom, "in_mp") || TextUtils.equals(mAppInfo.launchFrom, "back_mp")) {
            mAppInfo.refererInfo = uri.getQueryParameter("referer_info");
            if (!TextUtils.isEmpty(mAppInfo.refererInfo)) {
                try {
                    JSONObject refererInfo = new JSONObject(mAppInfo.refererInfo);
                    String refererInfoAppId = refererInfo.optString("appId");
                    if (!TextUtils.isEmpty(refererInfoAppId)) {
                        mAppInfo.bizLocation = refererInfoAppId;
                    }
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "error refererInfo", e);
                }
            }
        }

        return true;
    }

    /**
     * icon and appName are replaced even when the keys are missing, which sets them to "". Invalid
     * JSON only logs and leaves the entity unchanged.
     */
    public static void parseAppInfoFromSchemaMeta(@NonNull AppInfoEntity out, @NonNull String meta, boolean isReleaseVersionMiniApp) {
        AppBrandLogger.d(TAG, "parseAppInfoFromSchemaMeta ", meta, " isReleaseVersionMiniApp:", isReleaseVersionMiniApp);
        if (TextUtils.isEmpty(meta)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(meta);
            out.icon = json.optString("icon");
            out.appName = json.optString("name");
        } catch (Exception ex) {
            AppBrandLogger.e(TAG, "parseAppInfoFromSchemaMeta", ex);
        }
    }

    /**
     * Expects a JSON object with session, gtoken and roomid; missing keys set the field to "".
     * Invalid JSON only logs.
     */
    public static void parseAppInfoFromSchemaInspect(@NonNull AppInfoEntity out, @NonNull String inspect) {
        if (TextUtils.isEmpty(inspect)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(inspect);
            out.session = json.optString("session");
            out.gtoken = json.optString("gtoken");
            out.roomid = json.optString("roomid");
        } catch (Exception ex) {
            AppBrandLogger.e(TAG, "parseAppInfoFromSchemaInspect", ex);
        }
    }

    /**
     * The url parameter is read as a JSON object, not as a URL, in the same layout as inspect.
     */
    public static void parseAppInfoFromSchemaUrl(@NonNull AppInfoEntity out, @NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(url);
            out.session = json.optString("session");
            out.gtoken = json.optString("gtoken");
            out.roomid = json.optString("roomid");
        } catch (Exception ex) {
            AppBrandLogger.e(TAG, "parseAppInfoFromSchemaInspect", ex);
        }
    }

    /**
     * 用请求结果更新 AppInfo
     */
    public static AppInfoEntity updateAppInfoAfterRequest(@NonNull AppInfoEntity appInfo, @NonNull AppInfoEntity requestResult) {
        ArrayList<AdModel> adlist = requestResult.adlist;
        if (adlist == null || adlist.size() == 0) {
            adlist = appInfo.adlist;
        }
        if ("local_dev".equals(requestResult.versionType)) {
            String url = requestResult.getDefaultUrl();
            if (!TextUtils.isEmpty(url)) {
                String path = "";
                try {
                    URL appUrl = new URL(url);
                    path = appUrl.getPath();
                } catch (MalformedURLException e) {
                    //ignore exception
                }
                // A malformed URL leaves path as "", which does not end in ".zip", so the result's
                // appUrls are still taken.
                if (!path.endsWith(".zip")) {
                    appInfo.appUrls = TextUtils.isEmpty(requestResult.getDefaultUrl()) ? appInfo.appUrls : requestResult.appUrls;
                }
            }
        }
        appInfo.type = requestResult.type == 0 ? appInfo.type : requestResult.type;
        appInfo.version = TextUtils.isEmpty(requestResult.version) ? appInfo.version : requestResult.version;
        appInfo.appId = TextUtils.isEmpty(requestResult.appId) ? appInfo.appId : requestResult.appId;
        appInfo.versionCode = requestResult.versionCode == 0 ? appInfo.versionCode : requestResult.versionCode;
        appInfo.versionType = requestResult.versionType;
        appInfo.refererInfo = requestResult.refererInfo;
        appInfo.launchFrom = requestResult.launchFrom;
        appInfo.scene = requestResult.scene;
        appInfo.subScene = requestResult.subScene;
        appInfo.shareTicket = requestResult.shareTicket;
        appInfo.startPage = requestResult.startPage;
        appInfo.oriStartPage = requestResult.oriStartPage;
        appInfo.session = requestResult.session;
        appInfo.gtoken = requestResult.gtoken;
        appInfo.roomid = requestResult.roomid;
        appInfo.adlist = adlist;
        appInfo.extra = requestResult.extra;
        appInfo.query = requestResult.query;
        appInfo.bdpLog = requestResult.bdpLog;
        appInfo.location = requestResult.location;
        appInfo.bizLocation = requestResult.bizLocation;
        appInfo.launchType = requestResult.launchType;
        return appInfo;
    }

    /**
     * 是否在HostStack里
     */
    @AnyProcess
    public static boolean isInHostStack(Uri uri) {
        String launchMode = uri.getQueryParameter("launch_mode");
        if (TextUtils.isEmpty(launchMode)) {
            return false;
        }
        return launchMode.equalsIgnoreCase("hostStack");
    }

    /**
     * Only preload maps to mp_preload_error. Normal, async and the -1 used by requestMeta all map
     * to mp_start_error.
     */
    private static String getErrorMpServiceName(int requestType) {
        return requestType == AppInfoManager.REQUEST_TYPE_PRELOAD ? "mp_preload_error" : "mp_start_error";
    }
}
