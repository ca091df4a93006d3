/*
 * Builds the profile tab as an Epoxy controller that redraws from MineViewModel state: a header
 * with avatar, name, age and points, a reminder card, then one card of function entries per list
 * item. Tapping an entry that needs login while logged out stores its route and kind, then opens
 * login; onStart replays the stored route once the user is logged in. Each onStart also runs an
 * update check, whose answer returns through onUpdateResult and rebuilds the items. A user-info
 * listener is registered in onViewCreated and cleared in onDestroy.
 */
package com.dallaren.android.ef.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers.buildSimpleController
import com.dallaren.android.ef.baseapp.SmartRouteHelper.openUri
import com.dallaren.android.ef.baseapp.tab.BaseTabFragment
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.UpdateCheckHelper
import com.dallaren.android.ef.mine.UserInfoHttpHelper
import com.dallaren.android.ef.mine.store.RemindStore
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.ef.mine.view.MineHeaderViewModel
import com.dallaren.android.ef.mine.view.MineItemCardViewModel
import com.dallaren.android.ef.mine.view.MineRemindViewModel
import com.dallaren.android.ef.mine.viewmodel.MineViewModel
import com.dallaren.android.ef.ui.DateUtils2
import com.scwang.smart.refresh.layout.SmartRefreshLayout as PrekSmartRefreshLayout
import com.dallaren.android.ef.update.check.UpdateCallback

class MineFragment : BaseTabFragment(R.layout.fragment_mine), UpdateCallback {

    private val viewModel: MineViewModel by fragmentViewModel()

    // Route to open once the user has logged in
    private var pendingRoute: String? = null
    /**
     * Set and cleared together with pendingRoute; on replay it picks openFlutterPage over openUri.
     */
    private var routeToFlutter: Boolean = false

