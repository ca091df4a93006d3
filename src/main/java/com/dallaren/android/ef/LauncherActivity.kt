package com.dallaren.android.ef

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.Material
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.router.SmartRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.home.HomeConfig
import com.dallaren.android.ef.home.tracker.HomeTracker
import com.dallaren.android.ef.home.ui.AgreementDialogFragment
import com.dallaren.android.ef.homepage.store.HomePageStore
import com.dallaren.android.ef.homepage.store.SplashData
import com.dallaren.android.log.LogDelegator
import java.io.Serializable

final class LauncherActivity : EFBaseActivity() {
    private var agreementDialog: AgreementDialogFragment? = null
    private var firstEnterApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 289).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onCreate", false)
            return
        }
        // Set before super.onCreate runs.
        setSkipActiveUser(true)
        InitScheduler.runPeriod(InitPeriod.SPLASH_ONCREATE2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.SPLASH_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        InitScheduler.runPeriod(InitPeriod.SPLASH_SUPER2ONCREATEEND)
        // A duplicate launch returns here, before the layout is set and before the asynchronous
        // SPLASH_SUPER2ONCREATEEND period starts.
        if (shouldFinishDuplicateLaunch()) {
            ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onCreate", false)
            return
        }
        setContentView(R.layout.activity_launch)
        // On first launch nothing proceeds until the user agrees; the dialog appears 200 ms after
        // onCreate. Otherwise the splash flow starts at once.
        if (HomeConfig.isFirstLaunch()) {
            firstEnterApp = true
            runDelayed(200) {
                showAgreementDialog()
            }
        } else {
            onAgreePrivacy()
        }
        InitScheduler.runPeriodAsync(InitPeriod.SPLASH_SUPER2ONCREATEEND)
        ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 290).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onResume", false)
            return
        }
        super.onResume()
        LogDelegator.d(tag, "attachBaseContext")
        ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onResume", false)
    }

    private fun onAgreePrivacy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 291).isSupported) {
            return
        }
        // Subscribers are told of agreement before the splash or home screen opens.
        LiveEventBus.get("event_bus_on_agree_privacy").post(true)
        handleSplash(intent)
    }

    override fun onNewIntent(intent: Intent) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 292).isSupported) {
            return
        }
        super.onNewIntent(intent)
        // While HomeConfig still reports a first launch, a new intent does not start the splash;
        // the agreement flow does that.
        if (!HomeConfig.isFirstLaunch()) {
            handleSplash(intent)
        }
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    private fun handleSplash(intent: Intent) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 293).isSupported) {
            return
        }
        if (shouldSkipSplash(intent)) {
            return
        }
        val data: SplashData? = HomePageStore.getSplashData()
        // Without splash data, home opens directly with no material.
        if (data == null) {
            openHome(null)
            return
        }
        // Any failure finding or rendering the splash view falls back to home without material, so
        // the launcher does not stay on screen.
        try {
            val view: SplashView = findViewById(R.id.splashView)
            view.render(data.data, object : SplashView.SplashFinishListener {
                override fun onFinish(material: Material?) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(material),
                            this,
                            changeQuickRedirect,
                            false,
                            306
                        ).isSupported
                    ) {
                        return
                    }
                    openHome(material)
                }
            }, firstEnterApp)
        } catch (exception: Exception) {
            openHome(null)
        }
    }

    private fun openHome(material: Material? = null) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(material),
            this,
            changeQuickRedirect,
            false,
            294
        )
        if (patchRedirect.isSupported) {
            return
        }
        // Material may be null here; the route then carries a null splash parameter.
        SmartRouter.buildRoute(this, "//home/tab_home").withParam(
            "first_enter_app",
            firstEnterApp
        ).withParam(
            "param_splash_data", material as Serializable?
        ).open()
        // Zero animation ids remove the transition, and finishing keeps the launcher off the back
        // stack.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun shouldSkipSplash(intent: Intent): Boolean {
        return false
    }

    private fun shouldFinishDuplicateLaunch(): Boolean {
        var patchRedirect: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 296)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // Not being the task root means activities already sit below this one. A plain launcher
        // MAIN intent with no data URI then only reopens the existing task, so this copy finishes.
        // Intents carrying a URI still go through.
        if (!isTaskRoot()) {
            val data: Uri? = getIntent().getData()
            if (!TextUtils.isEmpty(
                    if ((data != null)) data.toString() else null
                )
            ) {
                return false
            }
            if (getIntent().hasCategory("android.intent.category.LAUNCHER")) {
                val action: String? = getIntent().getAction()
                if ("android.intent.action.MAIN".equals(action)) {
                    finish()
                    return true
                }
            }
        }
        return false
    }

    private fun showAgreementDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 297).isSupported) {
            return
        }
        // Only one dialog instance is created; repeated calls while it exists do nothing.
        if (agreementDialog != null) {
            return
        }
        agreementDialog = AgreementDialogFragment()
        agreementDialog?.setOnDismissListener(object : AgreementDialogFragment.AgreementListener {
            override fun onAgreed() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 308)
                        .isSupported
                ) {
                    return
                }
                // dismissAllowingStateLoss avoids an exception if the state was already saved.
                agreementDialog?.dismissAllowingStateLoss()
                onAgreePrivacy()
                HomeTracker.trackPersonalInfoClick("agree")
            }
        })
        val title: String = getString(R.string.home_agreement_title)
        val content: String = getString(R.string.home_agreement_content)
        agreementDialog?.setData(title, content)
        agreementDialog?.showSafely(
            getSupportFragmentManager(),
            AgreementDialogFragment::class.java.getSimpleName()
        )
        HomeTracker.trackPersonalInfoPopup()
    }

    /**
     * This override does not call super.onStop; superOnStop is the member that does.
     */
    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 303).isSupported) {
            return
        }
        EnterTransitionHelper.dispatchPreDraw(this)
    }

    fun superOnStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 304).isSupported) {
            return
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.LauncherActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
