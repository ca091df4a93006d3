/*
 * Sets up the TTWebView kernel once per process and wires its logs, crashes, load-status events
 * and performance events into the app's logging and monitoring. The synchronized init checks the
 * API range, names the running process, registers log and process callbacks and initialises the
 * kernel. It then posts initMonitoring to a pool thread along with the measured start-up cost.
 * initMonitoring adds crash reporting everywhere, plus start-up metrics and the app-info getter in
 * the main process, before registering the performance listener. The send helpers end in
 * AppLogNewUtils.onEventV3 or MonitorUtils, and sendMsg and mergeJsonObject write into the
 * category object they are handed.
 */
package com.dallaren.android.ttwebview;

import android.content.Context;
import android.os.Build;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.TTWebKernel;
import com.bytedance.lynx.webview.internal.AppInfo;
import com.bytedance.lynx.webview.internal.PerformanceListener;
import com.bytedance.lynx.webview.internal.LoadStatusListener;
import com.bytedance.lynx.webview.internal.LogListener;
import com.bytedance.lynx.webview.sdkadapt.Version;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.appcontext.AppConfigDelegate;
import com.dallaren.android.log.LogDelegator;
import com.dallaren.android.threadpool.PrekThreadPool;
import com.ss.android.common.util.AppProcessUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化入口
 */
public class TTWebViewInitializer {

    /**
     * Read by PatchProxy at the head of every method here; when a call is reported supported, the
     * proxy's result stands in for the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Marked volatile so that a thread seeing a non-null instance in the unlocked check also sees
     * it fully constructed.
     */
    private static volatile TTWebViewInitializer instance;

