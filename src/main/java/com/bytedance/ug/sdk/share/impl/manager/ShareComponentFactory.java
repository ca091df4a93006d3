/*
 * Builds share components by reflection and caches them in static fields. A channel handler's
 * class name comes from a channel-type map, and the handler is built with the application Context
 * from ShareSdkContext and cached per class name. The image-token and UI configs are each loaded
 * once from a fixed class name. A failed config load turns off its enabled flag, so later calls
 * return null without trying again.
 */
package com.bytedance.ug.sdk.share.impl.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.config.ImageTokenConfig;
import com.bytedance.ug.sdk.share.api.config.UIConfig;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.contract.ChannelDescriptor;
import com.bytedance.ug.sdk.share.impl.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件工厂
 * 负责创建和管理各种组件的实例
 */
public class ShareComponentFactory {
    /**
     * Keyed by class name, so channel types that map to the same class share one instance.
     */
    private static final ConcurrentHashMap<String, ChannelDescriptor> handlerCache = new ConcurrentHashMap<>();

    // 组件可用状态标记
    private static boolean handlerEnabled = true;
    /**
     * Set false after a failed load and never reset in this class.
     */
    private static boolean imageTokenConfigEnabled = true;
    private static boolean uiConfigEnabled = true;


    private static ImageTokenConfig imageTokenConfig;

    private static UIConfig uiConfig;

    /**
     * 根据渠道类型创建对应的处理器
     */
    public static ChannelDescriptor createChannelHandler(ShareChannelType channelType) {
        // A type with no mapping, or with an empty class name, yields null before any cache lookup
        // or reflection.
        String className = com.bytedance.ug.sdk.share.impl.constant.ChannelConstants.channelClassMap.get(channelType);
        if (TextUtils.isEmpty(className)) {
            return null;
        }

        ChannelDescriptor descriptor = handlerCache.get(className);
        if (descriptor != null) {
            return descriptor;
        }

        // The class needs a public constructor taking a single Context; any failure, including a
        // failed cast, is logged and leaves descriptor null.
        try {
            Class<?> handlerClass = Class.forName(className);

            Constructor<?> constructor = handlerClass.getConstructor(Context.class);

            descriptor = (ChannelDescriptor) constructor.newInstance(ShareSdkContext.getInstance().getAppContext());
        } catch (Throwable e) {
            Logger.e(e.toString());
        }

        // Failures are not cached, so a later call for the same type runs reflection again.
        if (descriptor != null) {
            handlerCache.put(className, descriptor);
        }
        return descriptor;
    }


    public static ImageTokenConfig getImageTokenConfig() {
        if (!imageTokenConfigEnabled) {
            return null;
        }

        if (imageTokenConfig != null) {
            return imageTokenConfig;
        }

        // The class needs a public no-arg constructor; on any failure the config stays null and
        // the flag turns false, so later calls return null at once.
        try {
            Class<?> configClass = Class.forName("com.bytedance.ug.sdk.share.keep.impl.ImageTokenConfigImpl");
            imageTokenConfig = (ImageTokenConfig) configClass.newInstance();
        } catch (Throwable e) {
            imageTokenConfigEnabled = false;
        }

        return imageTokenConfig;
    }

    public static UIConfig getUIConfig() {
        if (!uiConfigEnabled) {
            return null;
        }

        if (uiConfig != null) {
            return uiConfig;
        }

        try {
            Class<?> configClass = Class.forName("com.bytedance.ug.sdk.share.keep.impl.UIConfigImpl");
            uiConfig = (UIConfig) configClass.newInstance();
        } catch (Throwable e) {
            uiConfigEnabled = false;
        }

        return uiConfig;
    }
}
