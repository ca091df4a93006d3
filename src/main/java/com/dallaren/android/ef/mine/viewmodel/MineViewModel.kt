/*
 * Backs the "mine" screen by keeping a MineState that the view model changes only through setState
 * copies. The state is seeded in init from cached user info, then refreshed by fetchUserInfo.
 * Points reach the state only through the observer that initMotivate registers, so refreshPoints
 * shows its result only after initMotivate has run. setMineItems rebuilds the whole card list each
 * call. Every method first offers the call to PatchProxy and skips its own body when that call
 * reports it as supported.
 */
package com.dallaren.android.ef.mine.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.UserInfoHttpHelper
import com.dallaren.android.ef.mine.model.MineCard
import com.dallaren.android.ef.mine.model.MineFunction
import com.dallaren.android.ef.mine.model.RedDot
import com.ss.android.edu.motivate_api.MotivateApi

/**
 * Each state change replaces MineState with a copy, so fields not named in a copy keep their
 * current values.
 */
class MineViewModel(initialState: MineState) : MvRxViewModel<MineState>(initialState) {

    /**
     * Holds the list from the latest non-null fetchUserInfo result and stays null until then.
     */
    private var unmodifiedProperties: List<String>? = null

    /**
     * Cached info is applied only when logged in; if not logged in, or if the holder is null,
     * userInfo keeps its value from initialState.
     */
    init {
        if (AccountManagerDelegator.isLogin()) {
            val userInfo = UserInfoHolder.userInfo
            userInfo?.let {
                setUserInfo(it)
            }
        }
    }

    private fun setUserInfo(userInfo: Pb_EfApiCommon.UserV1Info) {
        // When PatchProxy reports the call as supported, the method returns early and state is
        // left untouched; the same guard opens every method and callback below.
        if (PatchProxy.proxy(
                arrayOf<Any>(userInfo),
                this,
                changeQuickRedirect,
                false,
                6254
            ).isSupported
        ) {
            return
        }
        setState {
            copy(
                userInfo = userInfo
            )
        }
    }

    fun fetchUserInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6255).isSupported) {
            return
        }
        // A null result is ignored, so a failed fetch leaves infoComplete, userInfo and the stored
        // list unchanged.
        UserInfoHttpHelper.fetchUserInfo { params: Pb_EfApiCommon.UserV1Info? ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(params),
                    this,
                    changeQuickRedirect,
                    false,
                    6263
                ).isSupported
            ) {
                return@fetchUserInfo
            }
            if (params != null) {
                // Complete only once neither nick name nor birthday is still unmodified
                val infoComplete = if (!(params.unmodifiedProperties ?: ArrayList()).contains(
                        "nick_name"
                    )
                ) {
                    // Example: a list of only "birthday" gives false, an empty or null list gives
                    // true, and a list with "nick_name" gives false whatever else it holds.
                    if ((params.unmodifiedProperties ?: ArrayList()).contains(
                            "birthday"
                        )
                    ) {
                        false
                    } else {
                        true
                    }
                } else {
                    false
                }
                // infoComplete and userInfo are set in two separate setState calls, infoComplete
                // first.
                setState { copy(infoComplete = infoComplete) }
                setUserInfo(params)
                // Keeps the raw list, which may be null, as returned by the fetch.
                unmodifiedProperties = params.unmodifiedProperties
            }
        }
    }


    fun initMotivate(owner: LifecycleOwner) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(owner),
                this,
                changeQuickRedirect,
                false,
                6256
            ).isSupported
        ) {
            return
        }
        // The lookup can return null, and then no observer is registered and gggQuantity keeps its
        // current value.
        val motivateApi: MotivateApi? = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(
            MotivateApi::class
        )
        // The observer is bound to the owner's lifecycle, so updates stop when the owner is
        // destroyed; each non-null value replaces gggQuantity and null values are skipped.
        motivateApi?.accountPoints?.observe(
            owner,
            Observer { integer: Int? ->
                if (PatchProxy.proxy(
                        arrayOf<Any?>(integer),
                        this,
                        changeQuickRedirect,
                        false,
                        6265
                    ).isSupported
                ) {
                    return@Observer
                }
                integer?.let {
                    setState {
                        copy(
                            gggQuantity = it
                        )
                    }
                }
            }
        )
    }

    fun refreshPoints() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6257).isSupported) {
            return
        }
        val motivateApi: MotivateApi? = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(
            MotivateApi::class
        )
        // Only asks the service to refresh; the new value reaches state through the accountPoints
        // observer, if one is registered.
        motivateApi?.refreshAccountPoints()
    }

    fun setMineItems(hasSettingRedDot: Boolean = false, flag: Boolean = false) {
        // The two booleans go to PatchProxy as bytes, 1 for true and 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (hasSettingRedDot) 1 else 0).toByte(), (if (flag) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                6259
            ).isSupported
        ) {
            return
        }
        // Builds three cards in fixed order and replaces cardList whole, so repeated calls do not
        // add duplicates.
        setState {
            copy(
                cardList = listOf(
                    MineCard(
                        arrayListOf<MineFunction>(
                            MineFunction(
                                R.drawable.icon_mine_progress,
                                "学习进度",
                                "/ef_study_progress",
                                isFlutter = true
                            )
                        )
                    ),
                    MineCard(
                        arrayListOf<MineFunction>(
                            MineFunction(
                                R.drawable.icon_mine_receipt,
                                "我的订单", HostApiDelegator.efUrl + "/order/list"
                            ),
                            MineFunction(
                                R.drawable.icon_mine_address,
                                "收货地址",
                                HostApiDelegator.efUrl + "/address/index.html?need_back=1"
                            ),
                            MineFunction(
                                R.drawable.icon_mine_tickets,
                                "优惠券", HostApiDelegator.efUrl + "/coupon/list"
                            )
                        )
                    ),
                    MineCard(
                        arrayListOf<MineFunction>(
                            MineFunction(R.drawable.icon_mine_feedback, "问题反馈", "//mine/feedback", needCheckLogin = false),
                            MineFunction(
                                R.drawable.icon_mine_settings,
                                "设置", "//mine/settings",
                                needCheckLogin = false,
                                redDot = RedDot(hasSettingRedDot, 0, 0)
                            )
                        )
                    )
                )
            )
        }
    }

    companion object {
        /**
         * A static field for Java callers, null by default, and passed to every PatchProxy.proxy
         * call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