    public static TTWebViewInitializer getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12650);
        if (proxy.isSupported) {
            return (TTWebViewInitializer) proxy.result;
        }
        // Double-checked locking: the outer check skips the lock once the singleton exists, and
        // the inner one stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (TTWebViewInitializer.class) {
                if (instance == null) {
                    instance = new TTWebViewInitializer();
                }
            }
        }
        return instance;
    }

    private TTWebViewInitializer() {
    }

    /**
     * Guarded by the init lock; once it is true, every later init call returns at once, whatever
     * happened in the first call.
     */
    private boolean initialized = false;

    public synchronized void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12651).isSupported) {
            return;
        }
        try {
            if (initialized) {
                return;
            }
            // Set before the version check and before any step that can throw, so neither an
            // unsupported SDK nor a failed kernel init is retried in this process.
            initialized = true;

            // only supported on API 21 to 29
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Example: on API 30 this logs "sdk version:30,so return" and the kernel stays
                // uninitialised while the flag stays true.
                LogDelegator.INSTANCE.i("TTWebViewInitializer", "sdk version:" + Build.VERSION.SDK_INT + ",so return");
                return;
            }
            LogDelegator.INSTANCE.i("TTWebViewInitializer", "TTWebView init begin");

            // Start time for the cost later reported as startUp; the measured span covers process
            // naming, callback registration and initTTWebView.
            long start = System.currentTimeMillis();
            String processName = AppProcessUtils.getCurProcessName(context);
            TTWebSdk.setRunningProcessName(processName);


            // The log listener is registered before initTTWebView, so it is already in place when
            // the kernel is initialised.
            initLogCallbacks(context);

            initProcessCallbacks(context, processName);

            TTWebSdk.setHostAbi("32");
            TTWebSdk.initTTWebView(context);


            // report the init cost and set up monitoring off the calling thread
            long cost = System.currentTimeMillis() - start;
            // Monitoring setup runs on the common pool, so init returns once the kernel is
            // initialised; the anonymous Runnable can capture context and cost because both are
            // effectively final.
            PrekThreadPool.INSTANCE.common().execute(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12665).isSupported) {
                        return;
                    }
                    // Failures on the pool thread must be caught here, because the outer catch
                    // only covers the calling thread.
                    try {
                        initMonitoring(context, cost);
                    } catch (Throwable e) {
                        LogDelegator.INSTANCE.e("TTWebViewInitializer", e.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            LogDelegator.INSTANCE.e("TTWebViewInitializer", e.getMessage());
        }

    }

    /**
     * Forwards the kernel's debug, error and info log calls to LogDelegator's d, e and i, keeping
     * the kernel's own tag.
     */
    private void initLogCallbacks(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12652).isSupported) {
            return;
        }
        // log
        TTWebKernel.setLogListener(context, new LogListener() {

            @Override
            public void debug(String tag, String msg) {
                if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 12668).isSupported) {
                    return;
                }
                LogDelegator.INSTANCE.d(tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 12666).isSupported) {
                    return;
                }
                LogDelegator.INSTANCE.e(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 12667).isSupported) {
                    return;
                }
                LogDelegator.INSTANCE.i(tag, msg);
            }
        });
    }

    /**
     * Runs on a pool thread after initTTWebView. Crash reporting and the performance listener are
     * set up in every process that gets here, while start-up metrics and the app-info getter are
     * set up only in the main process.
     */
    private void initMonitoring(final Context context, final long cost) {
        if (PatchProxy.proxy(new Object[]{context, new Long(cost)}, this, changeQuickRedirect, false, 12653).isSupported) {
            return;
        }
        try {
            LogDelegator.INSTANCE.i("TTWebViewInitializer", "[initCategoryAndSettings] initTTWebView cost time:" + cost);
            initCrashReporting(context);

            if (AppProcessUtils.isMainProcess(context)) {
                JSONObject category = new JSONObject();
                // sendMsg receives metrics in its category position. So status 2 and
                // sdk_update_version_code are written into metrics and UseStatus is merged into
                // it, while category itself is left unchanged.
                category.put("UseStatus", TTWebKernel.getUseStatus());
                JSONObject metrics = new JSONObject();
                metrics.put("startUp", cost);
                sendMsg("", 2, metrics, category);

                // startUp is added after sendMsg, so the websdk_exception monitor record carries
                // UseStatus and startUp in its category and has no metrics object.
                category.put("startUp", cost);
                com.bytedance.framwork.core.monitor.MonitorUtils.monitorStatusAndDuration("websdk_exception", 2, category, null);

                //init config
                initSettings();
            }

            //performance
            TTWebKernel.setPerformanceListener(context, new PerformanceListener() {
                // Each performance event has its category and metrics maps copied into JSONObjects
                // and then goes to sendMsgPerformance; any exception from this is dropped without
                // logging.
                @Override
                public void onPerformanceEvent(String event, Map<String, Object> event_category, Map<String, Object> event_metrics) {
                    if (PatchProxy.proxy(new Object[]{event, event_category, event_metrics}, this, changeQuickRedirect, false, 12669).isSupported) {
                        return;
                    }
                    try {
                        JSONObject category = new JSONObject(event_category);
                        JSONObject metrics = new JSONObject(event_metrics);
                        if ("".equals(event)) {
                            sendMsgPerformance("", category, metrics);
                        } else if ("".equals(event)) {
                            sendMsgPerformance("", category, metrics);
                        } else if ("".equals(event)) {
                            sendMsgPerformance("", category, metrics);
                        } else if ("".equals(event)) {
                            sendMsgPerformance("", category, metrics);
                        } else {
                            sendMsgPerformance("", category, metrics);
                        }
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });


        } catch (Throwable e) {
            // One try wraps everything, so an exception in the main-process block also skips
            // registering the performance listener.
            LogDelegator.INSTANCE.e("TTWebViewInitializer", e, "[initCategoryAndSettings] error");
        }
    }

    /**
     * Registers the kernel with Npth, attaches kernel crash fields to every crash type, and routes
     * kernel error messages to the error log.
     */
    private void initCrashReporting(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12654).isSupported) {
            return;
        }
        // crash
        Npth.registerSdk(2444, Version.aOb);
        // Called per crash: kernel crash info is put after WebViewType, so a kernel entry with
        // that key overrides it, and UseStatus is put last so it always takes precedence.
        Npth.addCrashInfoAttacher(new com.bytedance.crash.CrashInfoAttacher() {
            @Override
            public Map<? extends String, ? extends String> getExtraFields(CrashType crashType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{crashType}, this, changeQuickRedirect, false, 12670);
                if (proxy.isSupported) {
                    return (Map<? extends String, ? extends String>) proxy.result;
                }
                Map<String, String> category = new HashMap<>();

                category.put("WebViewType", "");
                category.putAll(TTWebKernel.getCrashInfo());
                category.put("UseStatus", TTWebKernel.getUseStatus() + "");

                TTWebKernel.clearCrashInfo();
                return category;
            }
        }, CrashType.ALL);

        // log
        TTWebKernel.setErrorListener(context, new com.bytedance.lynx.webview.internal.ErrorListener() {

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12671).isSupported) {
                    return;
                }
                LogDelegator.INSTANCE.e("TTWebViewInitializer", msg);
            }
        });
    }

    /**
     * config service
     */
    private void initSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12655).isSupported) {
            return;
        }
        try {
            LogDelegator.INSTANCE.i("TTWebViewInitializer", "initSettings");
            // getAppInfo always delegates to createAppInfo, so each call builds a fresh AppInfo
            // from the current AppConfigDelegate values; aid and update version code are turned
            // into strings with String.valueOf.
            TTWebSdk.setAppInfoGetter(new com.bytedance.lynx.webview.internal.AppInfoGetter() {
                @Override
                public AppInfo getAppInfo() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12672);
                    if (proxy.isSupported) {
                        return (AppInfo) proxy.result;
                    }
                    return createAppInfo();
                }

                @Override
                public AppInfo createAppInfo() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12673);
                    if (proxy.isSupported) {
                        return (AppInfo) proxy.result;
                    }
                    AppInfo info = new AppInfo();
                    info.setAppId(String.valueOf(AppConfigDelegate.INSTANCE.getAid()));
                    info.setChannel(AppConfigDelegate.INSTANCE.getChannel());
                    info.setUpdateVersionCode(String.valueOf(AppConfigDelegate.INSTANCE.getUpdateVersionCode()));
                    info.setDeviceId(AppConfigDelegate.INSTANCE.getServerDeviceId());
                    return info;
                }
            });

        } catch (Throwable e) {
            LogDelegator.INSTANCE.e("TTWebViewInitializer", e, "[initSettings] error");
        }
    }

    /**
     * Registers the load-status listener only in the main process or in a process whose name
     * contains sandboxed_process; any other process returns without it.
     */
    private void initProcessCallbacks(Context context, String processName) {
        if (PatchProxy.proxy(new Object[]{context, processName}, this, changeQuickRedirect, false, 12656).isSupported) {
            return;
        }
        if (processName == null) {
            AppProcessUtils.getCurProcessName(context);
        }
        // A null processName leaves this false, so only the main-process test can let such a
        // process through.
        boolean isWebviewProcess = false;
        if (processName != null && processName.contains("sandboxed_process")) {
            isWebviewProcess = true;
        }
        if (!AppProcessUtils.isMainProcess(context) && !isWebviewProcess) {
            return;
        }
        // Each callback reports twice. sendMsg first adds status and sdk_update_version_code to
        // category and merges metrics into it, so sendOldMsg receives that enlarged category with
        // the original metrics. The exception is a null category, which sendOldMsg replaces with a
        // fresh empty one.
        TTWebKernel.setLoadStatusListener(context, new LoadStatusListener() {
            @Override
            public void onException(int status, JSONObject category, JSONObject metrics) {
                if (PatchProxy.proxy(new Object[]{new Integer(status), category, metrics}, this, changeQuickRedirect, false, 12674).isSupported) {
                    return;
                }
                sendMsg("", status, category, metrics);
                sendOldMsg("websdk_exception", status, category, metrics);
            }

            @Override
            public void onImportantEvent(int status, JSONObject category, JSONObject metrics) {
                if (PatchProxy.proxy(new Object[]{new Integer(status), category, metrics}, this, changeQuickRedirect, false, 12675).isSupported) {
                    return;
                }
                sendMsg("", status, category, metrics);
                sendOldMsg("websdk_important", status, category, metrics);
            }
        });
    }


    /**
     * Null arguments become empty objects. status and sdk_update_version_code are written into the
     * caller's category, metrics keys are merged over it, and the result is posted through
     * AppLogNewUtils.onEventV3. Example: category {a: 1}, metrics {status: 7} and status 3 post
     * {a: 1, status: 7, sdk_update_version_code: ...}, because metrics wins on a key clash.
     */
    private void sendMsg(String event, int status, JSONObject category, JSONObject metrics) {
        if (PatchProxy.proxy(new Object[]{event, new Integer(status), category, metrics}, this, changeQuickRedirect, false, 12657).isSupported) {
            return;
        }
        JSONObject _catrgory = new JSONObject();
        JSONObject _metics = new JSONObject();
        if (metrics == null) {
            metrics = _metics;
        }
        if (category == null) {
            category = _catrgory;
        }
        try {
            category.put("status", status);
            category.put("sdk_update_version_code", String.valueOf(AppConfigDelegate.INSTANCE.getUpdateVersionCode()));
            com.ss.android.common.b.AppLogNewUtils.onEventV3(event, mergeJsonObject(category, metrics));

        } catch (Throwable e) {
            LogDelegator.INSTANCE.e("TTWebViewInitializer", e, "sendMsg error");
        }

    }

    /**
     * Unlike sendMsg, this adds nothing: the event, the status and both objects, with nulls
     * replaced by empty objects, go straight to MonitorUtils.monitorStatusAndDuration, and
     * failures are only logged.
     */
    private void sendOldMsg(String event, int status, JSONObject category, JSONObject metrics) {
        if (PatchProxy.proxy(new Object[]{event, new Integer(status), category, metrics}, this, changeQuickRedirect, false, 12658).isSupported) {
            return;
        }
        JSONObject _catrgory = new JSONObject();
        JSONObject _metics = new JSONObject();
        if (metrics == null) {
            metrics = _metics;
        }
        if (category == null) {
            category = _catrgory;
        }
        try {
            com.bytedance.framwork.core.monitor.MonitorUtils.monitorStatusAndDuration(event, status, category, metrics);
        } catch (Throwable e) {
            LogDelegator.INSTANCE.e("TTWebViewInitializer", e, "sendOldMsg error");
        }

    }

    /**
     * Adds sdk_update_version_code to a non-null category and merges metrics into it, then sends
     * the merged object to AppLogNewUtils. Because the merge writes into category,
     * MonitorUtils.monitorDuration also sees the metrics keys inside category.
     */
    private void sendMsgPerformance(String event, JSONObject category, JSONObject metrics) {
        if (PatchProxy.proxy(new Object[]{event, category, metrics}, this, changeQuickRedirect, false, 12659).isSupported) {
            return;
        }
        try {
            if (category != null) {
                category.put("sdk_update_version_code", String.valueOf(AppConfigDelegate.INSTANCE.getUpdateVersionCode()));
            }
            com.ss.android.common.b.AppLogNewUtils.onEventV3(event, mergeJsonObject(category, metrics));
            com.bytedance.framwork.core.monitor.MonitorUtils.monitorDuration(event, category, metrics);
        } catch (Throwable va) {
            LogDelegator.INSTANCE.e("TTWebViewInitializer", va, "sendMsgPerformance error");
        }
    }


    /**
     * Copies every key of objRight into objLeft, overwriting shared keys, and returns objLeft
     * itself rather than a copy. A key whose put throws JSONException is logged and skipped while
     * the loop continues. Example: left {status: 2} and right {status: 5, startUp: 120} leave left
     * as {status: 5, startUp: 120}.
     */
    private JSONObject mergeJsonObject(JSONObject objLeft, JSONObject objRight) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{objLeft, objRight}, this, changeQuickRedirect, false, 12660);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        Iterator<String> rightKeys = objRight.keys();
        while (rightKeys.hasNext()) {
            String key = rightKeys.next();
            try {
                objLeft.put(key, objRight.get(key));

            } catch (JSONException e) {
                LogDelegator.INSTANCE.e("TTWebViewInitializer", e, "mergeJSONObject error");
            }
        }
        return objLeft;
    }
}
