package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.selrirex.android.account.api.AccountManagerDelegator

/**
 * Registered in TaskRegistry under the key "InitAccountTask" (main process, APP_ONCREATE2SUPER,
 * after PrivacyAnchorTask): once the user has agreed,
 * starts the account manager's session check ("boot") and its account-event listener, which turns
 * the account SDK's log-out and refresh events into the app's account listeners' calls.
 */
class AccountInitTask : InitTask() {
    override fun run() {
        AccountManagerDelegator.startPollingAndMonitor()
    }
}
