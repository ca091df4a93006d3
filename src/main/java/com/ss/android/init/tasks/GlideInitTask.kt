package com.ss.android.init.tasks

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.ProcessUtil2
import com.dallaren.android.glide.ExAppGlideModule

/**
 * Registered in TaskRegistry (UI thread, APP_SUPER2ONCREATEEND, after ThreadPoolInitTask):
 * sets Glide up with the app's module options (ExAppGlideModule:
 * RGB_565 on a low-memory device). In the main process the image loader (Lighten, set up by
 * MainProcessInitializer) has already set Glide up with its caches, which stay.
 */
class GlideInitTask : InitTask() {
    override fun run() {
        val context = AppConfigDelegate.getContext()
        if (ProcessUtil2.isMainProcess(context)) {
            return
        }
        val builder = GlideBuilder()
        ExAppGlideModule().applyOptions(context, builder)
        Glide.init(context, builder)
    }
}
