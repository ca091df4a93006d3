/*
 * Builds the JSON system-info object reported to a mini app or game: device identity, screen and
 * window sizes in logical pixels, status bar, font, battery, wifi, language and base library
 * versions. getSystemInfo drives the work: it takes the render view size from a
 * DisplayViewCallback registered through setScreenViewCallback, falls back to the physical screen,
 * and asks the MiniAppContext's current render for the window height. validateWH swaps width and
 * height for games whose configured orientation differs from the current one, and getDeviceScores
 * fills sampled device scores from settings, defaulting each to -1. Any exception while building
 * makes getSystemInfo return null.
 */
package com.tt.xs.miniapp.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.WebViewManager;
import com.tt.xs.miniapp.manager.basebundle.BaseBundleManager;
import com.tt.xs.miniapp.settings.data.SettingsDAO;
import com.tt.xs.miniapp.settings.keys.Settings;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.ParamManager;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.InitParamsEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.language.LocaleManager;
import com.tt.xs.miniapphost.util.UIUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoManager {
    private static final String TAG = "tma_SystemInfoManager";

    /**
     * Supplies the game flag, app info and current render used to size the window.
     */
    private MiniAppContext mMiniAppContext;
    /**
     * Held weakly, so a registered view is not kept alive by this manager; once collected, sizes
     * fall back to the physical screen.
     */
    private WeakReference<DisplayViewCallback> mDisplayViewCallback;
    public SystemInfoManager(MiniAppContext miniAppContext) {
        mMiniAppContext = miniAppContext;
    }
    public JSONObject getSystemInfo() {
        try {
            Application application = MiniAppManager.getInst().getApplicationContext();
            int vWidth = 0;
            int vHeight = 0;

            // The view size stays 0 when no callback was registered or it has been collected,
            // which selects the screen-size branch below.
            if (mDisplayViewCallback != null) {
                DisplayViewCallback callback = mDisplayViewCallback.get();
                if (callback != null) {
                    vWidth = callback.getDisplayWidth();
                    vHeight = callback.getDisplayHeight();
                }
            }

            int screenWidth;
            int screenHeight;
            //如果当前渲染页面的view尺寸大小的遥测，代替screenWidth与screenHeight
            if (vWidth > 0) {
                //按像素密度换算为逻辑像素
                screenWidth = (int) Math.ceil(vWidth / DevicesUtil.getPixelRadio(application));
                // Height keeps the view's aspect ratio; multiplying before dividing limits integer
                // truncation, e.g. a view of 1080x1920 at pixel ratio 3 gives width 360 and height
                // 360*1920/1080 = 640.
                screenHeight = (screenWidth * vHeight / vWidth);
            } else {
                // Same conversion using the physical screen, so a 1080x2340 screen at ratio 3
                // reports 360x780.
                screenWidth = (int) Math.ceil(
                        (DevicesUtil.getScreenWidth(application) / DevicesUtil.getPixelRadio(application)));
                screenHeight = (screenWidth * DevicesUtil.getScreenHight(application) / DevicesUtil.getScreenWidth(
                        application));
            }

            // Games keep the screen height as window height; only mini apps measure the current
            // render.
            int windowHeight = screenHeight;
            if (!mMiniAppContext.isGame()) {
                // 这里如果是小程序的话，就用当前正在渲染的页面的尺寸大小替换windowHeight
                WebViewManager.IRender render = mMiniAppContext.getWebViewManager().getCurrentIRender();
                if (render != null) {
                    // Converts the render height from pixels to logical pixels by the same width
                    // ratio, e.g. 360*1800/1080 = 600 for a 1800-pixel render on a 1080-pixel-wide
                    // screen.
                    windowHeight = screenWidth * render.getRenderHeight()
                            / DevicesUtil.getScreenWidth(application);
                    // A zero result, such as a render not yet laid out, falls back to the screen
                    // height.
                    if (windowHeight == 0) {
                        windowHeight = screenHeight;
                    }
                } else {
                    AppBrandLogger.e(TAG, "current render null");
                }
            }

            JSONObject infoObject = new JSONObject();
            // 获取设备相关的信息
            infoObject.put("deviceScore", getDeviceScores());
            infoObject.put("brand", DevicesUtil.getBrand());
            infoObject.put("model", DevicesUtil.getModel());
            //屏幕像素点密度
            infoObject.put("pixelRatio", DevicesUtil.getPixelRadio(application));

            // A fresh array is used per pair because validateWH swaps its contents in place.
            int[] widthArray = new int[]{screenWidth, screenHeight};
            validateWH(widthArray);
            //设备屏幕的屏幕宽度，单位逻辑像素
            infoObject.put("screenWidth", widthArray[0]);
            //设备屏幕的屏幕高度，单位逻辑像素
            infoObject.put("screenHeight", widthArray[1]);

            widthArray = new int[]{screenWidth, windowHeight};
            validateWH(widthArray);
            //窗口的宽度，单位逻辑像素
            infoObject.put("windowWidth", widthArray[0]);
            //窗口的高度，单位逻辑像素
            infoObject.put("windowHeight", widthArray[1]);
            //状态栏高度，单位dp
            infoObject.put("statusBarHeight", UIUtils.px2dip(application, DevicesUtil.getStatusBarHeight(application)));
            //文字大小
            infoObject.put("fontSizeSetting", DevicesUtil.getFontSize(application));
            //客户端版本
            infoObject.put("version", DevicesUtil.getVersion(application));
            //客户端SDK版本
            infoObject.put("nativeSDKVersion", ParamManager.getMiniAppSdkVersion());
            // 电池剩余电量
            infoObject.put("battery", DevicesUtil.getCurrentBattery(application));

            // wifi信号强度
            infoObject.put("wifiSignal", DevicesUtil.getWifiSignal(application));

            // 平台的名字
            InitParamsEntity paramsEntity = MiniAppManager.getInst().getInitParams();
            if (paramsEntity != null) {
                infoObject.put("appName", paramsEntity.getAppName());
            }

            // 操作系统版本
            String systemVersion = DevicesUtil.getSystem();
            if (!TextUtils.isEmpty(systemVersion)) {
                systemVersion = systemVersion.trim();
                // Prefixes the platform name when the OS string lacks it, so "10" becomes the
                // platform name, a space and "10", while "Android 10" is kept as is.
                if (!systemVersion.toLowerCase().startsWith("android")) {
                    systemVersion = DevicesUtil.getPlatform() + " " + systemVersion;
                }
                infoObject.put("system", systemVersion);
            }
            infoObject.put("platform", DevicesUtil.getPlatform());
            // 用户使用的语言
            Locale locale = LocaleManager.getInst().getCurrentLocale();
            if (locale != null) {
                // Written as language-country, e.g. "zh-CN"; with an empty country it ends in a
                // bare hyphen.
                infoObject.put("language", locale.getLanguage() + "-" + locale.getCountry());
            }

            AppInfoEntity info = mMiniAppContext.getAppInfo();
            String baseLibv = BaseBundleManager.getInst().getSdkCurrentVersionStr(application);
            String baseLibSDKUpdateVersion = BaseBundleManager.getInst().getSdkCurrentVersionStr(application);
            // For games this overwrites the fontSizeSetting put earlier and adds benchmarkLevel,
            // which mini apps never receive.
            if (info != null && info.isGame()) {
                //游戏统一设置字体大小为12
                infoObject.put("fontSizeSetting", 12);
                //游戏默认设备等级为1
                infoObject.put("benchmarkLevel", 1);
            }
            //预下载SDKVersion(基础库SDKVersion)
            if (!TextUtils.isEmpty(baseLibSDKUpdateVersion)) {
                infoObject.put("SDKUpdateVersion", baseLibSDKUpdateVersion);
            }
            //环境中正在使用的基础库版本号
            if (!TextUtils.isEmpty(baseLibv)) {
                infoObject.put("SDKVersion", baseLibv);
            }

            return infoObject;
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "getSystemInfo", e);
            // Callers get null rather than a partial object when any step throws.
            return null;
        }
    }

    /**
     * 校验宽高参数
     */
    private void validateWH(int[] widthArray) {
        // Non-games, or a missing app info, leave the array untouched.
        Context context = MiniAppManager.getInst().getApplicationContext();
        AppInfoEntity appInfo = mMiniAppContext.getAppInfo();
        if (appInfo != null && appInfo.isGame()) {
            //当前屏幕方向与游戏设置的方向一致时无需处理
            int orientation = appInfo.isLandScape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            // The game's declared orientation is compared with the live configuration; when they
            // match, width and height are already right.
            if (context.getResources().getConfiguration().orientation == orientation) {
                return;
            }
            //否则需要反向宽高
            int temp = widthArray[0];
            widthArray[0] = widthArray[1];
            widthArray[1] = temp;
        }
    }

    public void setScreenViewCallback(DisplayViewCallback displayViewCallback) {
        // Each call replaces the previous callback; only a weak reference is kept.
        this.mDisplayViewCallback = new WeakReference<>(displayViewCallback);
    }

    /**
     * Lets the rendering view report its size in physical pixels; a width of 0 or less is treated
     * as no size.
     */
    public interface DisplayViewCallback {
        int getDisplayWidth();

        int getDisplayHeight();
    }

    //获取配置的采样得分值，没有值放置默认值-1
    private static JSONObject getDeviceScores() throws JSONException {
        // The settings object is changed in place and returned, so the missing-value replacements
        // apply to the object SettingsDAO returned.
        Application application = MiniAppManager.getInst().getApplicationContext();
        JSONObject deviceScores = SettingsDAO.getJSONObject(application,Settings.BDP_DEVICE_SCORES);

        //判断采样策略是否打开
        if (isDeviceScoresEnable() && deviceScores != null) {
            // optString gives "" for an absent key, so a missing score and a score of 0 both
            // become -1; the same rule follows for gpu, memory and overall.
            if ("0".equals(deviceScores.optString("cpu"))||"".equals(deviceScores.optString("cpu"))) {
                deviceScores.put("cpu", -1);
            }

            if ("0".equals(deviceScores.optString("gpu"))||"".equals(deviceScores.optString("gpu"))) {
                deviceScores.put("gpu", -1);
            }

            if ("0".equals(deviceScores.optString("memory"))||"".equals(deviceScores.optString("memory"))) {
                deviceScores.put("memory", -1);
            }

            if ("0".equals(deviceScores.optString("overall")) ||"".equals(deviceScores.optString("overall"))) {
                deviceScores.put("overall", -1);
            }
        } else {
            // With sampling off or no stored scores, every score is forced to -1, even over stored
            // values.
            if (deviceScores == null) {
                deviceScores = new JSONObject();
            }
            deviceScores.put("cpu", -1);
            deviceScores.put("gpu", -1);
            deviceScores.put("memory", -1);
            deviceScores.put("overall", -1);
        }
        return deviceScores;
    }

    private static boolean isDeviceScoresEnable() {
        JSONObject featureConfig = HostDependManager.getInst().getTmaFeatureConfig();
        if (featureConfig != null) {
            // A config without the strategy key defaults to 1, which enables sampling; any other
            // value disables it.
            int strategy = featureConfig.optInt("bdp_device_scores_strategy", 1);
            if (strategy == 1) {
                return true;
            }
            return false;
        }
        // No feature config at all is treated as enabled.
        return true;
    }
}
