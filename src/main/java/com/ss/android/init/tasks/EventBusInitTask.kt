package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.appcontext.AppConfigDelegate
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Registered in TaskRegistry (APP_SUPER2ONCREATEEND):
 * configures LiveEventBus, whose events (e.g. "event_bus_on_agree_privacy" that PrivacyAnchorTask
 * waits for) reach observers whatever their lifecycle state.
 */
class EventBusInitTask : InitTask() {
    override fun run() {
        LiveEventBus.config()
            .setContext(AppConfigDelegate.getContext().applicationContext)
            .lifecycleObserverAlwaysActive(true)
            .enableLogger(AppConfigDelegate.isDebug())
    }
}
