/*
 * Builds a lookup from JavaScript bridge call names to reflected handler methods on two module
 * classes, registering a class lazily the first time one of its call names is requested.
 * getSubscriberInfoMap fills the static name-to-class table if it is empty, registers every method
 * of the class that owns the requested name through putSubscriberInfo, and then copies everything
 * registered so far into the caller's map. Both tables are static, so all instances share them and
 * registrations accumulate across calls. getSubscriberClassMap(Map) hands out the full
 * name-to-class table without registering any methods.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.BridgeContext;
import com.selrirex.android.common.jsbridge.ef.CommonBridgeModuleEf;
import com.selrirex.android.common.jsbridge.ef.CommonLifeCycleBridgeModuleEf;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registration data lives only in static fields, so separate instances do not get separate
 * registries.
 */
public class BridgeIndex_eggl_common_jsbridge_ef_impl implements IBridgeIndex {

    /**
     * Maps each module class to its subscriber info. putSubscriberInfo fills it, and a class's
     * entry is removed when a reflective lookup for that class fails in putSubscriberInfoMap.
     */
    private static Map<Class<?>, BridgeSubscriberInfo> sSubscriberInfoMap = new HashMap<>();
    /**
     * Maps each call name to its owning module class. Keys must equal the name strings given to
     * putSubscriberInfo, including app.toast, or getSubscriberInfoMap never registers the owning
     * class.
     */
    private static Map<String, Class<?>> sClassNameMap = new HashMap<>();

