/*
 * Registers seven reflected methods of ViewBridgeHandler under bridge call names once, in a static
 * initializer that runs when the class is first initialized. getSubscriberInfoMap exposes them by
 * copying the static map into the caller's map. Unlike the lazy index, there is no name-to-class
 * table, and every method is registered up front.
 */
package com.bytedance.sdk.bridge;

import com.dallaren.android.ef.webview.jsbridge.menu.ViewBridgeHandler;
import com.bytedance.sdk.bridge.model.BridgeContext;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BridgeIndex_webview {
    /**
     * Holds at most one entry, for ViewBridgeHandler, shared by every caller.
     */
    private static Map<Class<?>, BridgeSubscriberInfo> sSubscriberInfoMap = new HashMap<>();

    static {
        // One try covers all seven lookups, so a missing method stops the rest. The catch then
        // removes the entry along with every method already added.
        try {
            // Five names carry the view. prefix, while getShareInfo and hideLoading are registered
            // without it. getShareInfo is the only SYNC method here.
            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("setMenuIcon", BridgeContext.class, String.class),
                    "view.setMenuIcon", "public", "ASYNC", new BridgeParamInfo[]{
                    new BridgeParamInfo(1),
                    new BridgeParamInfo(0, String.class, "icon_type", "", false),
            });

            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("setMenuText", BridgeContext.class, String.class),
                    "view.setMenuText", "public", "ASYNC", new BridgeParamInfo[]{
                    new BridgeParamInfo(1),
                    new BridgeParamInfo(0, String.class, "text", "", false),
            });

            // Both int parameters take 0 as their typed value. The entries title_bar_color,
            // light_title_bar and show_divider must follow the declared String, int, int order.
            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("setTitleBarColor", BridgeContext.class, String.class, int.class, int.class),
                    "view.setTitleBarColor", "public", "ASYNC", new BridgeParamInfo[]{
                    new BridgeParamInfo(1),
                    new BridgeParamInfo(0, String.class, "title_bar_color", "", false),
                    new BridgeParamInfo(0, int.class, "light_title_bar", 0, false),
                    new BridgeParamInfo(0, int.class, "show_divider", 0, false),
            });

            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("setTitle", BridgeContext.class, String.class),
                    "view.setTitle", "public", "ASYNC", new BridgeParamInfo[]{
                    new BridgeParamInfo(1),
                    new BridgeParamInfo(0, String.class, "title", "", false),
            });

            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("setFullscreen", BridgeContext.class, int.class),
                    "view.setFullscreen", "public", "ASYNC", new BridgeParamInfo[]{
                    new BridgeParamInfo(1),
                    new BridgeParamInfo(0, int.class, "fullscreen", 0, false),
            });

            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("getShareInfo", BridgeContext.class),
                    "getShareInfo", "public", "SYNC", new BridgeParamInfo[]{
                            new BridgeParamInfo(1),
                    });

            putSubscriberInfo(ViewBridgeHandler.class, ViewBridgeHandler.class.getDeclaredMethod("hideLoading", BridgeContext.class),
                    "hideLoading", "public", "ASYNC", new BridgeParamInfo[]{
                            new BridgeParamInfo(1),
                    });

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            sSubscriberInfoMap.remove(ViewBridgeHandler.class);
        }
    }

    /**
     * Uses the same registration logic as the other index but writes to this class's own static
     * map, so the two registries stay separate.
     */
    private static void putSubscriberInfo(Class<?> cls, Method method, String name, String access, String threadMode, BridgeParamInfo[] params) {
        method.setAccessible(true);
        BridgeSubscriberInfo subscriberInfo;
        if (sSubscriberInfoMap.containsKey(cls)) {
            subscriberInfo = sSubscriberInfoMap.get(cls);
        } else {
            subscriberInfo = new BridgeSubscriberInfo();
            sSubscriberInfoMap.put(cls, subscriberInfo);
        }
        subscriberInfo.addMethod(name, new BridgeMethodInfo(method, name, access, threadMode, params));
    }
    /**
     * 添加所有的类
     */
    public static void getSubscriberInfoMap(Map<Class<?>, BridgeSubscriberInfo> map) {
        // Copies the single entry. If the static initializer's catch removed it, nothing is added.
        map.putAll(sSubscriberInfoMap);
    }
}
