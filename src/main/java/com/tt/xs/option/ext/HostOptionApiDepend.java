/*
 * Dependency through which the host supplies a factory for extension APIs. The factory builds
 * either an ApiHandler or a SyncMsgCtrl.
 */
package com.tt.xs.option.ext;

import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.miniapp.msg.sync.SyncMsgCtrl;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;

@AnyProcess
public interface HostOptionApiDepend {
    @AnyProcess
    ExtApiHandlerCreator createExtHandler();

    interface ExtApiHandlerCreator {
        @AnyProcess
        ApiHandler create(String apiName, String jsParams, int callbackId, ApiHandlerCallback apiHandlerCallback);

        /**
         * This overload differs from the one above: it takes the callback id as a String, and it
         * has no api name and no callback object.
         */
        @AnyProcess
        SyncMsgCtrl create(String callbackId, String jsParams);
    }
}
