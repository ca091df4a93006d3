/*
 * Base class for native modules bound to one MiniAppContext, which callers invoke by API name with
 * a callback. Subclasses must supply getName and the string-returning invoke; the synchronous
 * invoke, the activity-result hook and the start/stop hooks default to returning null, returning
 * false or doing nothing.
 */
package com.tt.xs.miniapphost;

import android.app.Activity;
import android.content.Intent;

import com.tt.xs.frontendapiinterface.IApiInputParam;
import com.tt.xs.frontendapiinterface.IApiOutputParam;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;

/**
 * 会有多进程调用的模块
 */
@MiniAppProcess
public abstract class NativeModule {
    protected MiniAppContext mMiniAppContext;

    @MiniAppProcess
    public NativeModule(MiniAppContext miniAppContext) {
        mMiniAppContext = miniAppContext;
    }

    @MiniAppProcess
    public Activity getCurrentActivity() {
        // Delegates to the context given to the constructor, so a module built with a null context
        // throws here.
        return mMiniAppContext.getCurrentActivity();
    }

    @MiniAppProcess
    public abstract String getName();

    @MiniAppProcess
    public abstract <T> String invoke(String apiName, NativeModuleCallback<T> callback) throws Exception;

    //nativeModule接口，同步返回结果
    @MiniAppProcess
    public IApiOutputParam invoke(IApiInputParam apiName, NativeModuleCallback callback) throws Exception {
        return null;
    }

    @MiniAppProcess
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false reports the result as not handled by this module.
        return false;
    }

    @MiniAppProcess
    public void onStart() {
    }

    @MiniAppProcess
    public void onStop() {
    }


    public interface NativeModuleCallback<T> {
        @MiniAppProcess
        void onNativeModuleCall(T t);
    }

}
