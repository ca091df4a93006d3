/*
 * Routes the SDK's requests for host features to whichever implementations the host has supplied,
 * behind one process-wide instance reached through getInst. Essential services such as init
 * params, image loading and login go to the object returned by getHostEssentialDepend, which is
 * looked up again on every call. Optional groups (routing, media, network, UI, permission, file
 * directories, map, session, package) go through the getters of a single register field. The
 * network methods wrap each host call so that a thrown exception or a null result becomes a
 * non-null response, with a toast in debug builds. Their overloads that take app info time the
 * call and report it through EventHelper. The low-priority and map methods check for a missing
 * implementation and fall back to the superclass default or to null.
 */
package com.tt.xs.miniapphost.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ey.eduminigame.init.dependency.EssentialDependHolder;
import com.tt.miniapp.plugin.panga.annotation.Inject;
import com.tt.xs.essential.HostEssentialDepend;
import com.tt.xs.essential.LoaderOptions;
import com.tt.xs.lifecycle.MiniAppLifeCycle;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.R;
import com.tt.xs.miniapp.maplocate.ILocator;
import com.tt.xs.miniapp.permission.BrandPermissionUtils;
import com.tt.xs.miniapp.settings.data.ABTestDAO;
import com.tt.xs.miniapp.settings.net.RequestService;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.EventHelper;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.ChooseImageResultEntity;
import com.tt.xs.miniapphost.entity.ChooseLocationResultEntity;
import com.tt.xs.miniapphost.entity.ChooseVideoResultEntity;
import com.tt.xs.miniapphost.entity.DisableStateEntity;
import com.tt.xs.miniapphost.entity.InitParamsEntity;
import com.tt.xs.miniapphost.permission.IPermissionsRequestCallback;
import com.tt.xs.miniapphost.permission.IPermissionsResultAction;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.process.annotation.HostProcess;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;
import com.tt.xs.miniapphost.process.handler.IAsyncHostDataHandler;
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler;
import com.tt.xs.miniapphost.util.DebugUtil;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.miniapphost.util.UIUtils;
import com.tt.xs.option.HostOptionDepend;
import com.tt.xs.option.HostOptionDependRegister;
import com.tt.xs.option.HostOptionLowPriorityDepend;
import com.tt.xs.option.ext.HostOptionApiDepend;
import com.tt.xs.option.map.IMap;
import com.tt.xs.option.net.HostOptionNetDepend;
import com.tt.xs.option.net.TmaFileRequest;
import com.tt.xs.option.net.TmaFileResponse;
import com.tt.xs.option.net.TmaRequest;
import com.tt.xs.option.net.TmaResponse;
import com.tt.xs.option.permission.PermissionCustomDialogMsgEntity;
import com.tt.xs.option.pkg.InstallInsidePkgCallback;
import com.tt.xs.option.ui.HostOptionUiDepend;
import com.tt.xs.option.user.HostCheckSessionDepend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends HostOptionLowPriorityDepend so that the low-priority methods below can call super for
 * default behaviour when the register holds no low-priority implementation. It also implements
 * both dependency interfaces, so one object can be passed wherever either is expected.
 */
@com.tt.miniapp.plugin.panga.annotation.Runtime
public class HostDependManager extends HostOptionLowPriorityDepend implements HostEssentialDepend, HostOptionDepend {

    /**
     * Created once with the instance and never reassigned, so every delegating method reads
     * through the same register. The register's getters are called on each use, so whatever they
     * return at call time decides which implementation runs. Apart from the low-priority and map
     * getters, their results are used without a null check, so those groups must be present before
     * their methods are called.
     */
    @NonNull
    private HostOptionDependRegister hostOptionDependRegister = new HostOptionDependRegister();

    /**
     * The instance lives in the nested Holder class, which the JVM initialises on first access.
     * Construction therefore happens on the first call and is serialised by class-initialisation
     * locking, with no explicit synchronisation.
     */
    public static HostDependManager getInst() {
        return Holder.sInstance;
    }


    @AnyProcess
    @Override
    public InitParamsEntity createInitParams() {
        // Fetches the essential dependency again and returns its result unchanged; nothing is
        // cached here.
        return getHostEssentialDepend().createInitParams();
    }


    @AnyProcess
    public void loadImage(@NonNull Context context, ImageView imageView, Uri uri) {
        // Wraps the URI in a LoaderOptions aimed at the given view, then calls the essential
        // dependency directly rather than going through the other loadImage overload, so both
        // overloads reach the same host loader.
        LoaderOptions options = new LoaderOptions(uri).into(imageView);
        getHostEssentialDepend().loadImage(context, options);
    }

    @AnyProcess
    @Override
    public void loadImage(@NonNull Context context, LoaderOptions options) {
        // Forwards options already built by the caller, for example ones carrying extra settings
        // beyond the URI and target view.
        getHostEssentialDepend().loadImage(context, options);
    }

