/*
 * Hosts the home screen: a pager of tab fragments driven by HomeViewModule state, plus a bottom
 * tab bar whose clicks feed that state. Bar clicks, deep links, selectTab and saved state all go
 * through setCurrentItem. One subscription then pushes the resulting state to the pager, the bar
 * and the fragments' show, hide and refresh hooks. On resume a dance id may be read from the
 * clipboard, fetched from the server and offered in a dialog chain that branches on course type,
 * login, purchase and unlock. Most methods first consult PatchProxy and skip their own body when
 * it reports the call as supported.
 */
package com.dallaren.android.ef.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.viewModel
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_get_dance_info_by_id.proto.Pb_EfApiDanceV1GetDanceInfoById
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.ef.ef_api_misc_v2_get_remind.proto.Pb_EfApiMiscV2GetRemind
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.news.common.service.manager.ext.ServiceManager
import com.bytedance.router.annotation.RouteUri
import com.bytedance.sso.lark.LarkSSOManager
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.account.api.listener.AccountListener
import com.selrirex.android.login.api.LoginApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.permission.PermissionActivity
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.home.HomeConfig
import com.dallaren.android.ef.home.R
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.home.tracker.HomeTracker
import com.dallaren.android.ef.home.ui.adaper.HomeSwitchAdapter
import com.dallaren.android.ef.home.viewmodule.HomeViewModule
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.song.api.SongApi
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.update.check.UpdateChecker
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.larksso.LarkSsoConfig
import com.dallaren.android.larksso.LarkSsoHelper
import com.dallaren.android.larksso.SsoSuccessCallback
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.util.AppUtils2
import com.dallaren.android.websocket.SecondWsBusiness
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_home_layout.*

@RouteUri("//home/tab_home", "//ef/home/tab_course", "//home/tab_course", "//home/tab_song", "//ef/home/tab_song", "//home/tab_mine")
class HomeActivity : PermissionActivity() {

    // The confirm dialog built by showDanceConfirmDialog. It is kept so a new dialog dismisses the
    // old one, and so handleCourseAccess can close it once access has been decided.
    private var shootDialog: ExCommonDialog? = null
    // Dismissed before being replaced, so at most one waiting-for-unlock dialog built here is on
    // screen at a time.
    private var waitingUnlockDialog: ExCommonDialog? = null
    // Same single-instance rule as waitingUnlockDialog, applied to the buy-course dialog.
    private var buyCourseDialog: ExCommonDialog? = null
    private lateinit var homeAdapter: HomeSwitchAdapter
    // Read from the launching intent in onCreate and handed, together with firstEnterApp, to the
    // first fragment's onFirstShow.
    private var splashMaterial: Pb_EfApiGoodsV1GetHomepageMaterial.Material? = null
    private var firstEnterApp = false
    private val homeViewModel: HomeViewModule by viewModel()
    private var lastDanceId = ""
    // The id parsed from the clipboard on the latest read; an empty value means nothing is
    // pending. It stays set after the dialog is shown. accountListener clears and refetches it on
    // any successful login, which lets a shoot attempt that went through the login screen
    // continue.
    private var pendingDanceId = ""

    // Reacts to every socket message. On the tab named "tab_song" it asks SongApi to show its
    // new-song dialog. On any other tab it marks tab index 2 with remindType 1, posting that
    // change to the main thread because it touches views.
    private val wsListener = object : WsMsgListener {
        override fun onMessage(msg: WsChannelMsg) {
            val currentTab = getCurrentTab()
            if (currentTab?.getTabName() == "tab_song") {
                ServiceManager.getService(SongApi::class)?.showNewSongDialog()
            } else {
                PrekThreadUtils.runOnMainThread {
                    homeBottomTab.showLabel(2, remindType = 1)
                }
            }
        }
    }

    // Fires on account state changes. It acts only when the change succeeded and the user is now
    // logged in: it reloads the remind label and replays any pending dance id.
    private val accountListener: AccountListener = object : AccountListener {
        override fun onAccountStateChanged(success: Boolean, type: Int) {
            if (success && AccountManagerDelegator.isLogin()) {
                refreshRemindLabel()
                if (pendingDanceId.isNotEmpty()) {
                    val danceId = pendingDanceId
                    // Cleared before the request starts, so a second login event arriving during
                    // the fetch does not replay the same id.
                    pendingDanceId = ""
                    // fetchDanceInfo delivers on an io thread, hence the hop to the main thread.
                    // Only courseType 2 continues here, and shootDialog is passed so it is
                    // dismissed once access has been decided.
                    fetchDanceInfo(danceId) { danceInfo ->
                        val danceCourseInfo = danceInfo.danceCourseInfo
                        if (danceCourseInfo != null && danceCourseInfo.courseType == 2) {
                            PrekThreadUtils.runOnMainThread {
                                handleCourseAccess(danceInfo, shootDialog)
                            }
                        }
                    }
                }
            }
        }
    }

