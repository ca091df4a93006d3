/*
 * Handles the createDownloadTask message by invoking the native module registered under that name
 * with the message parameters. The immediate reply is returned to the caller, and later callback
 * responses are forwarded to the JavaScript core.
 */
package com.tt.xs.miniapp.msg.sync;

import com.tt.xs.miniapp.process.extra.CrossProcessOperatorScheduler;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.util.CharacterUtils;

public class CreateDownloadTaskCtrl extends SyncMsgCtrl {
    private static final String TAG = "tma_CreateDownloadTaskCtrl";
    public CreateDownloadTaskCtrl(String msg) {
        super(msg);
    }

    @Override
    public String act() {
        NativeModule nativeModule = mMiniAppContext.getNativeModule("createDownloadTask");

        // Without a registered module the caller gets an empty string rather than an error.
        if(nativeModule == null) {
            return CharacterUtils.empty();
        }

        try {
            String response = CrossProcessOperatorScheduler.nativeModuleInvoke(nativeModule, mParams,
                    new NativeModule.NativeModuleCallback<String>() {

                        @Override
                        public void onNativeModuleCall(String response) {

                            // Each callback response is pushed as an onDownloadTaskStateChange
                            // event, so download state updates reach the script through the bridge
                            // rather than through act's return value.
                            mMiniAppContext.getJsBridge().sendMsgToJsCore("onDownloadTaskStateChange",response);
                        }
                    });
            return response;
        }catch (Exception e){
            // A failed invocation is logged and falls through to the same empty result as a
            // missing module.
            AppBrandLogger.e(TAG,"",e);
        }
        return CharacterUtils.empty();
    }


    @Override
    public String getName() {
        return "createDownloadTask";
    }
}
