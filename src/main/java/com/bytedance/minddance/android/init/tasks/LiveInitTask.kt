/*
 * Init task that, when run, registers ServerTimeSync's date interceptor with Rpc and adds
 * UserTokenInterceptor to the TTNet transport, so both act on later requests.
 */
package com.bytedance.minddance.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.bytedance.minddance.android.live.api.ServerTimeSync
import com.bytedance.rpc.transport.ttnet.TTNetTransport

class LiveInitTask : InitTask() {

    override fun run() {
        ServerTimeSync.init()
        TTNetTransport.addInterceptor(UserTokenInterceptor)
    }
}
