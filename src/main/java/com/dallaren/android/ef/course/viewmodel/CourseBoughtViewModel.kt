/*
 * Loads a user's course list, then the schedule cards for the selected course, into
 * CourseBoughtState. It supports refresh, paging by week and unit, switching course, and patching
 * one lesson's star score. fetchCourseTypes requests the course list; a successful non-empty
 * response starts a schedule refresh for the last picked course before the list itself is reduced
 * into state. Every schedule request goes through fetchCourseBought, whose execute callback picks
 * a private reducer that writes courseBoughtRequest and a numeric requestStatus. loadMore, refresh
 * and switchType do nothing while a schedule request is Loading.
 */
package com.dallaren.android.ef.course.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.LessonCard
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ScheduleV1Card
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto.Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListRequest
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto.Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListResponse
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList.CourseList
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList.UserV1CourseList
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList.UserV1GetCourseListRequest
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.course.state.CourseBoughtState
import com.dallaren.android.ef.course.tracker.CourseTracker
import io.reactivex.schedulers.Schedulers

class CourseBoughtViewModel(state: CourseBoughtState) :
    MvRxViewModel<CourseBoughtState>(state) {

    init {
        // Runs at construction, so the course list is requested as soon as the view model exists.
        fetchCourseTypes()
    }

    fun fetchCourseTypes() {
        withState { state ->
            // 4 is the status set by reduceRefreshState for a load-more request
            if (state.requestStatus == 4) {
                return@withState
            }

            // The course list request is sent with no fields set.
            val request = UserV1GetCourseListRequest()

            EfApi.getCourseList(request)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val courseList = response.data?.list
                    // The schedule fetch starts here, inside map on the io thread, so it begins
                    // before the Success branch below reduces the course list. A failed or empty
                    // list starts no schedule fetch.
                    if (response.errNo == 0 && !courseList.isNullOrEmpty()) {
                        // With no picked course, the type is null and the request falls back to
                        // courseId "0", level 0 and an empty groupId.
                        fetchCourseBought(0, true, courseList.lastOrNull { course -> course.pick })
                    }
                    response
                }
                .execute {
                    val response = it.invoke()
                    val courseTypeData = response?.data

                    // While the course list loads, reduceRefreshState gets refresh true and
                    // Uninitialized: the cards are cleared, noMoreData is reset and the status
                    // becomes 3. A failure and a non-zero errNo both end in status 6.
                    when (it) {
                        is Uninitialized, is Loading -> reduceRefreshState(this, true, Uninitialized)
                        is Fail -> reduceRequestState(this, Uninitialized)
                        is Success -> {
                            if (response?.errNo == 0) {
                                reduceCourseTypes(this, courseTypeData)
                            } else {
                                reduceRequestState(this, Uninitialized)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Pages forward from the last card in state: its weekNo becomes the start week, and
     * fetchCourseBought derives the unit from its unitNo. Once a load-more adds no cards,
     * noMoreData blocks further calls until the next fetch's Loading resets it.
     */
    fun loadMore() {
        withState { state ->
            if (state.courseBoughtRequest is Loading) {
                return@withState
            }

            if (state.noMoreData) {
                return@withState
            }

            // With no cards held, lastCourse is null and the request starts at week 0.
            val lastCourse = state.courseBoughtData?.lastOrNull()
            fetchCourseBought(lastCourse?.lessonCard?.weekNo?.toLong() ?: 0L,
                refresh = false,
                type = state.currentCourseType)
        }
    }

    /**
     * Reloads the current course from week 0; unlike loadMore it ignores noMoreData.
     */
    fun refresh() {
        withState { state ->
            if (state.courseBoughtRequest is Loading) {
                return@withState
            }

            fetchCourseBought(0, refresh = true, type = state.currentCourseType)
        }
    }

    /**
     * Rebuilds the list from the state at call time, replacing each lesson card (cardType 1) whose
     * classId matches with a new card carrying the given score. With no match the content is
     * unchanged, but a null courseBoughtData becomes an empty list.
     */
    fun updateSpecificCard(classId: String, star: Int) {
        withState { state ->
            val cacheCardList = mutableListOf<ScheduleV1Card>()
            state.courseBoughtData?.let { dataList ->
                cacheCardList.addAll(dataList)
            }

            cacheCardList.forEachIndexed { index, scheduleV1Card ->
                if (scheduleV1Card.cardType == 1
                    && scheduleV1Card.lessonCard.classId == classId
                ) {
                    // The score is set on a clone, so the LessonCard held by the current state is
                    // not written to. The rebuilt card carries only lessonCard and cardType, and
                    // the original liveCard is set on the clone.
                    val lessonCard = scheduleV1Card.lessonCard.clone() as LessonCard
                    lessonCard.score = star
                    val card = ScheduleV1Card().apply {
                        this.lessonCard = lessonCard
                        this.cardType = scheduleV1Card.cardType
                        this.lessonCard.liveCard = scheduleV1Card.lessonCard.liveCard
                    }
                    cacheCardList[index] = card
                }
            }
            setState {
                copy(
                    courseBoughtData = cacheCardList
                )
            }
        }
    }

    private fun fetchCourseBought(startWeek: Long,
        refresh: Boolean,
        type: CourseList?) {
        // This repeats the Loading guard because fetchCourseTypes calls it without checking.
        withState { state ->
            if (state.courseBoughtRequest is Loading) {
                return@withState
            }

            // A refresh uses -1, so request.unit is 0. A load-more asks for the unit after the
            // last card's: unitNo 3 gives unit 4, and no cards held gives 1.
            val nextUnitNo = if (refresh) {
                -1
            } else {
                state.courseBoughtData?.lastOrNull()?.lessonCard?.unitNo ?: 0
            }

            val request = ScheduleV1GetScheduleListRequest()
            request.courseId = type?.courseId ?: "0"
            request.week = startWeek
            request.level = type?.level ?: 0
            request.unit = nextUnitNo + 1
            request.courseType = type?.courseType ?: 0
            request.groupId = type?.groupId ?: ""

            EfApi.getScheduleList(request)
                .subscribeOn(Schedulers.io())
                .execute {
                    val response = it.invoke()
                    var cardList = response?.data?.card
                    val isSuccess = it is Success
                    // New cards are appended only after a successful load-more. The base list is
                    // the state when the response arrives.
                    if (isSuccess && !refresh) {
                        val mergeList = mutableListOf<ScheduleV1Card>()
                        this.courseBoughtData?.let { dataList ->
                            mergeList.addAll(dataList)
                        }
                        cardList?.let { newList ->
                            mergeList.addAll(newList)
                        }
                        cardList = mergeList
                    }

                    // Compares against the snapshot taken when the request started. For example,
                    // 10 cards held and a success adding none merges to 10, so noMoreData is true;
                    // 5 new cards give 15 and false. A refresh never sets it.
                    val noMoreData = cardList?.size == state.courseBoughtData?.size && !refresh
                    // Loading on refresh clears the cards with status 3, while loading on
                    // load-more keeps them with status 4. Failure or a non-zero errNo keeps the
                    // cards with status 6, and success writes the possibly merged list with status
                    // 5.
                    when (it) {
                        is Uninitialized, is Loading -> {
                            reduceRefreshState(this, refresh, it)
                        }
                        is Fail -> {
                            reduceRequestState(this, it)
                        }
                        is Success -> {
                            if (response?.errNo == 0) {
                                reduceCourseBoughtData(this, it, cardList, noMoreData)
                            } else {
                                reduceRequestState(this, it)
                            }
                        }
                    }
                }
        }
    }

    /**
     * index must lie within courseTypeData.list when that list exists, since get throws otherwise.
     * A null list gives a null course, which clears currentCourseType and refreshes with the
     * fallback request fields.
     */
    fun switchType(index: Int) {
        withState { state ->
            if (state.courseBoughtRequest is Loading) {
                return@withState
            }

            val currentCourse = state.courseTypeData?.list?.get(index)
            if (currentCourse != null) {
                CourseTracker.instance.clickCourseTabSwitch(
                    level = currentCourse.level,
                    classType = currentCourse.courseType,
                    unlocked = currentCourse.start
                )
            }

            // setState is queued by MvRx, so the course is passed straight to fetchCourseBought
            // instead of being read back from state.
            setState {
                copy(
                    currentCourseType = currentCourse
                )
            }

            fetchCourseBought(0, refresh = true, type = currentCourse)
        }
    }

    /**
     * Shared by course-list and schedule loads. noMoreData is always cleared, and cards are
     * dropped only when refresh is true.
     */
    private fun reduceRefreshState(state: CourseBoughtState,
        refresh: Boolean,
        it: Async<ScheduleV1GetScheduleListResponse>): CourseBoughtState {
        return state.copy(courseBoughtRequest = it,
            courseBoughtData = if (refresh) null else state.courseBoughtData,
            noMoreData = false,
            requestStatus = if (refresh) 3 else 4)
    }

    /**
     * Leaves courseBoughtData and noMoreData as they are.
     */
    private fun reduceRequestState(state: CourseBoughtState,
        it: Async<ScheduleV1GetScheduleListResponse>): CourseBoughtState {
        return state.copy(courseBoughtRequest = it,
            requestStatus = 6)
    }

    /**
     * cardList replaces the held cards whole; after a load-more it already holds old plus new
     * cards.
     */
    private fun reduceCourseBoughtData(state: CourseBoughtState,
        it: Async<ScheduleV1GetScheduleListResponse>,
        cardList: List<ScheduleV1Card>?,
        noMoreData: Boolean): CourseBoughtState {
        return state.copy(courseBoughtRequest = it,
            courseBoughtData = cardList,
            noMoreData = noMoreData,
            requestStatus = 5)
    }

    private fun reduceCourseTypes(state: CourseBoughtState,
        courseTypeData: UserV1CourseList?): CourseBoughtState {
        // courseTypeData may be null
        return if (courseTypeData?.list.isNullOrEmpty()) {
            state.copy(requestStatus = 0)
        } else {
            val selectBoughtCourse = courseTypeData?.list?.lastOrNull { courseList ->
                courseList.pick
            }
            // The schedule request for this course is started by fetchCourseTypes.
            state.copy(courseTypeData = courseTypeData,
                currentCourseType = selectBoughtCourse,
                requestStatus = 3)
        }
    }

}
