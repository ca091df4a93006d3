/*
 * Drives the course tab screen as an MvRx view model, holding the course list, paging flags, a
 * reminder type, today's live lesson, a title fade value and a live game duration in
 * CourseTabState. On creation it first shows cached cards and then, if the user is logged in,
 * requests the first schedule page and the reminder. Paging requests append to the current list,
 * and each successful page is scanned for a live lesson dated today. That lesson's game duration
 * comes from a stored per-class value, or from a module info request followed by a lego resource
 * lookup whose total is saved back. Network work runs on the RxJava io scheduler, and results are
 * folded back with execute or setState.
 */
package com.dallaren.android.ef.course.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.LessonCard
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ScheduleV1Card
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.SellTrialCard
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType.LessonType
import com.bytedance.ef.ef_api_misc_v1_get_remind.proto.Pb_EfApiMiscV1GetRemind.MiscV1GetRemindRequest
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData.EnterClassCard
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData.MiscV1ReportDataRequest
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageRequest
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageResponse
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.course.date.getYesterdayDate
import com.dallaren.android.ef.course.date.isToday
import com.dallaren.android.ef.course.state.CourseTabState
import com.dallaren.android.ef.course.store.CourseTabStore
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher
import com.dallaren.android.ef.coursedetail.api.mode.InteractiveVideoBaseInfo
import com.dallaren.android.ef.coursedetail.api.mode.ResourceJsonData
import com.dallaren.android.ef.lego.DurationCalculator
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CourseTabViewModel(state: CourseTabState) :
        MvRxViewModel<CourseTabState>(state) {

    companion object {

        private const val TAG = "CourseTabViewModel"

        /**
         * Pixel distance over which the title fades in while the first list item scrolls away;
         * computed once, when the companion object is first used.
         */
        private val titleThresholdPx: Float = toPx(24).toFloat()

        val titleThreshold
            get() = titleThresholdPx

    }

    /**
     * Cache loading comes first so cached cards can show while the network request is pending; the
     * fetch then moves the state through loading to its result.
     */
    init {
        LogDelegator.d(TAG, "viewModel init")
        loadFromCache()
        loadCoursesIfLoggedIn()
    }

    /**
     * Error sink for fire-and-forget requests, so a failed request is dropped quietly instead of
     * reaching RxJava's default handler for missing error callbacks.
     */
    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(ignored: Throwable?) {
            // ignore
        }

    }

    /**
     * Full reload entry point: asks for page one with refresh set and the reminder when logged in,
     * otherwise clears the list into the login-required status.
     */
    fun loadCoursesIfLoggedIn() {
        if (AccountManagerDelegator.isLogin()) {
            fetchCourses(true)
            fetchCourseRemind()
        } else {
            LogDelegator.d(TAG, "user does not login")
            needLogin()
        }
    }

    /**
     * Loads the reminder flag for remind area 1. Only a Success whose errNo is 0 stores the server
     * value, with a missing payload giving 0; Loading, Fail, Uninitialized and error codes all
     * reset remindType to 0.
     */
    private fun fetchCourseRemind() {
        if (!AccountManagerDelegator.isLogin()) {
            return
        }
        val request = MiscV1GetRemindRequest().apply {
            remindArea = 1
        }

        val subscribe = EfApi.getRemind(request)
                .subscribeOn(Schedulers.io())

        subscribe.execute {
            when (it) {
                is Success -> {
                    val remindResponse = it.invoke()
                    if (remindResponse != null && remindResponse.errNo == 0) {
                        copy(
                                remindType = remindResponse.data?.remind ?: 0
                        )
                    } else {
                        copy(remindType = 0)
                    }
                }
                else -> copy(remindType = 0)
            }

        }
    }

    /**
     * Reports entering a class as data type 2. The subscription is discarded, so the request is
     * not bound to the view model's lifetime, and both consumers only log.
     */
    @SuppressLint("CheckResult")
    fun reportEnterClass(classId: String) {
        val enterClassCard = EnterClassCard().apply {
            this.classId = classId
        }
        val request = MiscV1ReportDataRequest().apply {
            dataType = 2
            this.enterClassCard = enterClassCard
        }
        EfApiClient.reportData(request)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        ReportSuccessConsumer,
                        ReportErrorConsumer
                )
    }

    /**
     * Requests the next page; fetchCourses ignores this once noMoreData is set or while a request
     * is loading.
     */
    fun loadMoreCourses() {
        fetchCourses(false)
    }

    /**
     * Fewer than 12 cards, or none, counts as only the first page being loaded, so a full reload
     * is done; longer lists are left alone to keep the pages the user has scrolled through.
     */
    fun refreshIfOnlyFirstPageExists() {
        withState {
            if (it.courseData.isNullOrEmpty() || it.courseData.size < 12) {
                loadCoursesIfLoggedIn()
            }
        }
    }

    /**
     * Decides whether to show the live game reminder for today's live lesson. It needs a live-type
     * lesson with live cards that is not locked. The first live card whose start lies strictly
     * inside the window from 3 minutes before to 5 minutes after ends the scan. For example, a
     * card starting at 10:00:00 matches at server times from just after 9:57:00 until just before
     * 10:05:00.
     */
    fun checkToShowLiveGameRemindDialog() {
        withState { state ->
            val lessonCard = state.liveLessonCardToday ?: return@withState
            if (lessonCard.lessonType != LessonType.lesson_type_live.value || lessonCard.liveCard.isNullOrEmpty()) { // 今天存在的是直播课
                return@withState
            }
            val curServerTime = NetworkTimeManager.getServerTimeNow()
            if (lessonCard.lock) {
                return@withState
            }
            // The reminder is raised only when the card is not marked joined, the delegator has no
            // record of joining this game (1-based index), and completeGameType is neither 1 nor
            // 3. The card index plus one is stored with the flag.
            lessonCard.liveCard.forEachIndexed { index, liveCard ->
                val standStartTime = liveCard.beginTime
                if (curServerTime > standStartTime - 3 * 60 * 1000L && curServerTime < standStartTime + 5 * 60 * 1000L) {
                    if (!(liveCard.join || EfCourseDetailDelegator.hasJoinedLivingGame(
                                    lessonCard.classId,
                                    index + 1
                            ) || (liveCard.completeGameType == 3) || liveCard.completeGameType == 1)
                    ) {
                        setState {
                            copy(
                                    showLiveGameRemindDialog = Pair(true, index + 1)
                            )
                        }
                    }
                    return@withState
                }
            }
        }
    }

    /**
     * Maps scroll distance to title alpha while the first item is visible. For example, if
     * toPx(24) gives 72, a scroll of 36 px yields alpha 0.5. Past the threshold, or once the first
     * item is scrolled off, alpha is pinned to 1, and setState is skipped when it is already 1.
     */
    fun adjustTitleVisibility(firstVisibleItemPosition: Int, firstScrollPixels: Int) {
        withState {
            if (firstVisibleItemPosition == 0) {
                if (firstScrollPixels < titleThreshold) {
                    setState {
                        copy(titleAlpha = (firstScrollPixels / titleThreshold).coerceIn(
                            0f, 1f
                        ))
                    }
                } else if (it.titleAlpha < 1) {
                    setState {
                        copy(titleAlpha = 1f)
                    }
                }
            } else {
                if (it.titleAlpha < 1) {
                    setState {
                        copy(titleAlpha = 1f)
                    }
                }
            }
        }
    }

    /**
     * Seeds the state from the stored course data so the list is not blank before the network
     * answers.
     */
    private fun loadFromCache() {
        val cacheData = CourseTabStore.getCourseData()
        setState {
            val courseList = cacheData?.card ?: courseData
            val retryState = when {
                // retryState is 0 when the cache has no cards and 5 otherwise. Without cache data
                // the current courseData is kept.
                cacheData?.card.isNullOrEmpty() -> 0
                else -> 5
            }
            copy(
                courseData = courseList,
                listStatus = retryState
            )
        }
    }

    /**
     * A stored duration greater than 0 is used directly. Otherwise the duration is built through
     * the module info request and lego lookup, which also save it for the next time.
     */
    private fun handleLiveGameLesson(classId: String, lesson: LessonCard) {
        var classDuration = CourseTabStore.getClassTime(classId)
        if (classDuration > 0) { // 已经有缓存
            CourseTracker.devLiveCardFresh(lesson, classDuration)
            setState {
                copy(
                        liveGameDuration = classDuration
                )
            }
            return
        }
        fetchClassModuleInfo(classId, lesson, classDuration)
    }

    /**
     * Fetches module 1 of type 11 for the class and reads only its first resource. Both a resource
     * key and resource JSON must be present, or the chain stops there. JSON that Gson cannot parse
     * becomes null, so no intro videos are preloaded and the extra duration is 0. The lookup still
     * goes ahead with the resource key.
     */
    private fun fetchClassModuleInfo(
        targetClassId: String,
        lessonCard: LessonCard,
        cachedDuration: Long
    ) {
        val request = ClassV1ModuleGetInfoRequest().apply {
            this.classId = targetClassId
            this.moduleSeqNo = 1
            this.moduleType = 11
        }

        val disposable = EfApi.getModuleInfo(request)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it == null) {
                        return@subscribe
                    }
                    val resources = it.data?.resourceList
                    val resource = if (resources.isNullOrEmpty()) {
                        null
                    } else {
                        resources[0]
                    }
                    if (TextUtils.isEmpty(resource?.resourceKey) || TextUtils.isEmpty(resource?.resourceJsonData)) {
                        return@subscribe
                    }
                    val resourceJsonString = resource!!.resourceJsonData
                    val resourceJson = if (resourceJsonString.isNullOrEmpty()) {
                        null
                    } else {
                        try {
                            GsonUtils.getGson().fromJson(
                                    resourceJsonString, ResourceJsonData::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val videoBaseInfo = resourceJson?.videoBaseInfo
                    preloadVideos(videoBaseInfo, null)
                    // Game-rules video duration, or 0 when any part is missing; passed on as the
                    // extra term in the total duration.
                    val duration = videoBaseInfo?.videoGameRules?.duration?.toLong() ?: 0L
                    loadLiveGameLegoDetail(
                            resource.resourceKey, targetClassId, lessonCard, cachedDuration, duration
                    )
                }, NoOpErrorConsumer)
        // Ties the request to the view model so it is disposed when the view model is cleared.
        disposable.disposeOnClear()
    }

    /**
     * Resolves the lego fetcher service at runtime, and nothing happens when none is registered.
     * On success the total is extra duration + 5450 + the summed binding video durations + the
     * resource duration. For example, 30000 + 5450 + (20000 + 10000) + 60000 = 125450. The total
     * is saved per class, tracked and published; failures are ignored.
     */
    private fun loadLiveGameLegoDetail(
        resourceKey: String,
        classId: String,
        lessonCard: LessonCard,
        cachedDuration: Long,
        extraDuration: Long
    ) {
        val service = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ILegoResourceFetcher::class)
        service?.fetchByResourceKey(
                resourceKey, {
            preloadVideos(null, it.vid)
            val gameDuration = it.bindings?.sumOf {
                DurationCalculator.computeVideoDuration(it)
            } ?: 0L
            val totalDuration = extraDuration + 5450L + gameDuration + it.duration
            CourseTabStore.saveClassTime(classId, totalDuration)
            CourseTracker.devLiveCardFresh(lessonCard, totalDuration)
            setState {
                copy(
                        liveGameDuration = totalDuration
                )
            }
        }, {})
    }

    /**
     * Queues up to three preload tasks: the pre-class video, the game-rules video and the lego
     * video. Only the lego video is given the default playback resolution, and empty or missing
     * ids are skipped.
     */
    private fun preloadVideos(videoBaseInfo: InteractiveVideoBaseInfo?, vid: String?) {
        if (!TextUtils.isEmpty(videoBaseInfo?.videoPreClass?.vid)) {
            VideoPreloader.addPreloadTask(videoBaseInfo?.videoPreClass?.vid ?: "")
        }
        val gameRulesVid = videoBaseInfo?.videoGameRules?.vid
        if (!TextUtils.isEmpty(gameRulesVid)) {
            VideoPreloader.addPreloadTask(gameRulesVid ?: "")
        }
        if (!TextUtils.isEmpty(vid)) {
            VideoPreloader.addPreloadTask(vid ?: "", PlaybackConfig.defaultResolution())
        }
    }

    /**
     * Writes a new star score onto every lesson card with this class id. The list is copied, and
     * each match is replaced by a new ScheduleV1Card around a cloned lesson card, so the old
     * state's objects stay unchanged and the new list is seen as a change. The new card carries
     * only the lesson card and card type.
     */
    fun updateSpecificCard(classId: String, star: Int) {
        withState { oldState ->
            val newCourses = mutableListOf<ScheduleV1Card>().apply {
                oldState.courseData?.let {
                    addAll(it)
                }
            }
            newCourses.forEachIndexed { index, card ->
                if (card.cardType == 1 && card.lessonCard.classId == classId) {
                    val newLessonCard: LessonCard = (card.lessonCard.clone() as LessonCard).apply {
                        score = star
                    }
                    val newCard = ScheduleV1Card().apply {
                        lessonCard = newLessonCard
                        cardType = card.cardType
                    }.apply {
                        // keep the original live cards on the cloned lesson card
                        lessonCard.liveCard = card.lessonCard.liveCard
                    }
                    newCourses[index] = newCard
                }
            }
            setState {
                copy(
                        courseData = newCourses
                )
            }
        }
    }

    /**
     * Publishes the current wall-clock time as a change marker that observers of
     * updateLiveCardTimestamp can react to.
     */
    fun updateLiveGameCard() {
        val timestamp = System.currentTimeMillis()
        setState {
            copy(
                    updateLiveCardTimestamp = timestamp
            )
        }
    }

    /**
     * Requests one schedule page. A refresh starts at beginTime 0; a next page starts at the last
     * card's getYesterdayDate. Page size is the current card count but at least 10, so 25 loaded
     * cards ask for 25 and 3 or none ask for 10. A start more than one day (86400000 ms) past
     * server time is refused.
     */
    private fun fetchCourses(refresh: Boolean) {
        LogDelegator.d(TAG, "fetchCourses called")
        withState { oldState ->
            if (!refresh && oldState.noMoreData) {
                LogDelegator.d(
                        TAG, "fetchCourses stopped due to refresh = false and noMoreData = true"
                )
                return@withState
            }
            if (oldState.courseListRequest is Loading) {
                LogDelegator.d(TAG, "fetchCourses stopped due to old state loading")
                return@withState
            }
            var beginTime = 0L
            if (!refresh) {
                oldState.courseData?.lastOrNull()?.let {
                    beginTime = it.getYesterdayDate()
                }
            }
            if (beginTime > NetworkTimeManager.getServerTimeNow() + 86400000L) {
                LogDelegator.d(
                        TAG,
                        "fetchCourses stopped due to timestamp is wrong"
                )
                return@withState
            }
            val pageSize = (oldState.courseData?.size ?: 10).coerceAtLeast(
                    10
            )
            if (!refresh) {
                CourseTracker.reportEvent("load_more")
            }
            LogDelegator.d(TAG, "refresh = $refresh pageSize = $pageSize")
            val request = ScheduleV1GetScheduleHomePageRequest().apply {
                this.beginTime = beginTime
                this.pageSize = pageSize
            }
            val subscribe = EfApi.getScheduleHomepage(request)
                    .subscribeOn(Schedulers.io())
            // Runs for every async step, so the response is read as null while Uninitialized or
            // Loading. The payload is cached only on a refresh with at most 12 cards, matching the
            // first-page check in refreshIfOnlyFirstPageExists.
            subscribe.execute {
                val responseData = it.invoke()
                // Store cache
                responseData?.data?.let {
                    if (refresh && (it.card?.size ?: 0) <= 12) {
                        CourseTabStore.saveCourseData(it)
                    }
                }
                val courses = responseData?.data?.card?.toList()
                var mergedCourses = courses
                // Only a successful next-page request appends to the existing cards; a refresh
                // replaces the list with the response cards.
                if (it is Success && !refresh) {
                    mutableListOf<ScheduleV1Card>().apply {
                        oldState.courseData?.let {
                            addAll(it)
                        }
                        courses?.let {
                            addAll(it)
                        }
                    }.also {
                        mergedCourses = it
                    }
                }
                val hasMore = responseData?.data?.hasMore ?: false
                val sellCard = responseData?.data?.sellCard
                val hasSchedule = responseData?.data?.hasSchedule ?: false

                when (it) {
                    is Uninitialized, is Loading -> {
                        copyWithFetchResult(
                                state = this,
                                refresh = refresh,
                                async = it
                        )
                    }
                    is Success -> {
                        if (responseData?.errNo == 0) {
                            copyWithCourseResponse(
                                    state = this,
                                    async = it,
                                    cards = mergedCourses,
                                    sellCard = sellCard,
                                    noMoreData = !hasMore,
                                    hasSchedule = hasSchedule
                            )
                        } else {
                            copyWithFetchError(
                                    state = this,
                                    async = it
                            )
                        }
                    }
                    is Fail -> {
                        copyWithFetchError(
                                state = this,
                                async = it
                        )
                    }
                }
            }
        }
    }

    /**
     * In-flight state: status 3 when no cards are shown yet and 4 when cards are already shown.
     * noMoreData is cleared.
     */
    private fun copyWithFetchResult(
        state: CourseTabState,
        refresh: Boolean,
        async: Async<ScheduleV1GetScheduleHomePageResponse>
    ): CourseTabState {
        return if (state.courseData.isNullOrEmpty()) {
            state.copy(
                    listStatus = 3,
                    noMoreData = false,
                    courseListRequest = async
            )
        } else {
            state.copy(
                    listStatus = 4,
                    noMoreData = false,
                    courseListRequest = async
            )
        }
    }

    /**
     * Both transport failures and nonzero errNo end here with status 6; the cards already shown
     * and noMoreData are kept.
     */
    private fun copyWithFetchError(
        state: CourseTabState, async: Async<ScheduleV1GetScheduleHomePageResponse>
    ) = state.copy(
            listStatus = 6,
            courseListRequest = async
    )

    /**
     * Builds the success state. A null or empty card list gives status 0 with the old cards kept.
     * Otherwise status is 5 and the reminder flag is reset to (false, 0).
     */
    private fun copyWithCourseResponse(
        state: CourseTabState,
        async: Async<ScheduleV1GetScheduleHomePageResponse>,
        cards: List<ScheduleV1Card> ? ,
        sellCard: SellTrialCard ? ,
        noMoreData: Boolean,
        hasSchedule: Boolean
    ): CourseTabState {
        if (cards == null || cards.isEmpty()) {
            return state.copy(listStatus = 0, courseListRequest = async)
        }
        var liveLessonCard = state.liveLessonCardToday
        // Each of today's live lessons starts a duration lookup. The last one found becomes
        // liveLessonCardToday, and if there is none the previous value is kept.
        cards.forEach {
            if (it.cardType == 1 && it.lessonCard.beginTime.isToday() &&
                    it.lessonCard.lessonType == LessonType.lesson_type_live.value
            ) {
                // 如果今天存在直播课
                handleLiveGameLesson(it.lessonCard.classId, it.lessonCard)
                liveLessonCard = it.lessonCard
            }
        }
        val newState = state.copy(
                courseData = cards,
                sellCard = sellCard,
                noMoreData = noMoreData,
                listStatus = 5,
                courseListRequest = async,
                liveLessonCardToday = liveLessonCard,
                hasSchedule = hasSchedule,
                showLiveGameRemindDialog = Pair(false, 0)
        )
        // Queued from inside this reducer, before the new state is returned.
        checkToShowLiveGameRemindDialog()
        return newState
    }

    /**
     * Status 1 with a null list marks the screen as needing login.
     */
    fun needLogin() {
        setState {
            copy(
                    courseData = null,
                    listStatus = 1
            )
        }
    }

    /**
     * Success sink for the enter-class report; the response is only logged.
     */
    private object ReportSuccessConsumer : Consumer<MiscV1ReportDataResponse> {
        override fun accept(response: MiscV1ReportDataResponse) {
            onReportSuccess(response)
        }

        private fun onReportSuccess(response: MiscV1ReportDataResponse) {
            LogDelegator.d(TAG, "report success")
        }

    }

    /**
     * Error sink for the enter-class report; the throwable is logged and not retried.
     */
    private object ReportErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LogDelegator.d(TAG, "report error $throwable")
        }

    }

}