    // Registers a success callback that brings this activity to front, then wires the helper and
    // config into LarkSSOManager before launchIfNeeded. onCreate calls it before super.onCreate,
    // and onDestroy clears the success listener.
    private fun initLarkSso() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4149).isSupported) {
            return
        }
        LarkSsoHelper.setSuccessListener(object : SsoSuccessCallback {
            override fun onSuccess() {
                bringToFront()
            }
        })
        LarkSSOManager.getInstance().setCallback(LarkSsoHelper)
        LarkSSOManager.getInstance().setDepend(LarkSsoConfig)
        LarkSSOManager.getInstance().launchIfNeeded(this)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 4150).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onCreate", false)
            return
        }
        // Init periods are split around super.onCreate: the pre-super period runs synchronously
        // and asynchronously here, the post-super period runs synchronously right after super, and
        // its async part runs at the end of onCreate.
        InitScheduler.runPeriod(InitPeriod.MAIN_ONCREATE2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.MAIN_ONCREATE2SUPER)
        initLarkSso()
        super.onCreate(savedInstanceState)
        InitScheduler.runPeriod(InitPeriod.MAIN_SUPER2ONCREATEEND)
        setContentView(R.layout.activity_home_layout)
        firstEnterApp = intent.getBooleanExtra("first_enter_app", false)
        // Both extras are optional; the flag defaults to false and the material may be null.
        splashMaterial = intent.getSerializableExtra("param_splash_data") as Pb_EfApiGoodsV1GetHomepageMaterial.Material?
        val danceInfoHolder = HomeTabRepository()
        // A restored instance takes its tab from the saved "tab_index" (0 if absent); a fresh one
        // takes it from the intent's deep link, if any.
        if (savedInstanceState != null) {
            homeViewModel.setCurrentItem(savedInstanceState.getInt("tab_index", 0))
        } else {
            handleTabIntent(intent)
        }
        homeAdapter = HomeSwitchAdapter(danceInfoHolder, supportFragmentManager, lifecycle)
        // Keeps one neighbouring page alive. Swiping is off, so pages change only through
        // view-model state.
        vpHomePager.offscreenPageLimit = 1
        vpHomePager.adapter = homeAdapter
        vpHomePager.isUserInputEnabled = false
        homeBottomTab.init(danceInfoHolder)
        // Every bar tap, including a tap on the current tab, becomes a setCurrentItem call. The
        // subscription is not kept, hence the CheckResult suppression.
        homeBottomTab.clickSubject.subscribe { currentItem ->
            homeViewModel.setCurrentItem(currentItem)
        }
        // This subscription is made after the adapter is set, so the first emitted state already
        // has a pager to drive. If currentItem equals preItem, the tab was tapped again and gets
        // onTabRefresh. Otherwise the new tab gets onTabShow and the old one onTabHide.
        homeViewModel.subscribe(this) { state ->
            val currentItem = state.currentItem
            // Jumps without animation, since pages are switched by taps and not swipes.
            vpHomePager.setCurrentItem(state.currentItem, false)
            homeBottomTab.setCurrentItem(state.currentItem)
            if (state.currentItem == state.preItem) {
                homeAdapter.getFragmentAt(state.currentItem)?.onTabRefresh()
            } else {
                homeAdapter.getFragmentAt(state.currentItem)?.onTabShow()
                homeAdapter.getFragmentAt(state.preItem)?.onTabHide()
            }
            LogDelegator.i("HomeActivity", "currentItem $currentItem")
        }
        // Runs the first fragment's one-time entry hook 500 ms after creation, passing the
        // first-entry flag and splash material read above.
        executeDelayed(500L) {
            homeAdapter.getFragmentAt(0)?.onFirstShow(firstEnterApp, splashMaterial)
        }
        showInitialLabelIfNeeded()
        registerWsListener()
        // Removed again in onDestroy; the listener resumes a pending dance id after login.
        AccountManagerDelegator.addAccountListener(accountListener)
        // Logged-out users get no server remind label here; accountListener loads it once login
        // succeeds.
        if (AccountManagerDelegator.isLogin()) {
            refreshRemindLabel()
        }
        ServiceManager.getService(SongApi::class)!!.initFloatingControllerView()
        InitScheduler.runPeriodAsync(InitPeriod.MAIN_SUPER2ONCREATEEND)
        ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onCreate", false)
    }

    private fun registerWsListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4151).isSupported) {
            return
        }
        // Paired with unregisterWsListener in onDestroy so the listener does not outlive the
        // activity.
        SecondWsBusiness.addObserver(wsListener)
    }

    private fun unregisterWsListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4152).isSupported) {
            return
        }
        SecondWsBusiness.removeObserver(wsListener)
    }

    @SuppressLint("CheckResult")
    private fun refreshRemindLabel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4153).isSupported) {
            return
        }
        // Asks the server for remind area 2 only. The response is observed on the main thread, and
        // each returned entry for area 2 marks tab index 2 with remindType 1; an empty or null
        // list changes nothing.
        val request = Pb_EfApiMiscV2GetRemind.MiscV2GetRemindRequest()
        val remindAreaList: MutableList<Int> = ArrayList()
        remindAreaList.add(2)
        request.remindAreaList = remindAreaList
        EfApi.getRemindV2(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                response?.data?.remindList?.forEach { remindInfo ->
                    if (remindInfo != null && remindInfo.remindArea == 2) {
                        homeBottomTab.showLabel(2, remindType = 1)
                    }
                }
            }
    }

    // Handles route intents delivered to an existing instance so they also switch tabs.
    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 4154).isSupported) {
            return
        }
        super.onNewIntent(intent)
        handleTabIntent(intent)
    }

    private fun handleTabIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 4155).isSupported) {
            return
        }
        // Takes the last path segment and tests whether each known route string contains it. For
        // example "//ef/home/tab_song" gives "tab_song", which "//home/tab_song" contains, so
        // index 2; "//ef/home/tab_course" gives index 1. An unmatched segment falls back to 0, and
        // an intent without data leaves the tab unchanged.
        intent?.data?.lastPathSegment?.let {
            val index = when {
                "//home/tab_home".contains(it) -> 0
                "//home/tab_course".contains(it) -> 1
                "//home/tab_song".contains(it) -> 2
                "//home/tab_mine".contains(it) -> 3
                else -> 0
            }
            homeViewModel.setCurrentItem(index)
        }
    }

    private fun showInitialLabelIfNeeded() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4156).isSupported) {
            return
        }
        // The flag is cleared before the label is shown, so the song-tab label appears only once
        // across launches.
        if (HomeConfig.needShowSongLabel()) {
            HomeConfig.setNeedShowSongLabel(false)
            showTabLabel(2, 1, true)
        }
    }

    // Shows a label of the given type on the tab at index, with an optional click listener, or
    // dismisses that tab's new label when show is false.
    fun showTabLabel(index: Int, labelType: Int, show: Boolean, listener: View.OnClickListener? = null) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(index, labelType, (if (show) 1 else 0).toByte(), listener),
                this, changeQuickRedirect, false, 4157
            ).isSupported
        ) {
            return
        }
        if (show) {
            homeBottomTab.showLabel(index, remindType = labelType, onClickListener = listener)
        } else {
            homeBottomTab.dismissNewLabel(index)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 4159).isSupported) {
            return
        }
        super.onPostCreate(savedInstanceState)
        // Requests the permissions listed by the permissions property once the activity is fully
        // created, then records the homepage entry event.
        requestPermission(false)
        HomeTracker.trackEvent("enter_homepage")
    }

    fun selectTab(tabName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(tabName), this, changeQuickRedirect, false, 4160).isSupported) {
            return
        }
        // Converts a tab name to its index through the adapter's tab list and routes it through
        // the view model like any other selection.
        val tabInfo = homeAdapter.tabInfo
        homeViewModel.setCurrentItem(tabInfo.indexOfTab(tabName))
    }

    fun getCurrentTab(): TabInfo? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4161)
        if (result.isSupported) {
            return result.result as TabInfo?
        }
        // Reads the selection from the tab bar rather than from the pager.
        return homeBottomTab.getCurrentItem()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(outState), this, changeQuickRedirect, false, 4162).isSupported) {
            return
        }
        super.onSaveInstanceState(outState)
        // Saves the pager's page under the key that onCreate reads back.
        outState.putInt("tab_index", vpHomePager.currentItem)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4163).isSupported) {
            return
        }
        // Back sends the whole task to the background instead of finishing the home screen.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4164).isSupported) {
            return
        }
        super.onDestroy()
        // Undoes the three registrations made in onCreate.
        LarkSsoHelper.setSuccessListener(null)
        AccountManagerDelegator.removeAccountListener(accountListener)
        unregisterWsListener()
    }

    override fun onPermissionsRationaleRequired(grantedPerms: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(grantedPerms), this, changeQuickRedirect, false, 4165).isSupported) {
            return
        }
        // Checks for an update and then tells the first fragment that the permission flow is over.
        LogDelegator.d("HomeActivity", "permsAllGranted")
        UpdateChecker().checkUpdate(this)
        homeAdapter.getFragmentAt(0)?.onPermissionResult()
    }

    override fun onPermissionsDeniedPermanently(deniedPerms: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(deniedPerms), this, changeQuickRedirect, false, 4166).isSupported) {
            return
        }
        // The first fragment gets the same permission-result notice when permissions are
        // permanently denied, so it is not left waiting.
        homeAdapter.getFragmentAt(0)?.onPermissionResult()
    }

    override val permissions: Array<String>? get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4167)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Array<String>?
        }
        // Once a denial has been stored, returning null means no storage permissions are requested
        // on later launches.
        return if (HomeConfig.isPermissionDenied()) {
            null
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, perms), this, changeQuickRedirect, false, 4168).isSupported) {
            return
        }
        super.onPermissionsDenied(requestCode, perms)
        // Persists the denial that the permissions property reads.
        HomeConfig.setPermissionDenied(true)
    }

    override val requestMessageResId: Int? get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4169)
        if (result.isSupported) {
            return result.result as Int?
        }
        // The message resource shown when explaining the storage permission request.
        return R.string.update_read_write_permission
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4170).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onResume", false)
            return
        }
        // The same before-super and after-super split as in onCreate, here for the resume periods.
        InitScheduler.runPeriod(InitPeriod.MAIN_ONRESUME2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.MAIN_ONRESUME2SUPER)
        super.onResume()
        InitScheduler.runPeriod(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        InitScheduler.runPeriodAsync(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        // Posted to the decor view so the clipboard is read after onResume returns, not inside it.
        window?.decorView?.post {
            readDanceIdFromClipBoard()
        }
        ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onResume", false)
    }

    private fun readDanceIdFromClipBoard() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4171).isSupported) {
            return
        }
        val clipboardManager = getSystemService("clipboard") as? ClipboardManager
        // The activity state is checked only here; the delayed block below does not check it
        // again.
        if (clipboardManager != null && !isFinishing && !isDestroyed && clipboardManager.hasPrimaryClip()) {
            val itemCount = clipboardManager.primaryClip?.itemCount ?: 0
            if (itemCount > 0) {
                // Waits 1000 ms without a cancel handle, then reads the text of the first clip
                // item. An exception while reading leaves clipText null, and then nothing happens.
                DelayScheduler.scheduleDelayedNoCancel(1000L) {
                    var clipText: String? = null
                    try {
                        clipText = clipboardManager.primaryClip?.getItemAt(0)?.text.toString()
                    } catch (e: Exception) {
                    }
                    if (clipText != null) {
                        // Every read overwrites the pending id, including with an empty string
                        // when the text does not parse.
                        pendingDanceId = parseDanceId(clipText)
                        fetchDanceInfo(pendingDanceId) { danceInfo ->
                            PrekThreadUtils.runOnMainThread {
                                showDanceDialog(danceInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Returns the value of a "dance_id=<id>" text, or an empty string. */
    private fun parseDanceId(text: String): String {
        // Splits on '='. For example "dance_id=123" gives ["dance_id", "123"] and returns "123".
        // "dance_id=1=2" gives three parts and returns an empty string, as does "id=5".
        val result = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 4172)
        if (result.isSupported) {
            return result.result as String
        }
        val parts = text.split('=')
        if (parts.isNotEmpty() && parts.size == 2 && parts[0] == "dance_id") {
            return parts[1]
        }
        return ""
    }

    @SuppressLint("CheckResult")
    private fun fetchDanceInfo(danceId: String, callback: ((Pb_EfApiCommon.UserDanceInfo) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(danceId, callback), this, changeQuickRedirect, false, 4173).isSupported) {
            return
        }
        // An empty id does nothing: no request, and the clipboard is left as it is.
        if (danceId.isEmpty()) {
            return
        }
        // The clipboard is overwritten before the request, so the next onResume does not parse the
        // same id again. A failure to write it is ignored.
        try {
            // Replace the clipboard content with a blank
            AppUtils2.copyToClipboard(this, " ")
        } catch (e: Exception) {
        }
        val request = Pb_EfApiDanceV1GetDanceInfoById.DanceV1GetDanceInfoByIdRequest()
        request.danceId = danceId
        // There is no observeOn, so the callback runs on an io thread; callers switch to the main
        // thread before touching views. A null response, data or danceInfo means the callback is
        // never invoked.
        EfApi.getDanceInfoById(request).subscribeOn(Schedulers.io()).subscribe { response ->
            response?.data?.danceInfo?.let { danceInfo ->
                callback?.invoke(danceInfo)
            }
        }
    }

    private fun showDanceDialog(info: Pb_EfApiCommon.UserDanceInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 4174).isSupported) {
            return
        }
        // A missing course info counts as type 0. Type 1 confirms and then opens the recorder
        // directly, type 2 confirms and then goes through login and access checks, and any other
        // type shows nothing.
        if ((info.danceCourseInfo?.courseType ?: 0) == 1) {
            showDanceConfirmDialog(info) {
                startDanceRecorder(info)
            }
            return
        }
        if ((info.danceCourseInfo?.courseType ?: 0) == 2) {
            showDanceConfirmDialog(info) {
                // The dialog argument of the callback is ignored; the stored shootDialog is passed
                // instead.
                checkLoginAndShoot(shootDialog, info)
            }
        }
    }

    // Builds and shows the shoot prompt, replacing any earlier one. The dance name is wrapped in
    // title brackets, or a fixed fallback name is used when the name is null.
    private fun showDanceConfirmDialog(info: Pb_EfApiCommon.UserDanceInfo, callback: ((DialogInterface) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, callback), this, changeQuickRedirect, false, 4175).isSupported) {
            return
        }
        shootDialog?.dismiss()
        val danceName = if (info.danceDetail?.name != null) {
            "《" + info.danceDetail?.name + "》"
        } else {
            "儿歌舞蹈"
        }
        val builder = ExCommonDialog.create(this).setNegativeButton(R.string.ef_dancer_api_button_known)
            .setPositiveButton(R.string.ef_dancer_api_button_perform)
            .setTitle(R.string.ef_dancer_api_title_shoot)
        val content = getString(R.string.ef_dancer_api_content_shoot, danceName)
        shootDialog = builder.setMessage(content)
            .setNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                DanceApi.clickCancelshootDetectionToast(info)
                dialog.dismiss()
            })
            .setPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                callback?.invoke(dialog)
                DanceApi.clickStartshootDetectionToast(info)
                dialog.dismiss()
            })
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .getDialog()
        shootDialog?.show()
        // This call fires each time the dialog is shown, after show().
        DanceApi.songshootBackflowDetectionToast(info)
    }

    // A logged-in user goes straight to the access checks. Otherwise login is launched, and
    // accountListener picks the flow up again from pendingDanceId when it succeeds.
    private fun checkLoginAndShoot(dialogInterface: DialogInterface?, info: Pb_EfApiCommon.UserDanceInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialogInterface, info), this, changeQuickRedirect, false, 4176).isSupported) {
            return
        }
        if (AccountManagerDelegator.isLogin()) {
            handleCourseAccess(info, dialogInterface)
            return
        }
        LoginApiDelegator.launchLogin(this, "", 8)
    }

    // Three outcomes: bought and unlocked opens the recorder, bought but locked shows the waiting
    // dialog, and not bought shows the buy dialog. The passed dialog is dismissed in every case.
    private fun handleCourseAccess(info: Pb_EfApiCommon.UserDanceInfo, dialogInterface: DialogInterface?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, dialogInterface), this, changeQuickRedirect, false, 4177).isSupported) {
            return
        }
        if (info.isBuyCourse) {
            if (info.isCourseUnlock) {
                startDanceRecorder(info)
            } else {
                showWaitingUnlockDialog(info)
            }
            dialogInterface?.dismiss()
            return
        }
        showBuyCourseDialog(info)
        dialogInterface?.dismiss()
    }

    // Tells the user the course is not unlocked yet. The positive button opens the shoot list for
    // other dances; both buttons log their tap.
    private fun showWaitingUnlockDialog(danceInfo: Pb_EfApiCommon.UserDanceInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(danceInfo), this, changeQuickRedirect, false, 4178).isSupported) {
            return
        }
        waitingUnlockDialog?.dismiss()
        waitingUnlockDialog = ExCommonDialog.create(this).setNegativeButton(R.string.ef_dancer_api_button_known)
            .setPositiveButton(R.string.ef_dancer_api_button_shoot_others)
            .setTitle(R.string.ef_dancer_api_title_waiting_for_course_unlock)
            .setMessage(R.string.ef_dancer_api_content_title_waiting_for_course_unlock)
            .setNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                DanceApi.clickKnownUnstartedToast(danceInfo)
                dialog.dismiss()
            })
            .setPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                EfDanceApiDelegate.enterShootListActivity(this)
                DanceApi.clickShootOthersUnstartedToast(danceInfo)
                dialog.dismiss()
            })
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .getDialog()
        waitingUnlockDialog?.show()
        DanceApi.songshootBackflowUnstartedToast(danceInfo)
    }

    // Offers a purchase. The negative button opens the course sale page for the dance's course
    // type (0 when missing), and the positive button opens the shoot list.
    private fun showBuyCourseDialog(danceInfo: Pb_EfApiCommon.UserDanceInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(danceInfo), this, changeQuickRedirect, false, 4179).isSupported) {
            return
        }
        buyCourseDialog?.dismiss()
        buyCourseDialog = ExCommonDialog.create(this).setNegativeButton(R.string.ef_dancer_api_button_buy_course)
            .setPositiveButton(R.string.ef_dancer_api_button_shoot_others)
            .setTitle(R.string.ef_dancer_api_title_bug_course)
            .setMessage(R.string.ef_dancer_api_content_buy_course)
            .setNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                ServiceManager.getService(HomePageApi::class)
                    ?.openCourseSalePage(danceInfo.danceCourseInfo?.courseType ?: 0)
                DanceApi.clickTobuyUnpurchasedToast(danceInfo)
                dialog.dismiss()
            })
            .setPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                EfDanceApiDelegate.enterShootListActivity(this)
                DanceApi.clickShootOthersUnpurchasedToast(danceInfo)
                dialog.dismiss()
            })
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .getDialog()
        buyCourseDialog?.show()
        DanceApi.songshootBackflowUnpurchasedToast(danceInfo)
    }

    private fun startDanceRecorder(info: Pb_EfApiCommon.UserDanceInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 4180).isSupported) {
            return
        }
        // Opens the recorder with an empty third argument and the fixed source tag
        // "shoot_same_type_toast".
        EfDanceApiDelegate.enterDanceRecorder(this, info, "", "shoot_same_type_toast")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 4181).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request code 1111 only. RESULT_OK with "key_complete" true opens the course
        // detail for the returned class id and group id (0 when absent). Any other result shows a
        // non-empty "key_error" message as a toast.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getBooleanExtra("key_complete", false)) {
                    val liveGameClassId = data.getStringExtra("key_class_id")
                    val groupId = data.getLongExtra("key_group_id", 0L)
                    EfCourseDetailDelegator.openCourseDetail(this, liveGameClassId!!, groupId, fromLiveGame = true)
                }
            } else if (data != null) {
                data.getStringExtra("key_error")?.takeIf { it.isNotEmpty() }?.let { error ->
                    ExToastUtil.showToast(this, error)
                }
            }
        }
    }

    fun shouldInterceptExit(): Boolean {
        // Always false, so exit is never intercepted.
        return false
    }

    fun callSuperOnStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4197).isSupported) {
            return
        }
        super.onStop()
    }

    // This stop is handed to HomeEnterTransitionHelper. callSuperOnStop is the only path in this class to
    // the framework onStop.
    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4196).isSupported) {
            return
        }
        HomeEnterTransitionHelper.triggerPreDraw(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the start of this callback is traced, and it is not routed through PatchProxy.
        ActivityAgent.onTrace("com.dallaren.android.ef.home.ui.HomeActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