    @AnyProcess
    @Override
    public boolean startImagePreviewActivity(@NonNull Activity activity,
                                             @Nullable String currentUrl, @Nullable List<String> urlList, int requestCode) {
        // The boolean result comes from the host and is returned as is; the nullable URL and list
        // are passed on without checks.
        return getHostEssentialDepend().startImagePreviewActivity(activity, currentUrl, urlList, requestCode);
    }

    @Override
    public boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> args) {
        // The args map goes to the host as given; this class neither reads nor copies it.
        return getHostEssentialDepend().openLoginActivity(activity, args);
    }

    @Override
    public boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity-result triple straight to the essential dependency, which decides
        // whether the result belongs to a login flow and reports that in the boolean.
        return getHostEssentialDepend().handleActivityLoginResult(requestCode, resultCode, data);
    }

    /**************************** 扩展HostOptionApiDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Override
    public HostOptionApiDepend.ExtApiHandlerCreator createExtHandler() {
        // Reads the API group from the register on each call and returns the creator it supplies.
        return hostOptionDependRegister.getApiDepend().createExtHandler();
    }

    @AnyProcess
    @Override
    public List<NativeModule> createNativeModules(MiniAppManager miniAppManager) {
        // The manager argument is passed through so the host can build its modules against it; the
        // returned list comes straight from the host.
        return hostOptionDependRegister.getModuleExtDepend().createNativeModules(miniAppManager);
    }

    /**************************** 扩展HostOptionApiDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionDataHandlerDepend 接口实现 开始 ***************************************/

    @HostProcess
    @Override
    public List<ISyncHostDataHandler> createSyncHostDataHandlerList() {
        // Marked for the host process only, unlike the async variant below, which has no process
        // annotation.
        return hostOptionDependRegister.getDataHandlerDepend().createSyncHostDataHandlerList();
    }

    @Override
    public List<IAsyncHostDataHandler> createAsyncHostDataHandlerList() {
        // Returns the host's list unchanged; whether it may be empty or null is up to the
        // register's data-handler group.
        return hostOptionDependRegister.getDataHandlerDepend().createAsyncHostDataHandlerList();
    }

    /**************************** 扩展HostOptionDataHandlerDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionRouterDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Override
    public void jumpToWebView(@NonNull Context context, String url, String title, boolean needHorizontalAnimation) {
        // Every routing method in this block reads the router group from the register and returns
        // its answer unchanged, with no fallback if that group is absent.
        hostOptionDependRegister.getRouterDepend().jumpToWebView(context, url, title, needHorizontalAnimation);
    }

    @AnyProcess
    @Override
    public boolean openProfile(@NonNull Activity activity, @Nullable String openId) {
        return hostOptionDependRegister.getRouterDepend().openProfile(activity, openId);
    }

    @AnyProcess
    @Override
    public boolean openSchema(@NonNull Context context, @NonNull String schema) {
        return hostOptionDependRegister.getRouterDepend().openSchema(context, schema);
    }

    @AnyProcess
    @Override
    public boolean startMiniAppActivity(@NonNull Context context, @NonNull Intent intent) {
        return hostOptionDependRegister.getRouterDepend().startMiniAppActivity(context, intent);
    }

    @AnyProcess
    @Override
    public void overridePendingTransition(@NonNull Activity activity, int enterAnim, int exitAnim, int needHorizontalAnimation) {
        // The animation flag is an int here, while the other routing methods take a boolean; it is
        // forwarded unchanged.
        hostOptionDependRegister.getRouterDepend().overridePendingTransition(activity, enterAnim, exitAnim, needHorizontalAnimation);
    }

    @AnyProcess
    @Override
    public boolean startMiniAppService(@NonNull Context context, @NonNull Intent intent) {
        return hostOptionDependRegister.getRouterDepend().startMiniAppService(context, intent);
    }

    @AnyProcess
    @Override
    public boolean openWebBrowser(@NonNull Context context, String url, boolean needHorizontalAnimation) {
        return hostOptionDependRegister.getRouterDepend().openWebBrowser(context, url, needHorizontalAnimation);
    }

    @AnyProcess
    @Override
    public boolean interceptOpenWebUrl(@Nullable Context context, String url) {
        // The context is nullable only here, and is passed to the router as is.
        return hostOptionDependRegister.getRouterDepend().interceptOpenWebUrl(context, url);
    }

    @AnyProcess
    @Override
    public boolean handleAppbrandDisablePage(@NonNull Context context, String url) {
        return hostOptionDependRegister.getRouterDepend().handleAppbrandDisablePage(context, url);
    }

    @Override
    public boolean openDocument(@NonNull Activity activity, @NonNull String filePath, @Nullable String type) {
        // The type may be null and is forwarded untouched, leaving the router to decide how to
        // open the file.
        return hostOptionDependRegister.getRouterDepend().openDocument(activity, filePath, type);
    }

    /**************************** 扩展HostOptionRouterDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionLoggerDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Nullable
    @Override
    public AppBrandLogger.ILogger createLogger() {
        // The result may be null per the annotation; callers must cope with a null logger.
        return hostOptionDependRegister.getLoggerDepend().createLogger();
    }

    @Override
    public ABTestDAO.IUploadVids uploadVid() {
        // Delegates to the logger group of the register, the same group that createLogger uses.
        return hostOptionDependRegister.getLoggerDepend().uploadVid();
    }

    /**************************** 扩展HostOptionLoggerDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionMediaDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Override
    public void chooseImage(@NonNull Activity activity, int requestCode, boolean allowCamera,
                            boolean allowAlbum, @Nullable String extra) {
        // The request code is passed to the host so the later result can be routed back through
        // handleActivityImageResult with the same code.
        hostOptionDependRegister.getMediaDepend().chooseImage(activity, requestCode, allowCamera, allowAlbum, extra);
    }

    @AnyProcess
    @NonNull
    @Override
    public ChooseImageResultEntity handleActivityImageResult(int requestCode, int resultCode, Intent data) {
        // Declared non-null; the media group is expected to return an entity even when the result
        // does not match or was cancelled.
        return hostOptionDependRegister.getMediaDepend().handleActivityImageResult(requestCode, resultCode, data);
    }

    @AnyProcess
    @Override
    public void chooseVideo(@NonNull Activity activity, int requestCode, boolean allowCamera,
                            boolean allowAlbum, @Nullable String extra) {
        // Mirrors chooseImage for video, using the same camera and album flags.
        hostOptionDependRegister.getMediaDepend().chooseVideo(activity, requestCode, allowCamera, allowAlbum, extra);
    }

    @AnyProcess
    @NonNull
    @Override
    public ChooseVideoResultEntity handleActivityVideoResult(int requestCode, int resultCode, Intent data) {
        // Declared non-null like the image variant, with the entity built by the media group.
        return hostOptionDependRegister.getMediaDepend().handleActivityVideoResult(requestCode, resultCode, data);
    }

    /**************************** 扩展HostOptionMediaDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionNetDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Override
    public TmaResponse doGet(TmaRequest request) {
        // Starts as null so that both a thrown exception and a null return from the host end in
        // the fallback below, and the method never returns null.
        TmaResponse tmaResponse = null;
        try {
            // Any Exception thrown by the host network group is caught below; an Error thrown here
            // is not, because only Exception is caught.
            tmaResponse = hostOptionDependRegister.getNetDepend().doGet(request);
        } catch (Exception e) {
            tmaResponse = new TmaResponse();
            // The message joins the class text and the exception message. For example, a
            // java.net.SocketTimeoutException with message "timeout" gives "class
            // java.net.SocketTimeoutException:timeout", because Class.toString adds the "class "
            // prefix.
            tmaResponse.setMessage(e.getClass() + ":" + e.getMessage());
            // The original throwable is kept on the response so callers can inspect the cause
            // without parsing the message.
            tmaResponse.setThrowable(e);


            // The toast appears only in debug builds and goes through this class's own showToast,
            // so it is shown by the host UI group, using the application context from
            // MiniAppManager.
            if (DebugUtil.debug()) {
                String errorTip = UIUtils.getString(R.string.xs_microapp_m_network_request_failed) + e.getMessage();
                showToast(MiniAppManager.getInst().getApplicationContext(), null,
                        errorTip, 0L, null);
            }
        }

        // Covers a host that returned null without throwing; this response carries only the
        // message and no throwable.
        if (null == tmaResponse) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage("unknown net error");
        }

        return tmaResponse;
    }

    // doGet带统计打点的方法
    @AnyProcess
    public TmaResponse doGet(TmaRequest request, AppInfoEntity appInfo) {
        // Times the whole wrapped call, including the exception and null fallbacks; for example, a
        // start of 1000 ms and an end of 1250 ms report a duration of 250.
        long requestStartMillis = TimeMeter.currentMillis();
        TmaResponse tmaResponse = doGet(request);
        long requestDuration = TimeMeter.currentMillis() - requestStartMillis;

        // Reports the response even when it was made up by the fallback, so failures are counted
        // along with successes.
        EventHelper.mpSdkRequestResult(appInfo, request, tmaResponse, requestDuration);

        return tmaResponse;
    }

    @NonNull
    @Override
    public TmaResponse doPostBody(TmaRequest request) {
        long requestStartMillis = TimeMeter.currentMillis();

        TmaResponse tmaResponse = null;
        try {
            tmaResponse = hostOptionDependRegister.getNetDepend().doPostBody(request);

        } catch (Exception e) {
            tmaResponse = new TmaResponse();
            // Same message format as in doGet, with the exception class followed by its message.
            tmaResponse.setMessage(e.getClass() + ":" + e.getMessage());
            tmaResponse.setThrowable(e);

            if (DebugUtil.debug()) {
                String errorTip = UIUtils.getString(R.string.xs_microapp_m_network_request_failed) + e.getMessage();
                showToast(MiniAppManager.getInst().getApplicationContext(), null,
                        errorTip, 0L, null);
            }
        }

        // Null from the host becomes a response with a fixed message, so the non-null annotation
        // is kept.
        if (null == tmaResponse) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage("unknown net error");
        }

        return tmaResponse;
    }

    // doPostBody带统计打点的方法
    @NonNull
    public TmaResponse doPostBody(TmaRequest request, AppInfoEntity appInfo) {
        long requestStartMillis = TimeMeter.currentMillis();
        // Calls the single-argument form, so the measured duration includes its error handling and
        // any debug toast.
        TmaResponse tmaResponse = doPostBody(request);
        long requestDuration = TimeMeter.currentMillis() - requestStartMillis;

        EventHelper.mpSdkRequestResult(appInfo, request, tmaResponse, requestDuration);

        return tmaResponse;
    }

    @Override
    public TmaResponse doRequest(TmaRequest request) {
        TmaResponse tmaResponse = null;
        try {
            tmaResponse = hostOptionDependRegister.getNetDepend().doRequest(request);
        } catch (Throwable e) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage(e.getClass() + ":" + e.getMessage());
            tmaResponse.setThrowable(e);

            if (DebugUtil.debug()) {
                String errorTip = UIUtils.getString(R.string.xs_microapp_m_network_request_failed) + e.getMessage();
                showToast(MiniAppManager.getInst().getApplicationContext(), null,
                        errorTip, 0L, null);
            }
        }

        if (null == tmaResponse) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage("unknown net error");
        }

        return tmaResponse;
    }

    /**
     * The host's exceptions are caught inside, so under normal flow callers get a response object;
     * the throws clause still forces callers, including the timed overload, to handle Exception.
     */
    @Override
    public TmaResponse postMultiPart(TmaRequest request) throws Exception {
        TmaResponse tmaResponse = null;
        try {
            tmaResponse = hostOptionDependRegister.getNetDepend().postMultiPart(request);
        } catch (Exception e) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage(e.getClass() + ":" + e.getMessage());
            tmaResponse.setThrowable(e);

            if (DebugUtil.debug()) {
                // Reads the failure text through the application context's resources instead of
                // UIUtils, using the same string resource.
                String errorTip = MiniAppManager.getInst().getApplicationContext().getResources().getString(R.string.xs_microapp_m_network_request_failed) + e.getMessage();
                showToast(MiniAppManager.getInst().getApplicationContext(), null,
                        errorTip, 0L, null);
            }
        }

        if (null == tmaResponse) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage("unknown net error");
        }

        return tmaResponse;
    }

    // postMultiPart带统计打点的方法
    public TmaResponse postMultiPart(TmaRequest request, AppInfoEntity appInfo) throws Exception {
        long requestStartMillis = TimeMeter.currentMillis();
        // The duration covers the wrapped multipart call, including its fallback handling.
        TmaResponse tmaResponse = postMultiPart(request);
        long requestDuration = TimeMeter.currentMillis() - requestStartMillis;

        EventHelper.mpSdkRequestResult(appInfo, request, tmaResponse, requestDuration);

        return tmaResponse;
    }

    @Override
    public TmaResponse doPostUrlEncoded(TmaRequest request) throws Exception {
        TmaResponse tmaResponse = null;
        try {
            tmaResponse = hostOptionDependRegister.getNetDepend().doPostUrlEncoded(request);
        } catch (Exception e) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage(e.getClass() + ":" + e.getMessage());
            tmaResponse.setThrowable(e);

            if (DebugUtil.debug()) {
                // Uses a fixed Chinese prefix here instead of the string resource used by the
                // other request methods.
                String errorTip = "网络请求失败 " + e.getMessage();
                showToast(MiniAppManager.getInst().getApplicationContext(), null,
                        errorTip, 0L, null);
            }
        }

        if (null == tmaResponse) {
            tmaResponse = new TmaResponse();
            tmaResponse.setMessage("unknown net error");
        }

        return tmaResponse;
    }

    // doPostUrlEncoded带统计打点的方法
    public TmaResponse doPostUrlEncoded(TmaRequest request, AppInfoEntity appInfo) throws Exception {
        long requestStartMillis = TimeMeter.currentMillis();
        // Timed the same way as the other overloads, and passes the throws clause of the
        // single-argument form on to its callers.
        TmaResponse tmaResponse = doPostUrlEncoded(request);
        long requestDuration = TimeMeter.currentMillis() - requestStartMillis;

        EventHelper.mpSdkRequestResult(appInfo, request, tmaResponse, requestDuration);

        return tmaResponse;
    }

    // 文件下载
    @AnyProcess
    @Override
    public TmaFileResponse downloadFile(MiniAppContext miniAppContext, TmaFileRequest request, HostOptionNetDepend.IDownloadListener downloadListener) {
        long requestStartMillis = TimeMeter.currentMillis();

        TmaFileResponse result = null;
        try {
            // The listener goes to the host unchanged, so progress callbacks come from the host
            // implementation, not from this wrapper.
            result = hostOptionDependRegister.getNetDepend().downloadFile(miniAppContext, request,
                    downloadListener);
        } catch (Exception e) {
            result = new TmaFileResponse();
            result.setMessage(e.getClass() + ":" + e.getMessage());
            result.setThrowable(e);

            if (DebugUtil.debug()) {
                String errorTip = MiniAppManager.getInst().getApplicationContext().getResources().getString(R.string.xs_microapp_m_network_request_failed) + e.getMessage();
                showToast(MiniAppManager.getInst().getApplicationContext(), null,
                        errorTip, 0L, null);
            }
        }

        // A null result from the host becomes a file response with the generic message and no
        // throwable.
        if (null == result) {
            result = new TmaFileResponse();
            result.setMessage("unknown net error");
        }

        // The duration is taken after the fallback, so it includes the time spent building an
        // error response and any debug toast.
        long requestDuration = TimeMeter.currentMillis() - requestStartMillis;
        // Calls getAppInfo on the context here, so a null miniAppContext would fail at this point
        // even if the host call had accepted it.
        EventHelper.mpSdkRequestResult(miniAppContext.getAppInfo(), request, result, requestDuration);

        return result;

    }

    @NonNull
    @Override
    public TmaRequest convertMetaRequest(TmaRequest request) {
        // Declared non-null; the network group returns the converted request and no fallback is
        // applied.
        return hostOptionDependRegister.getNetDepend().convertMetaRequest(request);
    }

    @Override
    public RequestService createSettingsResponseService() {
        // Returned without the try/catch wrapping used by the request methods, so exceptions from
        // the host propagate to the caller.
        return hostOptionDependRegister.getNetDepend().createSettingsResponseService();
    }

    /**************************** 扩展HostOptionNetDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionNormalDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Override
    public boolean openLocation(@NonNull Activity activity, @Nullable String address, @Nullable String name,
                                double latitude, double longitude, int scale, @Nullable String unit) {
        // Coordinates, scale and unit go to the host unchanged, with no range check here.
        return hostOptionDependRegister.getNormalDepend().openLocation(activity, address, name, latitude, longitude, scale, unit);
    }

    @Override
    public boolean chooseLocationActivity(@NonNull Activity activity, int requestCode) {
        // Starts the host's location picker; the outcome is read later through
        // handleChooseLocationResult.
        return hostOptionDependRegister.getNormalDepend().chooseLocationActivity(activity, requestCode);
    }

    @Override
    public ChooseLocationResultEntity handleChooseLocationResult(int requestCode, int resultCode, Intent data) {
        // May return whatever the host returns, null included, because no annotation or fallback
        // constrains it.
        return hostOptionDependRegister.getNormalDepend().handleChooseLocationResult(requestCode, resultCode, data);
    }

    /**************************** 扩展HostOptionNormalDepend 接口实现 结束 ***************************************/

    /**************************** 扩展HostOptionUIDepend 接口实现 开始 ***************************************/

    @AnyProcess
    @Override
    public void showToast(@NonNull Context context, @Nullable String message, @Nullable String typeParam, long duration, @Nullable String icon) {
        // Also the path used by the network methods to show their debug-only failure toasts.
        hostOptionDependRegister.getUiDepend().showToast(context, message, typeParam, duration, icon);
    }

    @AnyProcess
    @Override
    public void hideToast() {
        // Hides whatever toast the host UI group is showing; this class keeps no toast state.
        hostOptionDependRegister.getUiDepend().hideToast();
    }

    @AnyProcess
    @Override
    public void showActionSheet(@NonNull Activity activity, @Nullable String title, @Nullable String[] itemList,
                                @NonNull NativeModule.NativeModuleCallback<Integer> callback) {
        // The callback goes straight to the host, which reports the chosen index through it.
        hostOptionDependRegister.getUiDepend().showActionSheet(activity, title, itemList, callback);
    }

    @AnyProcess
    @Override
    public void showModal(@NonNull Activity activity, @Nullable String title, @Nullable String content,
                          @Nullable String confirmStr, boolean hasCancel, @Nullable String cancelStr,
                          @Nullable String confirmColor, @Nullable String cancelColor, @Nullable String url,
                          @NonNull NativeModule.NativeModuleCallback<Integer> callback) {
        // All ten arguments are forwarded in the same order; their null handling is up to the host
        // UI group.
        hostOptionDependRegister.getUiDepend().showModal(activity, title, content, confirmStr, hasCancel, cancelStr,
                confirmColor, cancelColor, url, callback);
    }

    @AnyProcess
    @Override
    public void showPickerView(@NonNull Activity activity, @Nullable String title, int width, @NonNull List<String> itemList,
                               @NonNull HostOptionUiDepend.ExtendNormalPickerCallBack<String> callBack) {
        // The width and item list are forwarded unchanged to the host picker.
        hostOptionDependRegister.getUiDepend().showPickerView(activity, title, width, itemList, callBack);
    }

    @AnyProcess
    @Override
    public void showTimePickerView(@NonNull Activity activity, @Nullable String title, int columns, int fromHour,
                                   int fromMinute, int toHour, int toMinute, int curHour, @NonNull HostOptionUiDepend.ExtendTimePickerCallBack<String> callBack) {
        // Hour and minute bounds are passed as given, with no check that the from time is before
        // the to time.
        hostOptionDependRegister.getUiDepend().showTimePickerView(activity, title, columns, fromHour, fromMinute, toHour,
                toMinute, curHour, callBack);
    }

    @AnyProcess
    @Override
    public void showDatePickerView(@NonNull Activity activity, @Nullable String title, String dataStr, int columns,
                                   int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay,
                                   int curColumn, @NonNull HostOptionUiDepend.ExtendDatePickerCallBack<String> callBack) {
        // Date bounds and the current column are forwarded without validation.
        hostOptionDependRegister.getUiDepend().showDatePickerView(activity, title, dataStr, columns, fromYear, fromMonth,
                fromDay, toYear, toMonth, toDay, curColumn, callBack);
    }

    @AnyProcess
    @Override
    public void showMultiPickerView(@NonNull Activity activity, @Nullable String title, @Nullable List<List<String>> itemList,
                                    @Nullable int[] columns, @NonNull HostOptionUiDepend.ExtendMultiPickerCallBack callBack) {
        // Both the item lists and the columns array are nullable and are passed as is.
        hostOptionDependRegister.getUiDepend().showMultiPickerView(activity, title, itemList, columns, callBack);
    }

    @AnyProcess
    @Override
    public Dialog getLoadingDialog(@NonNull Activity activity, String tips) {
        // Returns the host's dialog, presumably without showing it; the caller manages its
        // lifetime.
        return hostOptionDependRegister.getUiDepend().getLoadingDialog(activity, tips);
    }

    @AnyProcess
    @Override
    public Dialog showPermissionDialog(@NonNull Activity activity, MiniAppContext miniAppContext, int requestCode,
                                       @NonNull String permissiontype, @NonNull IPermissionsResultAction resultAction) {
        // The result action goes to the host, which calls it with the user's decision.
        return hostOptionDependRegister.getUiDepend().showPermissionDialog(activity, miniAppContext, requestCode,
                permissiontype, resultAction);
    }

    @Nullable
    @Override
    public Dialog showPermissionsDialog(@NonNull Activity activity, MiniAppContext miniAppContext,
                                        @NonNull Set<Integer> unauthorizedSet,
                                        @NonNull LinkedHashMap<Integer, String> unauthorizedMap,
                                        @NonNull IPermissionsRequestCallback iPermissionsRequestDelegate, HashMap<String, String> categoryList) {
        // May return null per the annotation; the set, map and category list are passed without
        // copying.
        return hostOptionDependRegister.getUiDepend().showPermissionsDialog(activity, miniAppContext, unauthorizedSet, unauthorizedMap, iPermissionsRequestDelegate, categoryList);
    }

    @Override
    public void initNativeUIParams() {
        // Called with no arguments, so any setup state lives in the host UI group.
        hostOptionDependRegister.getUiDepend().initNativeUIParams();
    }

    @Override
    public void showUnSupportView(Activity activity, String errMsg, HostOptionUiDepend.UnSupportCallback callback) {
        // The error message and callback are forwarded for the host to display and answer.
        hostOptionDependRegister.getUiDepend().showUnSupportView(activity, errMsg, callback);
    }

    @Override
    public void initFeignHostConfig(Context context) {
        // Passes the context to the host UI group's configuration setup.
        hostOptionDependRegister.getUiDepend().initFeignHostConfig(context);
    }

    /**************************** 扩展HostOptionUIDepend 接口实现 结束 ***************************************/


    @MiniAppProcess
    @Override
    public PermissionCustomDialogMsgEntity getPermissionCustomDialogMsgEntity() {
        // Marked for the mini-app process; like the other permission methods below, it reads the
        // permission group from the register without a null check.
        return hostOptionDependRegister.getPermissionDepend().getPermissionCustomDialogMsgEntity();
    }

    @MiniAppProcess
    @Override
    public void savePermissionGrant(AppInfoEntity appInfo, int requestCode, boolean granted) {
        // Stores the grant decision for the given app and request code through the host.
        hostOptionDependRegister.getPermissionDepend().savePermissionGrant(appInfo, requestCode, granted);
    }

    @MiniAppProcess
    @Override
    public void onDeniedWhenHasRequested(Activity activity, String scope) {
        // Forwards the activity and scope string unchanged.
        hostOptionDependRegister.getPermissionDepend().onDeniedWhenHasRequested(activity, scope);
    }

    @Nullable
    @Override
    public Set<BrandPermissionUtils.BrandPermission> filterNeedRequestPermission(
            String settingsType, Set<BrandPermissionUtils.BrandPermission> needRequestPermission) {
        // May return null; the input set is handed to the host, which returns the filtered set.
        return hostOptionDependRegister.getPermissionDepend().filterNeedRequestPermission(settingsType, needRequestPermission);
    }

    @Override
    public void setPermissionTime(int permissionReqCode) {
        // Passes only the request code; the time itself is handled by the host.
        hostOptionDependRegister.getPermissionDepend().setPermissionTime(permissionReqCode);
    }

    @Override
    public void handleCustomizePermissionResult(JSONObject data, int permissionReqCode, boolean result) throws JSONException {
        // A JSONException raised by the host propagates to the caller through the throws clause.
        hostOptionDependRegister.getPermissionDepend().handleCustomizePermissionResult(data, permissionReqCode, result);
    }

    @Override
    public void metaExtraNotify(@NonNull String gdExtMap, @NonNull String type) {
        // Both strings are non-null by contract and are forwarded unchanged.
        hostOptionDependRegister.getPermissionDepend().metaExtraNotify(gdExtMap, type);
    }

    @Override
    public void syncPermissionToService() {
        // Takes no arguments; what is sent and when is decided by the host permission group.
        hostOptionDependRegister.getPermissionDepend().syncPermissionToService();
    }

    @MiniAppProcess
    @Override
    public BrandPermissionUtils.BrandPermission scopeToBrandPermission(String scope) {
        // Maps a scope string to a permission through the host, which may have its own mapping.
        return hostOptionDependRegister.getPermissionDepend().scopeToBrandPermission(scope);
    }

    @MiniAppProcess
    @Override
    public BrandPermissionUtils.BrandPermission permissionTypeToPermission(int permissionType){
        // Same as scopeToBrandPermission but keyed by an int permission type.
        return hostOptionDependRegister.getPermissionDepend().permissionTypeToPermission(permissionType);
    }
    
    @Override
    public void getLocalScope(JSONObject scope) throws JSONException{
        // Lets the host write into the given JSON object, so the caller's object is changed in
        // place.
        hostOptionDependRegister.getPermissionDepend().getLocalScope(scope);
    }

    @Override
    public List<BrandPermissionUtils.BrandPermission> getUserDefinableHostPermissionList() {
        // Returns the host's list unchanged.
        return hostOptionDependRegister.getPermissionDepend().getUserDefinableHostPermissionList();
    }

    @MiniAppProcess
    @Override
    public String getScene(String scene) {
        // Delegates to the scene group of the register, passing the incoming scene string.
        return hostOptionDependRegister.getSceneDepend().getScene(scene);
    }

    /**************************** 扩展HostOptionLowPriorityDepend 接口实现 开始 ***************************************/

    @Nullable
    @AnyProcess
    @Override
    public DisableStateEntity checkExtraAppbrandDisableState(Context context, int minSdk) {
        // The low-priority group is optional, so each method in this block checks for it and
        // returns the fallback when it is missing.
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().checkExtraAppbrandDisableState(context, minSdk);
        }
        // Returning null here means no extra disable state applies when the host gives no
        // low-priority implementation.
        return null;

    }

    @Nullable
    @AnyProcess
    @Override
    public JSONObject getTmaFeatureConfig() {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().getTmaFeatureConfig();
        }
        // Null means no feature config is available from the host.
        return null;
    }

    @MiniAppProcess
    @Override
    public boolean bindPhoneNumber(@NonNull BindPhoneNumberCallback callback) {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().bindPhoneNumber(callback);
        }
        // Reports false to the caller when no implementation exists, so the callback passed in is
        // not used.
        return false;
    }

    /**
     * 判断是否是安全域名
     */
    @Override
    public boolean isCheckSafeDomain(boolean origionIsSafeDomain, String miniAppId, String protocol) {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().isCheckSafeDomain(origionIsSafeDomain, miniAppId, protocol);
        }
        // Falls back to the inherited implementation with the same arguments, rather than a fixed
        // value.
        return super.isCheckSafeDomain(origionIsSafeDomain, miniAppId, protocol);
    }

    /**
     * 获取宿主自定义数据
     */
    @Override
    public <T> T getHostData(int hashCode, T origionData) {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            // Generic over T, so the host must return a value of the caller's type; the original
            // data is passed along for the host to return or replace.
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().getHostData(hashCode, origionData);
        }
        // Without a host implementation the inherited default decides, given the same hash code
        // and original data.
        return super.getHostData(hashCode, origionData);
    }

    /**
     * 获取宿主自定义的生命周期分发容器
     */
    @Override
    public @Nullable
    MiniAppLifeCycle getMiniAppLifeCycleInstance() {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            // The host's container may itself be null, as the annotation allows.
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().getMiniAppLifeCycleInstance();
        }
        return super.getMiniAppLifeCycleInstance();
    }

    @Override
    public boolean startAboutActivity(Activity context) {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().startAboutActivity(context);
        }
        // Uses the inherited behaviour when the host provides nothing.
        return super.startAboutActivity(context);
    }

    /**
     * 创建阻塞loading的界面回调
     */
    @NonNull
    @Override
    public BlockLoadingCallback createBlockLoadingCallback() {
        if (hostOptionDependRegister.getHostOptionLowPriorityDepend() != null) {
            // Declared non-null; both the host path and the super fallback must give a callback.
            return hostOptionDependRegister.getHostOptionLowPriorityDepend().createBlockLoadingCallback();
        }
        return super.createBlockLoadingCallback();
    }

    /**************************** 扩展HostOptionLowPriorityDepend 接口实现 结束 ***************************************/


    /**************************** 扩展HostOptionFileDirDepend 接口实现 开始 ***************************************/

    /**
     * 获得文件读写的沙盒目录前缀
     */
    @Override
    public String getPrefixPath() {
        // Reads the file-directory group without a null check, unlike the map group below.
        return hostOptionDependRegister.getFileDirDepend().getPrefixPath();
    }

    /**
     * 获得 sharepreference的默认前缀
     */
    @Override
    public String getSpPrefixPath() {
        // Same group as getPrefixPath, used for shared-preference names.
        return hostOptionDependRegister.getFileDirDepend().getSpPrefixPath();
    }

    /**************************** 扩展HostOptionFileDirDepend 接口实现 结束 ***************************************/

    /**************************** 扩展MapLocate接口实现 开始 ***************************************/

    /**
     * 创建 IMAP 实例
     */
    @Override
    public IMap createMapInstance() {
        // The map group is optional; callers receive null when the host does not supply one.
        if (hostOptionDependRegister.getMapLocateDepend() != null) {
            return hostOptionDependRegister.getMapLocateDepend().createMapInstance();
        }
        return null;
    }

    /**
     * 创建 ILocator 实例
     */
    @Override
    public ILocator createLocateInstance(Context context) {
        if (hostOptionDependRegister.getMapLocateDepend() != null) {
            // Returns null without a map group, so callers must handle a missing locator.
            return hostOptionDependRegister.getMapLocateDepend().createLocateInstance(context);
        }
        return null;
    }

    /**************************** 扩展MapLocate接口实现 结束 ***************************************/


    /**************************** 扩展CheckSession接口实现 开始 ***************************************/

    /**
     * 校验用户登录态
     */
    @Override
    public void checkSession(String stringCookie, HostCheckSessionDepend.CheckSessionCallback checkSessionCallback) {
        // The session group is used without a null check; the outcome reaches the caller only
        // through the callback.
        hostOptionDependRegister.getCheckSessionDepend().checkSession(stringCookie, checkSessionCallback);
    }

    /**************************** 扩展CheckSession接口实现 结束 ***************************************/


    /**************************** 扩展Pkg接口实现 开始 ***************************************/

    /**
     * 是否使用内置包
     */
    @Override
    public boolean isUseInsidePkg(String appId) {
        // Delegates the per-app decision to the package group.
        return hostOptionDependRegister.getPkgDepend().isUseInsidePkg(appId);
    }

    /**
     * 处理内置包安装逻辑
     */
    @Override
    public void installInsidePkg(String path, InstallInsidePkgCallback installInsidePkgCallback) {
        // The path and callback go to the host, which reports completion through the callback.
        hostOptionDependRegister.getPkgDepend().installInsidePkg(path, installInsidePkgCallback);
    }

    /**
     * 库中包是否支持异步更新
     */
    @Override
    public boolean canAsyncUpdatePkg(@NonNull String appId) {
        // Non-null app id by contract, forwarded unchanged.
        return hostOptionDependRegister.getPkgDepend().canAsyncUpdatePkg(appId);
    }

    /**************************** 扩展Pkg接口实现 结束 ***************************************/

    @NonNull
    @Inject
    public HostEssentialDepend getHostEssentialDepend() {
        // Read from a static holder on every call rather than stored in a field, so the essential
        // dependency in effect at call time is the one used.
        return EssentialDependHolder.getEssentialDepend();
    }

    // 单例模式 实例化
    static class Holder {
        /**
         * Created during Holder's class initialisation, which the JVM performs once, on the first
         * getInst call.
         */
        static HostDependManager sInstance = new HostDependManager();
    }
}
