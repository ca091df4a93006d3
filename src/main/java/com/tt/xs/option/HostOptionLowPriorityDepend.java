/*
 * Default host dependency in which every hook returns a neutral value: null, false, zero, a fresh
 * empty result, the caller's default, or the isChecking flag unchanged. Feature config, pay
 * executors, disable state and lifecycle come back null. The nested interfaces describe a loading
 * barrier and a phone-binding result. No state is shared, and calls need no order.
 */
package com.tt.xs.option;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.xs.lifecycle.MiniAppLifeCycle;
import com.tt.xs.miniapp.msg.ApiRequestPayCtrl;
import com.tt.xs.miniapp.msg.ApiWXRequestPayCtrl;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.DisableStateEntity;
import com.tt.xs.miniapphost.entity.GamePayResultEntity;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;

import org.json.JSONObject;

/**
 * 宿主低优先级依赖，比较雂的功能从这里走
 */
public class HostOptionLowPriorityDepend {
    @AnyProcess
    public JSONObject getTmaFeatureConfig() {
        return null;
    }

    @MiniAppProcess
    public ApiRequestPayCtrl.IPayExecutor getPayExecutor(@Nullable Activity activity, AppInfoEntity appInfo) {
        return null;
    }

    @MiniAppProcess
    public ApiWXRequestPayCtrl.IWxPayExecutor getWxPayExecutor(@Nullable Activity activity, AppInfoEntity appInfo) {
        return null;
    }

    @AnyProcess
    public DisableStateEntity checkExtraAppbrandDisableState(Context context, int used) {
        return null;
    }

    @NonNull
    @MiniAppProcess
    public GamePayResultEntity handleActivityGamePayResult(int requestCode, int resultCode, Intent data) {
        // A new empty entity is returned on each call, which keeps the @NonNull promise.
        return new GamePayResultEntity();
    }

    @MiniAppProcess
    public boolean gamePay(@NonNull Activity activity, @NonNull JSONObject pairs, String expiredTime) {
        return false;
    }

    /**
     * 接户小程序api请求， 对调用方进行合法性检查
     *
     * @param isChecking  如果为true，则需要对域名做白名单检查，检查失败return false，如果为false，则不需要对域名做检查
     * @param rawUrl      请求url
     * @param appKey      调用方 appId
     */
    public boolean isCheckSafeDomain(boolean isChecking, String rawUrl, String appKey){
        // The result depends only on isChecking: true when a check is requested, false otherwise,
        // whatever the URL or app key.
        return isChecking;
    }

    @Nullable
    public MiniAppLifeCycle getMiniAppLifeCycleInstance() {
        return null;
    }

    public <T> T getHostData(int key, T defVal) {
        // Any key yields the supplied default, so getHostData(3, "x") returns "x".
        return defVal;
    }

    public BlockLoadingCallback createBlockLoadingCallback() {
        return new BlockLoadingCallback() {
            @Override
            public long blockLoading() {
                // A zero return means loading is not blocked.
                return 0;
            }

            @Override
            public void checkExternalLoadBarrier(Context context, @Nullable String appId, String scope, Callback callback) {
            }
        };
    }

    public boolean startAboutActivity(Activity activity) {
        return false;
    }

    /**
     * @return 是否统一处理绑手机
     */
    @MiniAppProcess
    public boolean bindPhoneNumber(@NonNull BindPhoneNumberCallback callback) {
        // Returning false reports that phone binding is not handled centrally; the callback is not
        // called.
        return false;
    }

    public interface BlockLoadingCallback {
        @WorkerThread
        long blockLoading();

        void checkExternalLoadBarrier(Context context, @Nullable String appId, String scope, Callback callback);

        public interface Callback {
            void closeMiniApp();
        }
    }

    @MiniAppProcess
    public interface BindPhoneNumberCallback {
        /**
         * 绑定手机号回调
         */
        @MiniAppProcess
        void onBindPhoneResult(boolean success);
    }
}