    /**
     * The pushed userInfo is ignored; when logged in, the view model fetches the data again
     * itself.
     */
    private val userInfoObserver = object : UserInfoHttpHelper.UserInfoListener {

        override fun onUserInfoUpdated(userInfo: Pb_EfApiCommon.UserV1Info) {
            if (AccountManagerDelegator.isLogin()) {
                viewModel.fetchUserInfo()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off item animations, so each controller rebuild swaps models without animating
        // them.
        recyclerView.itemAnimator = null
        viewModel.setMineItems()
        val refreshLayout = view.findViewById<PrekSmartRefreshLayout>(R.id.refreshLayout)
        // Pull-to-refresh is off; fresh data comes from onResume instead.
        refreshLayout.setEnableRefresh(false)
        // Set here and reset to null in onDestroy.
        UserInfoHttpHelper.setListener(userInfoObserver)
        viewModel.initMotivate(this)
    }

    /**
     * The first argument always equals hasUpdate and the second is always false; msg is not used.
     */
    override fun onUpdateResult(hasUpdate: Boolean, msg: String) {
        if (hasUpdate) {
            viewModel.setMineItems(true, false)
        } else {
            viewModel.setMineItems(false, false)
        }
    }

    override fun createController(): MvRxEpoxyController {
        // Runs on every state change and adds models in a fixed order: header, reminder, then the
        // cards.
        return buildSimpleController(this, viewModel) { controller, mineState -> with(controller) {
            MineHeaderViewModel()
                .id("header")
                .loginStatus(AccountManagerDelegator.isLogin())
                .onAvatarClick {
                    SmartRouter.buildRoute(activity, "//mine/profile").open()
                    ProfileTracker.trackEvent("click_personal_center_edit")
                }.onLoginClick {
                    // Clears any stored entry route so that a plain login from the header does not
                    // replay it in onStart.
                    pendingRoute = null
                    routeToFlutter = false
                    SmartRouter.buildRoute(activity, "//login/router").open()
                    ProfileTracker.trackEvent("click_personal_center_login")
                }.run {
                    if (AccountManagerDelegator.isLogin()) {
                        onClick {
                            SmartRouter.buildRoute(
                                activity,
                                "//mine/profile"
                            ).open()
                            ProfileTracker.trackEvent("click_personal_center_edit")
                        }
                    } else {
                        this
                    }
                }.apply {
                    mineState.userInfo?.let {
                        // Keeps the digits after index 7, so an 11-character mobile "13812345678"
                        // gives "5678"; a shorter or missing mobile gives "".
                        val phoneNum = AccountManagerDelegator.getMobile()?.run {
                            if (this.length < 11) {
                                null
                            } else {
                                substring(7)
                            }
                        } ?: ""
                        // A null or empty nickName falls back to the default name string plus
                        // those trailing digits.
                        val name = if (it.nickName?.isNotEmpty() == true) {
                            it.nickName
                        } else {
                            getString(R.string.profile_default_name) + phoneNum
                        }
                        // Age shows a fixed unknown-age text when "birthday" is among
                        // unmodifiedProperties; otherwise DateUtils2 formats the birthday.
                        avatar(it.avatar)
                            .userName(name)
                            .userInfo(
                                if (it.unmodifiedProperties?.contains("birthday") == true) {
                                    "未知年龄"
                                } else {
                                    DateUtils2.formatAge(it.birthday)
                                }
                            )
                    }
                    // Points and completion status are set only for a logged-in user.
                    if (AccountManagerDelegator.isLogin()) {
                        mineState.let {
                            gggQuantity(it.gggQuantity.toString())
                                .infoCompleteStatus(it.infoComplete)
                        }
                    }
                }.addTo(this)
            MineRemindViewModel()
                .setId("remind_header")
                .run {
                    // The placeholder is visible exactly when the user is logged in.
                    setPlaceHolderVisibility(AccountManagerDelegator.isLogin())
                }
                .run {
                    // The reminder shows only for a logged-in user whose info is not complete.
                    setRemindVisibility(
                        if (mineState.infoComplete || !AccountManagerDelegator.isLogin()) {
                            false
                        } else {
                            true
                        }
                    )
                }
                .setOnCloseRemind {
                    // Hides the container in the current view at once and records the close in
                    // RemindStore.
                    val clRemindContainer =
                        requireView().findViewById<LinearLayout>(R.id.clRemindContainer)
                    clRemindContainer.visibility = View.GONE
                    RemindStore.setRemindClosed(true)
                }.addTo(this)
            // Adds one card per cardList entry, titled by position, such as "card-0" and "card-1".
            mineState.cardList.forEachIndexed { index, mineCard ->
                MineItemCardViewModel()
                    .setTitle("card-$index")
                    .setItems(mineCard.functionList)
                    .setOnItemClick {
                        // An item with no router does nothing, and no event is tracked for it.
                        val router = it.router ?: return@setOnItemClick
                        navigateTo(
                            router,
                            it.functionName,
                            it.needCheckLogin,
                            it.isFlutter
                        )
                    }
                    .addTo(this)
            }
        } }
    }

    override fun onStart() {
        super.onStart()
        if (AccountManagerDelegator.isLogin()) {
            // Runs only after login. The route is cleared after it opens, so it opens once; while
            // still logged out it stays stored.
            pendingRoute?.let {
                if (routeToFlutter) {
                    openFlutterPage(it)
                } else {
                    activity?.let { it1 -> openUri(it1, it) }
                }
                pendingRoute = null
                routeToFlutter = false
            }
        }
        // Called on every start; the result comes back through onUpdateResult.
        UpdateCheckHelper.checkForUpdate(this)
    }

    override fun onResume() {
        super.onResume()
        if (AccountManagerDelegator.isLogin()) {
            // Refetches profile and points on each resume, but only when logged in.
            viewModel.fetchUserInfo()
            viewModel.refreshPoints()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Has three outcomes: store the route and open login, open a Flutter page, or open the uri
     * natively.
     */
    private fun navigateTo(path: String, label: String, needCheckLogin: Boolean, isFlutter: Boolean) {
        if (needCheckLogin && !AccountManagerDelegator.isLogin()) {
            pendingRoute = path
            routeToFlutter = isFlutter
            activity?.run { SmartRouter.buildRoute(this, "//login/router").open() }
        } else if (isFlutter) {
            openFlutterPage(path)
        } else {
            activity?.run { openUri(this, path) }
        }
        // Tracks in all three branches, including the login redirect. label must be a key of
        // getEventNames, or the !! throws.
        ProfileTracker.trackEvent(ProfileTracker.getEventNames()[label]!!)
    }

    private fun openFlutterPage(routePath: String) {
        activity?.apply {
            val params = HashMap<String, Any>()
            val userInfo = UserInfoHolder.userInfo
            // is_free is "1" only when the held userInfo exists and payStatus is 5; otherwise it
            // is "0".
            if (userInfo != null && userInfo.payStatus == 5) {
                params["is_free"] = "1"
            } else {
                params["is_free"] = "0"
            }
            // If no FlutterRouterApi service is returned, nothing opens.
            val service = com.bytedance.news.common.service.manager.a.c(FlutterRouterApi::class)
            service?.openPage(this, routePath, params)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener set in onViewCreated, so later updates no longer reach this fragment.
        UserInfoHttpHelper.setListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
