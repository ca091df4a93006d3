/*
 * Drives the home page's HomePageState. On construction it fills state from what HomePageStore has
 * cached, and fetchAllData then starts three independent requests: user info followed by ad
 * materials, the course sale list, and the class reminder. Each MvRx Async result is reduced into
 * state through execute, and successful payloads are written back to the store so the next launch
 * can render from cache. The reminder reducer may start a Timer that fetches the course list
 * again. timerLock and the cleared flag make sure that timer cannot outlive onCleared.
 */
package com.dallaren.android.ef.homepage

import android.annotation.SuppressLint
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList
import com.bytedance.ef.ef_api_schedule_v2_get_hp_class_remind.proto.Pb_EfApiScheduleV2GetHpClassRemind
import com.bytedance.minddance.android.common.notch.NotchScreenUtils
import com.bytedance.news.common.service.manager.ext.ServiceManagerExt
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.homepage.model.AdsCardData
import com.dallaren.android.ef.homepage.model.BannerData
import com.dallaren.android.ef.homepage.state.HomePageState
import com.dallaren.android.ef.homepage.store.HomePageStore
import com.dallaren.android.ef.homepage.store.SplashData
import com.dallaren.android.ef.mine.api.MineApi
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadPool
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import java.util.Timer
import java.util.TimerTask

