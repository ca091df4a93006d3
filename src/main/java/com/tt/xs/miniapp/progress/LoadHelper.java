/*
 * Reports a mini-app load failure to monitoring and hands it to a subclass handler on the main
 * thread. The one- and two-argument onLoadFail overloads fill in a message derived from the error
 * code and default showDialog to true, then all three reach the full overload. That overload posts
 * its work to the context's main handler, so the caller returns before any handling runs. The
 * posted task reports the error, calls handleLoadFail, then sends and logs a "fail" load-result
 * event with the load state manager's durations and state.
 */
package com.tt.xs.miniapp.progress;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.errorcode.ErrorCodeUtil;
import com.tt.xs.miniapp.event.InnerEventHelper;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;

import org.json.JSONObject;

public abstract class LoadHelper {
    public static final int ERR_CODE_UNKNOWN = -1;
    public static final String TAG = "LoadHelper";
    protected final MiniAppContext mMiniAppContext;

    public LoadHelper(MiniAppContext miniAppContext) {
        this.mMiniAppContext = miniAppContext;
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isLoadFailHandledByHost(String errorCode) {
        return false;
    }

    public void onLoadFail(String errorCode) {
        onLoadFail(errorCode, ErrorCodeUtil.toErrorMsg(errorCode), true);
    }

    public void onLoadFail(String errorCode, String errorMsg) {
        onLoadFail(errorCode, errorMsg, true);
    }

    public abstract void handleLoadFail(String errCode, String errorMsg, boolean showDialog);

    public void onLoadFail(final String errorCode, final String errorMsg, final boolean showDialog) {
        this.mMiniAppContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                LoadHelper.monitorErrorEvent(LoadHelper.this.mMiniAppContext.getAppInfo(), errorCode, errorMsg);
                LoadHelper.this.handleLoadFail(errorCode, errorMsg, showDialog);
                // The event message carries only the error code, not errorMsg.
                String message = "code: " + errorCode;
                InnerEventHelper.mpLoadResultInner(LoadHelper.this.mMiniAppContext, LoadHelper.this.mMiniAppContext.getLoadStateManager().getDuration(), "fail", message, LoadHelper.this.mMiniAppContext.getLoadStateManager().getTotalDuration(), LoadHelper.this.mMiniAppContext.getLoadStateManager().getLoadState());
                AppBrandLogger.d(LoadHelper.TAG, "load fail! " + message);
            }
        });
    }

    /**
     * If a put fails, the exception is logged and the status is still sent with the fields added
     * so far.
     */
    public static void monitorErrorEvent(AppInfoEntity appInfoEntity, String errCode, String errorMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errCode", errCode);
            jsonObject.put("errMsg", errorMsg);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, e);
        }
        AppBrandMonitor.statusRate(appInfoEntity, "mp_start_error", 5000, jsonObject);
    }
}