    /**
     * 添加一个Bridge模块
     *
     * @param cls 需要添加的Bridge模块
     */
    public void putSubscriberInfoMap(Class<?> cls) {
        // Dispatch is by exact class identity. A class that matches neither branch registers
        // nothing and throws nothing.
        if (cls.equals(CommonLifeCycleBridgeModuleEf.class)) {
            try {
                // The lifecycle module exposes only hideLoading; the webview index registers its
                // own hideLoading for a different handler class.
                putSubscriberInfo(CommonLifeCycleBridgeModuleEf.class, CommonLifeCycleBridgeModuleEf.class.getDeclaredMethod("hideLoading", BridgeContext.class),
                        "hideLoading", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Removing the entry when it was never added is harmless, so this runs whether or
                // not putSubscriberInfo got as far as creating it.
                sSubscriberInfoMap.remove(CommonLifeCycleBridgeModuleEf.class);
            }
        } else if (cls.equals(CommonBridgeModuleEf.class)) {
            // All of this module's methods share one try block, so a single missing method stops
            // the rest. For example, if fetch were absent, getAppInfo through close would already
            // be registered and then removed by the catch, and openThird onward would never be
            // registered.
            try {
                // getAppInfo and open are the only SYNC methods of this module; every other one is
                // ASYNC.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("getAppInfo", BridgeContext.class),
                        "getAppInfo", "protected", "SYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("getNetInfo", BridgeContext.class),
                        "getNetInfo", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

                // getDeclaredMethod matches parameter types exactly, so boolean.class here must
                // stay primitive in the module; a Boolean parameter would throw
                // NoSuchMethodException. The BridgeParamInfo array has one entry per declared parameter, in the
                // same order: three types give three entries.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("open", BridgeContext.class, String.class, boolean.class),
                        "open", "protected", "SYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "url", "", false),
                        new BridgeParamInfo(0, boolean.class, "close_self", false, false),
                });

                // Four JSON keys follow the context entry, matched in order to the String,
                // boolean, String, boolean parameters. Each fourth constructor argument is a value
                // of that parameter's type, here empty strings and false.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("openWebView", BridgeContext.class, String.class, boolean.class, String.class, boolean.class),
                        "openWebView", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "url", "", false),
                        new BridgeParamInfo(0, boolean.class, "show_title_bar", false, false),
                        new BridgeParamInfo(0, String.class, "title_bar_text", "", false),
                        new BridgeParamInfo(0, boolean.class, "refresh_after_back", false, false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("close", BridgeContext.class),
                        "close", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

                // fetch takes six values after the context. Adding a parameter means adding its
                // Class to getDeclaredMethod and an entry at the same position in this array.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("fetch", BridgeContext.class, String.class, String.class, String.class, String.class, String.class, boolean.class),
                        "fetch", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "url", "", false),
                        new BridgeParamInfo(0, String.class, "method", "", false),
                        new BridgeParamInfo(0, String.class, "header", "", false),
                        new BridgeParamInfo(0, String.class, "params", "", false),
                        new BridgeParamInfo(0, String.class, "data", "", false),
                        new BridgeParamInfo(0, boolean.class, "needCommonParams", false, false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("openThird", BridgeContext.class, String.class),
                        "openThird", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "appName", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("copyToClipboard", BridgeContext.class, String.class, boolean.class, String.class),
                        "copyToClipboard", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "content", "", false),
                        new BridgeParamInfo(0, boolean.class, "showToast", false, false),
                        new BridgeParamInfo(0, String.class, "toastText", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("saveImage", BridgeContext.class, String.class, String.class),
                        "saveImage", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "url", "", false),
                        new BridgeParamInfo(0, String.class, "imageBase64", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("setBackIconVisibility", BridgeContext.class, boolean.class),
                        "setBackIconVisibility", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, boolean.class, "visible", false, false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("back", BridgeContext.class),
                        "back", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

                // level is a primitive int with 0 as its typed value. getDeclaredMethod needs
                // int.class, not Integer.class, to find it.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("log", BridgeContext.class, String.class, String.class, int.class),
                        "log", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "tag", "", false),
                        new BridgeParamInfo(0, String.class, "msg", "", false),
                        new BridgeParamInfo(0, int.class, "level", 0, false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("alert", BridgeContext.class, String.class, String.class, String.class, String.class),
                        "alert", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "title", "", false),
                        new BridgeParamInfo(0, String.class, "content", "", false),
                        new BridgeParamInfo(0, String.class, "left_btn_text", "", false),
                        new BridgeParamInfo(0, String.class, "right_btn_text", "", false),
                });

                // The registered call name app.toast differs from the Java method name toast. The
                // name table keys this method under app.toast, so a call named toast would not
                // find the class.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("toast", BridgeContext.class, String.class),
                        "app.toast", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "text", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("payOrder", BridgeContext.class, String.class, String.class),
                        "payOrder", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "payInfo", "", false),
                        new BridgeParamInfo(0, String.class, "platform", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("share", BridgeContext.class, String.class, String.class, String.class, String.class, String.class, String.class),
                        "share", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "platform", "", false),
                        new BridgeParamInfo(0, String.class, "title", "", false),
                        new BridgeParamInfo(0, String.class, "desc", "", false),
                        new BridgeParamInfo(0, String.class, "imageUrl", "", false),
                        new BridgeParamInfo(0, String.class, "h5Url", "", false),
                        new BridgeParamInfo(0, String.class, "imageBase64", "", false),
                });

                // The params entry is typed JSONObject and uses null as its value, unlike the
                // empty string used for String parameters.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("track", BridgeContext.class, String.class, JSONObject.class),
                        "track", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "event", "", false),
                        new BridgeParamInfo(0, JSONObject.class, "params", null, false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("sendCode", BridgeContext.class, String.class),
                        "sendCode", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "mobile", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("loginWithCode", BridgeContext.class, String.class, String.class),
                        "loginWithCode", "protected", "ASYNC", new BridgeParamInfo[]{
                        new BridgeParamInfo(1),
                        new BridgeParamInfo(0, String.class, "mobile", "", false),
                        new BridgeParamInfo(0, String.class, "code", "", false),
                });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("onPageVisible", BridgeContext.class),
                        "onPageVisible", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("onPageInvisible", BridgeContext.class),
                        "onPageInvisible", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

                // onPageVisible, onPageInvisible and onBack take only the context, so each needs
                // just the single-entry array.
                putSubscriberInfo(CommonBridgeModuleEf.class, CommonBridgeModuleEf.class.getDeclaredMethod("onBack", BridgeContext.class),
                        "onBack", "protected", "ASYNC", new BridgeParamInfo[]{
                                new BridgeParamInfo(1),
                        });

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Removing the class clears every method added before the failing lookup, so no
                // partial set of this module stays registered.
                sSubscriberInfoMap.remove(CommonBridgeModuleEf.class);
            }
        }
    }

    /**
     * Precondition: method belongs to cls, and params lines up with its parameter list.
     */
    private static void putSubscriberInfo(Class<?> cls, Method method, String name, String access, String threadMode, BridgeParamInfo[] params) {
        // getDeclaredMethod also returns non-public methods. setAccessible lets later reflective
        // invocation reach them from this package.
        method.setAccessible(true);
        BridgeSubscriberInfo subscriberInfo;
        // One BridgeSubscriberInfo per module class; later registrations for the same class reuse that instance
        // instead of creating a new one.
        if (sSubscriberInfoMap.containsKey(cls)) {
            subscriberInfo = sSubscriberInfoMap.get(cls);
        } else {
            subscriberInfo = new BridgeSubscriberInfo();
            sSubscriberInfoMap.put(cls, subscriberInfo);
        }
        // The method is stored under name, the bridge call name, which need not equal
        // method.getName(), as with app.toast and toast.
        subscriberInfo.addMethod(name, new BridgeMethodInfo(method, name, access, threadMode, params));
    }

    /**
     * 添加所有的类
     */
    @Override
    public void getSubscriberInfoMap(Map<Class<?>, BridgeSubscriberInfo> subscriberInfoList, String jsMethodName) {
        // The table is filled lazily, once. After any entry is present it is not rebuilt here.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // An unknown name skips registration, but the putAll below still copies modules registered
        // by earlier calls.
        if (sClassNameMap.containsKey(jsMethodName)) {
            // Registration runs again on every call for a known name. For example, two hideLoading
            // requests each call putSubscriberInfo for that method.
            putSubscriberInfoMap(sClassNameMap.get(jsMethodName));
        }
        // This copies the whole static map, not just the requested class. After calls for
        // hideLoading and fetch, the caller receives both module classes.
        subscriberInfoList.putAll(sSubscriberInfoMap);
    }

    /**
     * 获取方法名和类的对应关系
     */
    private void getSubscriberClassMap() {
        // Each module's names go in their own try, so a failure in one block leaves the other
        // module's names in place.
        try {
            sClassNameMap.put("hideLoading", CommonLifeCycleBridgeModuleEf.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Twenty-two names map to the common module. A request for any one of them makes
            // getSubscriberInfoMap register all of that module's methods.
            sClassNameMap.put("getAppInfo", CommonBridgeModuleEf.class);
            sClassNameMap.put("getNetInfo", CommonBridgeModuleEf.class);
            sClassNameMap.put("open", CommonBridgeModuleEf.class);
            sClassNameMap.put("openWebView", CommonBridgeModuleEf.class);
            sClassNameMap.put("close", CommonBridgeModuleEf.class);
            sClassNameMap.put("fetch", CommonBridgeModuleEf.class);
            sClassNameMap.put("openThird", CommonBridgeModuleEf.class);
            sClassNameMap.put("copyToClipboard", CommonBridgeModuleEf.class);
            sClassNameMap.put("saveImage", CommonBridgeModuleEf.class);
            sClassNameMap.put("setBackIconVisibility", CommonBridgeModuleEf.class);
            sClassNameMap.put("back", CommonBridgeModuleEf.class);
            sClassNameMap.put("log", CommonBridgeModuleEf.class);
            sClassNameMap.put("alert", CommonBridgeModuleEf.class);
            sClassNameMap.put("app.toast", CommonBridgeModuleEf.class);
            sClassNameMap.put("payOrder", CommonBridgeModuleEf.class);
            sClassNameMap.put("share", CommonBridgeModuleEf.class);
            sClassNameMap.put("track", CommonBridgeModuleEf.class);
            sClassNameMap.put("sendCode", CommonBridgeModuleEf.class);
            sClassNameMap.put("loginWithCode", CommonBridgeModuleEf.class);
            sClassNameMap.put("onPageVisible", CommonBridgeModuleEf.class);
            sClassNameMap.put("onPageInvisible", CommonBridgeModuleEf.class);
            sClassNameMap.put("onBack", CommonBridgeModuleEf.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> classNameMap) {
        // The static table is refilled on every call. put overwrites each key with the same class,
        // so after the first call the contents do not change.
        getSubscriberClassMap();
        // Copies the name-to-class pairs into the caller's map without registering any methods.
        classNameMap.putAll(sClassNameMap);
    }
}