class HomePageViewModel(
        initialState: HomePageState
) : MvRxViewModel<HomePageState>(initialState) {

    companion object {
        /**
         * Pixel height of 54 units converted by toPx plus the status bar height. It is computed
         * once, when the companion is first touched, so AppConfigDelegate.context must already be
         * available at that point.
         */
        private val titleThreshold =
                toPx(54) +
                        NotchScreenUtils.getStatusBarHeight(AppConfigDelegate.context).toFloat()

        fun getTitleThreshold() = titleThreshold
    }

    /**
     * The pending course-list refetch. It is only replaced or nulled while timerLock is held,
     * either in reduceClassRemind or through cancelTimer.
     */
    private var refreshTimer: Timer? = null

    /**
     * Set under timerLock in onCleared. A reminder response that arrives afterwards sees it and
     * schedules no new timer.
     */
    private var cleared = false

    private val timerLock = Any()

    init {
        // Runs before any network call, so the first render already shows cached data.
        loadDataFromCache()
    }

    // 拉取所有的数据
    fun fetchAllData() {
        // The three calls return immediately and their results arrive in any order. Each one
        // reduces its own fields of the state.
        refreshPayStatus()
        fetchCourseList()
        fetchClassRemind()
    }

    private fun loadDataFromCache() {
        val cachedHomePageData = HomePageStore.instance.getHomePageData()
        val cachedBannerData = HomePageStore.instance.getBannerData()
        val cachedAdsCardData = HomePageStore.instance.getAdsCardData()
        setState {
            // Every cached value falls back to the current field when it is missing. Setting
            // status 2 for cached home data matters because the loading and fail reducers keep a 2
            // instead of overwriting it, so cached content stays visible during a refresh.
            copy(homePageData = cachedHomePageData ?: homePageData,
                    courseListLoadStatus = if (cachedHomePageData != null) {
                        2
                    } else {
                        courseListLoadStatus
                    },
                    bannerData = cachedBannerData ?: bannerData,
                    adsCardData = cachedAdsCardData ?: adsCardData,
                    shouldShowAds = true)
        }
    }

    /**
     * Fades the title in as the list scrolls. Only when the first visible item is position 0 and
     * its top is above the threshold does alpha follow the scroll. In every other case alpha goes
     * to 1, and state is set only if it is not already 1, which avoids redundant updates.
     */
    fun adjustTitleVisibility(firstPos: Int, adaptedFirstTop: Int) {
        withState {
            when (firstPos) {
                0 -> {
                    // 当 第一项的position == 0 以及 第一项的top小于顶部阈值
                    if (adaptedFirstTop < getTitleThreshold()) {
                        setState {
                            // For example, with a threshold of 200 and a top of 50, alpha is 0.25.
                            // A negative top is clamped to 0.
                            val alpha = adaptedFirstTop.toFloat() / (getTitleThreshold()).toFloat()
                            copy(titleAlpha = alpha.coerceIn(0F, 1F)
                            )
                        }
                    } else if (it.titleAlpha < 1f) {
                        setState { copy(titleAlpha = 1f) }
                    }
                }
                else -> {
                    if (it.titleAlpha < 1f) {
                        setState { copy(titleAlpha = 1f) }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun refreshPayStatus() {
        // The service lookup is asserted non-null. When the callback delivers null user info, no
        // ad request is made and the cached ads stay in state.
        ServiceManagerExt.getService(MineApi::class)!!.fetchUserInfo { userInfo ->
            userInfo?.let {
                fetchAdsData(it.payStatus)
            }
        }
    }

    // 根据支付状态拉取广告数据
    private fun fetchAdsData(payStatusSource: Int) {
        val requestData = Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialRequest()
        // These are the types the reducer below sorts into categories. A returned material of any
        // other type is dropped.
        requestData.materialTypes = listOf(1, 2, 3, 7, 4)
        requestData.payStatus = payStatusSource

        // 拉取真实的广告数据
        val adsData = EfApi.getHomepageMaterial(requestData).subscribeOn(Schedulers.io())
        // The reducer also runs for Loading and Fail. Those states, and a success with a non-zero
        // errNo, return an unchanged copy, so previously shown ads remain.
        adsData.execute {
            if (it is Success) {
                val response =
                        it.invoke()
                if (response != null &&
                        response.errNo == 0) {
                    val bannerDataList =
                            ArrayList<Pb_EfApiGoodsV1GetHomepageMaterial.Material>()
                    val suspensionDataList =
                            ArrayList<Pb_EfApiGoodsV1GetHomepageMaterial.Material>()
                    val cardDataList =
                            ArrayList<Pb_EfApiGoodsV1GetHomepageMaterial.Material>()
                    val splashDataList =
                            ArrayList<Pb_EfApiGoodsV1GetHomepageMaterial.Material>()
                    val alertDataList =
                            ArrayList<Pb_EfApiGoodsV1GetHomepageMaterial.Material>()
                    var suspensionMaterial = Pb_EfApiGoodsV1GetHomepageMaterial.Material()
                    // 按 materialIds 的顺序取出对应的素材
                    response.data?.materialIds?.forEach { idx ->
                        val data = response.data?.materialEntities?.get(idx)
                        if (data != null) {
                            alertDataList.add(data)
                        }
                    }
                    // 将广告类型分类
                    alertDataList.forEach { material ->
                        material.jumpUrl = URLDecoder.decode(material.jumpUrl)
                        when (material.materialType) {
                            3 -> bannerDataList.add(
                                    material)
                            2 -> suspensionDataList.add(
                                    material)
                            1 -> splashDataList.add(
                                    material)
                            4 -> cardDataList.add(
                                    material)
                            // Only the last type-7 material is kept. If none arrives,
                            // privacyMaterial becomes an empty Material.
                            7 -> suspensionMaterial = material
                        }
                    }

                    // All three ad cache keys are erased before re-saving. A category missing from
                    // this response therefore leaves no stale cache, while state still receives an
                    // empty BannerData or AdsCardData for it.
                    clearCache()
                    // 缓存开屏广告
                    cacheSplashMaterial(splashDataList)

                    // Banner 与卡片数据默认为空
                    var materialData: BannerData =
                            BannerData(ArrayList())
                    var suspensionCardData: AdsCardData =
                            AdsCardData(ArrayList())
                    // 浮层广告数据赋值
                    val suspensionMaterialData: List<Pb_EfApiGoodsV1GetHomepageMaterial.Material> =
                            if (suspensionDataList.size > 0) {
                                suspensionDataList
                            } else {
                                ArrayList()
                            }
                    if (bannerDataList.size > 0) {
                        materialData =
                                BannerData(bannerDataList)
                        // 缓存Banner数据
                        saveBannerData(BannerData(
                                bannerDataList))
                    }

                    if (cardDataList.size > 0) {
                        suspensionCardData =
                                AdsCardData(cardDataList)
                        // 缓存卡片数据
                        saveAdsCardData(AdsCardData(
                                cardDataList))
                    }

                    // A successful ad load replaces banner, card and popup data wholesale and sets
                    // shouldShowAds to false.
                    copy(homeAdsMaterialResponse = it,
                            shouldShowAds = false,
                            bannerData = materialData,
                            adsCardData = suspensionCardData,
                            popWindowList = suspensionMaterialData,
                            privacyMaterial = suspensionMaterial)
                } else {
                    copy()
                }
            } else {
                copy()
            }
        }
    }

    // 拉取首页的购课列表
    private fun fetchCourseList() {
        val requestFetchPayCourseData =
                Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListRequest()
        EfApi.getHpSaleList(requestFetchPayCourseData)
                .subscribeOn(Schedulers.io())
                .execute {
                    val resp =
                            it()
                    val responseData =
                            resp?.data

                    // A Success whose errNo is non-zero is treated the same as a network Fail.
                    when (it) {
                        is Uninitialized, is Loading -> {
                            reduceCourseListLoading(it)
                        }
                        is Success -> {
                            if (resp != null && resp.errNo == 0) {
                                reduceCourseListSuccess(it, responseData)
                            } else {
                                reduceCourseListFail(it)
                            }
                        }
                        is Fail -> {
                            reduceCourseListFail(it)
                        }
                    }
                }
    }

    // 拉取首页的即将开课提前提醒
    private fun fetchClassRemind() {
        val requestRemindCourseList =
                Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2GetHPClassRemindRequest()
        EfApi.getHpClassRemind(requestRemindCourseList)
                .subscribeOn(Schedulers.io())
                .execute {
                    val resp =
                            it()
                    val responseData =
                            resp?.data

                    // classRemind is logged before errNo is checked, so this line also logs failed
                    // or empty responses.
                    LogDelegator.d(
                            "HomePageViewModel", "courseListsize: ${responseData?.classRemind}")

                    when (it) {
                        is Uninitialized, is Loading -> {
                            // Loading and failure leave the reminder state untouched, so the last
                            // reminder data stays on screen.
                            copy()
                        }
                        is Success -> {
                            if (resp != null && resp.errNo == 0) {
                                reduceClassRemind(responseData)
                            } else {
                                copy()
                            }
                        }
                        is Fail -> {
                            copy()
                        }
                    }
                }
    }

    /**
     * Sets status 1 for loading unless it is already 2. Once data has been shown, from cache or an
     * earlier success, a new request does not demote the status.
     */
    private fun HomePageState.reduceCourseListLoading(
            async: Async<Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse>) =
            copy(courseListRequest = async, courseListLoadStatus = if (courseListLoadStatus ==
                            2) {
                2
            } else {
                1
            })

    private fun cacheSplashMaterial(splashDataList: MutableList<Pb_EfApiGoodsV1GetHomepageMaterial.Material>) {
        // Only the first splash material is saved. The write happens on the I/O pool, tagged with
        // the pay status currently held by UserInfoHolder (0 when absent), which can differ from
        // the status the request was sent with.
        if (splashDataList.size > 0) {
            PrekThreadPool.io().execute {
                HomePageStore.instance.saveSplashData(SplashData(
                        (UserInfoHolder.userInfo)?.payStatus
                                ?: 0, splashDataList[0]))
            }
        }
    }

    /**
     * Besides building the new state, this writes a non-null payload to HomePageStore. That is the
     * data loadDataFromCache reads back on the next start.
     */
    private fun HomePageState.reduceCourseListSuccess(
            async: Async<Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse>,
            responseData: Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleData?) =
            copy(courseListRequest = async,
                    homePageData = responseData,
                    courseListLoadStatus = 2,
                    shouldShowAds = false)
                    .apply {
                        responseData?.let { data ->
                            HomePageStore.instance.saveHomePageData(data)
                        }
                    }

    // 即将开课信息数据改变
    private fun HomePageState.reduceClassRemind(
            remindCourseListData: Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2ClassRemind?
    ): HomePageState {
        remindCourseListData?.classRemind.let {
            // An empty or missing reminder list stores the marker pair with "0" for
            // no_remind_course.
            if (remindCourseListData?.classRemind.isNullOrEmpty()) {
                // 记录没有即将开课提醒列表数据
                HomePageStore.instance.saveCourseRemindDay(Pair(
                        "no_remind_course",
                        0.toString()))
            }
        }

        LogDelegator.d(
                "HomePageViewModel", "size: ${(remindCourseListData?.classRemind)?.size}")

        val remindList =
                (remindCourseListData?.classRemind)
        // Subtracts current server time from the first reminder's beginTime. With no reminders the
        // beginTime is 0, so the result is negative and no timer is set. For example, a beginTime
        // of 1,000,600,000 and a current time of 1,000,000,000 give 600,000, which is inside the
        // 900,000 window, so a refetch fires 600,000 ms later.
        val nextTime =
                (remindList).let {
                    // 找到最近的一节即将开课，返回距离开课的时间
                    NetworkTimeManager.getServerTimeNow().let { current ->
                        val beginTime = if (it != null && it.size > 0) {
                            val firstRemind = it.get(0)
                            firstRemind?.beginTime ?: 0L
                        } else {
                            0L
                        }
                        beginTime - current
                    }
                }

        // 15 分钟内开课时，到开课时间重新拉取购课列表
        if (nextTime > 0 && nextTime < 15 * 60 * 1000) synchronized(timerLock) {
            if (cleared) return@synchronized
            // Replacing rather than adding keeps at most one pending refetch, because each new
            // reminder response cancels the previous timer.
            cancelTimer()
            refreshTimer =
                    Timer()
            refreshTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's own thread. fetchCourseList subscribes on the I/O
                    // scheduler, and the reducers then update state as usual.
                    fetchCourseList()
                    LogDelegator.d(
                            "HomePageViewModel",
                            "delayed to fectch remindCourseList again" + Thread.currentThread())
                }
            }, nextTime)
        }

        // The reminder data is stored even when the list is empty, and shouldShowAds is cleared on
        // every successful reminder response.
        return copy(
                // 设置即将开课数据
                classRemindData =
                        remindCourseListData,
                shouldShowAds = false
        )
    }

    private fun clearCache() {
        HomePageStore.instance.erase("key_splash_data")
        HomePageStore.instance.erase("key_banner_data")
        HomePageStore.instance.erase("key_ads_card_data")
    }

    private fun saveBannerData(bannerData: BannerData?) {
        if (bannerData != null) {
            HomePageStore.instance.saveBannerData(bannerData)
        }
    }

    private fun saveAdsCardData(adsCardData: AdsCardData?) {
        if (adsCardData != null) {
            HomePageStore.instance.saveAdsCardData(adsCardData)
        }
    }

    /**
     * Failure sets status 3 unless data is already shown (status 2), and sets shouldShowAds back
     * to true.
     */
    private fun HomePageState.reduceCourseListFail(
            async: Async<Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse>) =
            copy(courseListRequest = async, courseListLoadStatus = if (courseListLoadStatus ==
                            2) {
                2
            } else {
                3
            }, shouldShowAds = true)

    override fun onCleared() {
        super.onCleared()
        // Setting cleared and cancelling under the same lock means a concurrent reminder reduction
        // either sees cleared and stops, or has its new timer cancelled here.
        synchronized(timerLock) {
            cleared = true
            cancelTimer()
        }
    }

    /**
     * Both callers hold timerLock. Nulling the field after cancel lets the next reminder start a
     * fresh Timer.
     */
    private fun cancelTimer() {
        refreshTimer?.let { timer ->
            timer.cancel()
            refreshTimer = null
        }
    }
}
