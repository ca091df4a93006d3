/*
 * Sends each app request through a Robust patch check and then to EfApiClient. Every method puts
 * its single protobuf request into an argument array and calls PatchProxy.proxy with no receiver,
 * the shared changeQuickRedirect field, the static flag set, and its own integer. If the returned
 * PatchProxyResult is supported, the method casts and returns the patch's value. Otherwise it
 * returns the Observable built by the matching EfApiClient method. The object keeps no state
 * besides changeQuickRedirect, and it adds no threading, retrying or error handling to what either
 * path returns.
 */
package com.dallaren.android.ef.api

import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.ef_api_class_live_match_v1_enter_classroom.proto.Pb_EfApiClassLiveMatchV1EnterClassroom
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto.Pb_EfApiClassLiveMatchV2LiveQuizSubmit
import com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail
import com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto.Pb_EfApiClassV1GetEvaluationQuestion
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.bytedance.ef.ef_api_class_v1_share_study_report.proto.Pb_EfApiClassV1ShareStudyReport
import com.bytedance.ef.ef_api_class_v1_submit_evaluation_question.proto.Pb_EfApiClassV1SubmitEvaluationQuestion
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto.Pb_EfApiDanceV1DeleteDanceWork
import com.bytedance.ef.ef_api_dance_v1_get_dance_by_song.proto.Pb_EfApiDanceV1GetDanceBySong
import com.bytedance.ef.ef_api_dance_v1_get_dance_info_by_id.proto.Pb_EfApiDanceV1GetDanceInfoById
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList
import com.bytedance.ef.ef_api_dance_v1_get_week_recommend_dance.proto.Pb_EfApiDanceV1GetWeekRecommendDance
import com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto.Pb_EfApiDanceV1GetWorkShareInfo
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork
import com.bytedance.ef.ef_api_goods_v1_get_free_course_image.proto.Pb_EfApiGoodsV1GetFreeCourseImage
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList
import com.bytedance.ef.ef_api_misc_v1_get_gecko_config.proto.Pb_EfApiMiscV1GetGeckoConfig
import com.bytedance.ef.ef_api_misc_v1_get_remind.proto.Pb_EfApiMiscV1GetRemind
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData
import com.bytedance.ef.ef_api_misc_v2_get_remind.proto.Pb_EfApiMiscV2GetRemind
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto.Pb_EfApiScheduleV1GetScheduleList
import com.bytedance.ef.ef_api_schedule_v2_get_hp_class_remind.proto.Pb_EfApiScheduleV2GetHpClassRemind
import com.bytedance.ef.ef_api_song_v1_create_share_task.proto.Pb_EfApiSongV1CreateShareTask
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.bytedance.ef.ef_api_song_v1_get_demo_listen_list.proto.Pb_EfApiSongV1GetDemoListenList
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo
import com.bytedance.ef.ef_api_song_v1_get_relevant_class.proto.Pb_EfApiSongV1GetRelevantClass
import com.bytedance.ef.ef_api_song_v1_get_share_task_info_by_song.proto.Pb_EfApiSongV1GetShareTaskInfoBySong
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.ef.ef_api_song_v1_success_share_task.proto.Pb_EfApiSongV1SuccessShareTask
import com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto.Pb_EfApiSongV2GetFreshUnlockList
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder
import com.bytedance.ef.ef_api_urls_v1_get_singsound_token.proto.Pb_EfApiUrlsV1GetSingsoundToken
import com.bytedance.ef.ef_api_urls_v1_get_static_resource.proto.Pb_EfApiUrlsV1GetStaticResource
import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.ef.ef_api_urls_v1_get_videoarch_sign.proto.Pb_EfApiUrlsV1GetVideoarchSign
import com.bytedance.ef.ef_api_urls_v1_ping.proto.Pb_EfApiUrlsV1Ping
import com.bytedance.ef.ef_api_urls_v1_unify_notice_finish.proto.Pb_EfApiUrlsV1UnifyNoticeFinish
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList
import com.bytedance.ef.ef_api_user_v1_get_guaguaguo_quantity.proto.Pb_EfApiUserV1GetGuaguaguoQuantity
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo
import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import io.reactivex.Observable

/**
 * Each method casts result.result to a generic Observable type, which triggers an unchecked
 * warning. Because of type erasure, the runtime check only confirms the value is an Observable. If
 * a patch supplies the wrong element type, the failure shows up later, in the subscriber, not
 * here.
 */
@Suppress("UNCHECKED_CAST")
object EfApi {
    // Robust hot-patch hook; every method first lets an installed patch answer the call.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Forwards a free-order creation request. Patch number 439 lets a patch take over just this
     * method. As in every method below, the request reaches PatchProxy unchanged, so a patch sees
     * exactly what the caller built.
     */
    @JvmStatic
    fun createFreeOrder(request: Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderRequest): Observable<Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse> {
        // The receiver argument is null and the static flag is true because these are static-style
        // calls on an object. The array holds the one request, in parameter order. The integer
        // must differ from the other methods' numbers, or a patch aimed at one method would
        // intercept another.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 439)
        // When no patch claims this method, isSupported is false and control falls through to the
        // network client. When it is true, EfApiClient is never called for this request.
        if (result.isSupported) {
            // Casting to a non-null Observable type throws if a patch reports supported but leaves
            // result as null. A patch that claims the call must therefore return an actual
            // Observable.
            return result.result as Observable<Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse>
        }
        // This is the normal path: the Observable comes straight from EfApiClient, and nothing is
        // wrapped or transformed.
        return EfApiClient.createFreeOrder(request)
    }

    /**
     * Finishes a class through EfApiClient.finishClass with patch number 435. It uses the same
     * check-then-forward order as every other method here.
     */
    @JvmStatic
    fun finishClass(request: Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishRequest): Observable<Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishResponse> {
        // 435 is one below finishModule's 434 and one above getSingSoundToken's 436. These numbers
        // are not assigned in declaration order, so a new method needs a number none of the others
        // already uses.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 435)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishResponse>
        }
        return EfApiClient.finishClass(request)
    }

    /**
     * Forwards a module-finish request to EfApiClient.finishModule under patch number 434. Only
     * the request object is passed on.
     */
    @JvmStatic
    fun finishModule(request: Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest): Observable<Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 434)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishResponse>
        }
        return EfApiClient.finishModule(request)
    }

    /**
     * Fetches class detail through EfApiClient.getClassDetail, patchable under number 413. The
     * request type is ClassV1GetClassDetailRequest, and the Observable emits
     * ClassV1GetClassDetailResponse.
     */
    @JvmStatic
    fun getClassDetail(request: Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest): Observable<Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 413)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailResponse>
        }
        return EfApiClient.getClassDetail(request)
    }

    /**
     * Fetches an evaluation question under patch number 441. submitEvaluationQuestion is its
     * separately patchable counterpart, under number 442.
     */
    @JvmStatic
    fun getEvaluationQuestion(request: Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionRequest): Observable<Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 441)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionResponse>
        }
        return EfApiClient.getEvaluationQuestion(request)
    }

    /**
     * Requests the free-course image from the goods API under patch number 440. The request passes
     * through untouched.
     */
    @JvmStatic
    fun getFreeCourseImage(request: Pb_EfApiGoodsV1GetFreeCourseImage.GoodsV1GetFreeCourseImageRequest): Observable<Pb_EfApiGoodsV1GetFreeCourseImage.GoodsV1GetFreeCourseImageResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 440)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiGoodsV1GetFreeCourseImage.GoodsV1GetFreeCourseImageResponse>
        }
        return EfApiClient.getFreeCourseImage(request)
    }

    /**
     * Forwards a homepage-material request under patch number 438. Its request and response
     * classes are named GetHomepageMaterialRequest and GetHomepageMaterialResponse, without the
     * version prefix the other goods types carry.
     */
    @JvmStatic
    fun getHomepageMaterial(request: Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialRequest): Observable<Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 438)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialResponse>
        }
        return EfApiClient.getHomepageMaterial(request)
    }

    /**
     * Forwards a module-info request to EfApiClient.getModuleInfo, patchable under number 415.
     */
    @JvmStatic
    fun getModuleInfo(request: Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest): Observable<Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 415)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse>
        }
        return EfApiClient.getModuleInfo(request)
    }

    /**
     * Requests the schedule homepage, patchable under number 414. Its types use the spelling
     * ScheduleV1GetScheduleHomePageRequest and ScheduleV1GetScheduleHomePageResponse, with a
     * capital P, unlike the proto package name.
     */
    @JvmStatic
    fun getScheduleHomepage(request: Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageRequest): Observable<Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 414)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageResponse>
        }
        return EfApiClient.getScheduleHomepage(request)
    }

    /**
     * Requests a SingSound token through EfApiClient.getSingSoundToken under patch number 436. The
     * type names spell it SingSound, while the proto package spells it singsound.
     */
    @JvmStatic
    fun getSingSoundToken(request: Pb_EfApiUrlsV1GetSingsoundToken.UrlsV1GetSingSoundTokenRequest): Observable<Pb_EfApiUrlsV1GetSingsoundToken.UrlsV1GetSingSoundTokenResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 436)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUrlsV1GetSingsoundToken.UrlsV1GetSingSoundTokenResponse>
        }
        return EfApiClient.getSingSoundToken(request)
    }

    /**
     * Fetches user info under patch number 406. submitUserInfo, under 407, is the matching write
     * method.
     */
    @JvmStatic
    fun getUserInfo(request: Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest): Observable<Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 406)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse>
        }
        return EfApiClient.getUserInfo(request)
    }

    /**
     * Fetches the user's unify notice under patch number 408. finishUnifyNotice, under 409, is the
     * separately patchable call for the same notice family.
     */
    @JvmStatic
    fun getUserUnifyNotice(request: Pb_EfApiUrlsV1GetUserUnifyNotice.UrlsV1GetUserUnifyNoticeRequest): Observable<Pb_EfApiUrlsV1GetUserUnifyNotice.UrlsV1GetUserUnifyNoticeResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 408)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUrlsV1GetUserUnifyNotice.UrlsV1GetUserUnifyNoticeResponse>
        }
        return EfApiClient.getUserUnifyNotice(request)
    }

    /**
     * Forwards a unify-notice finish request under patch number 409 to
     * EfApiClient.finishUnifyNotice.
     */
    @JvmStatic
    fun finishUnifyNotice(request: Pb_EfApiUrlsV1UnifyNoticeFinish.UrlsV1UnifyNoticeFinishRequest): Observable<Pb_EfApiUrlsV1UnifyNoticeFinish.UrlsV1UnifyNoticeFinishResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 409)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUrlsV1UnifyNoticeFinish.UrlsV1UnifyNoticeFinishResponse>
        }
        return EfApiClient.finishUnifyNotice(request)
    }

    /**
     * Requests the homepage sale list through the goods v2 API under patch number 411. No v1
     * version is routed here.
     */
    @JvmStatic
    fun getHpSaleList(request: Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListRequest): Observable<Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 411)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse>
        }
        return EfApiClient.getHpSaleList(request)
    }

    /**
     * Requests the homepage class reminder through the schedule v2 API under patch number 412. The
     * request and response class names use HPClassRemind, with HP in capitals.
     */
    @JvmStatic
    fun getHpClassRemind(request: Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2GetHPClassRemindRequest): Observable<Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2GetHPClassRemindResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 412)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2GetHPClassRemindResponse>
        }
        return EfApiClient.getHpClassRemind(request)
    }

    /**
     * Requests a videoarch signature under patch number 404. The client method it calls is spelled
     * getVideoArchSign, with a capital A, so searching for this method's own name will not find
     * the client call.
     */
    @JvmStatic
    fun getVideoarchSign(request: Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSignRequest): Observable<Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSignResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 404)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSignResponse>
        }
        return EfApiClient.getVideoArchSign(request)
    }

    /**
     * Requests the Guaguaguo quantity under patch number 432. It forwards to
     * EfApiClient.getGuaguaguoQuantity with the same spelling.
     */
    @JvmStatic
    fun getGuaguaguoQuantity(request: Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityRequest): Observable<Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 432)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityResponse>
        }
        return EfApiClient.getGuaguaguoQuantity(request)
    }

    /**
     * Exposed here as getCourseList, but it forwards to EfApiClient.getUserCourseList, matching
     * the user v1 request type. Its patch number is 416.
     */
    @JvmStatic
    fun getCourseList(request: Pb_EfApiUserV1GetCourseList.UserV1GetCourseListRequest): Observable<Pb_EfApiUserV1GetCourseList.UserV1GetCourseListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 416)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUserV1GetCourseList.UserV1GetCourseListResponse>
        }
        return EfApiClient.getUserCourseList(request)
    }

    /**
     * Requests reminders through the misc v1 API under patch number 447. getRemindV2 is a separate
     * method with its own types and patch number, so patching one does not affect the other.
     */
    @JvmStatic
    fun getRemind(request: Pb_EfApiMiscV1GetRemind.MiscV1GetRemindRequest): Observable<Pb_EfApiMiscV1GetRemind.MiscV1GetRemindResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 447)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiMiscV1GetRemind.MiscV1GetRemindResponse>
        }
        return EfApiClient.getRemind(request)
    }

    /**
     * The v2 reminder request goes to EfApiClient.getRemindV2 under patch number 452. Its MiscV2
     * types cannot be swapped with the v1 ones.
     */
    @JvmStatic
    fun getRemindV2(request: Pb_EfApiMiscV2GetRemind.MiscV2GetRemindRequest): Observable<Pb_EfApiMiscV2GetRemind.MiscV2GetRemindResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 452)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiMiscV2GetRemind.MiscV2GetRemindResponse>
        }
        return EfApiClient.getRemindV2(request)
    }

    /**
     * Requests the schedule list under patch number 417. It is distinct from getScheduleHomepage,
     * which uses 414 and a different request type.
     */
    @JvmStatic
    fun getScheduleList(request: Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListRequest): Observable<Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 417)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListResponse>
        }
        return EfApiClient.getScheduleList(request)
    }

    /**
     * Fetches a live-match room leaderboard under patch number 430. The request type is
     * ClassLiveMatchV1RoomLeaderboardRequest, although the proto package is named only
     * leaderboard.
     */
    @JvmStatic
    fun getRoomLeaderboard(request: Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardRequest): Observable<Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 430)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse>
        }
        return EfApiClient.getRoomLeaderboard(request)
    }

    /**
     * Requests the song list under patch number 418. getSongListAlt takes the same request type
     * and calls the same EfApiClient.getSongList, but under patch number 443. A patch can
     * therefore change one entry point while the other still reaches the client.
     */
    @JvmStatic
    fun getSongList(request: Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest): Observable<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 418)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse>
        }
        return EfApiClient.getSongList(request)
    }

    /**
     * Requests the demo listen list under patch number 419, forwarding to
     * EfApiClient.getDemoListenList.
     */
    @JvmStatic
    fun getDemoListenList(request: Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListRequest): Observable<Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 419)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListResponse>
        }
        return EfApiClient.getDemoListenList(request)
    }

    /**
     * Named getSongLevelInfo here, it forwards to EfApiClient.getSongLevelInfo with the song v1
     * GetLevelInfo types, under patch number 421.
     */
    @JvmStatic
    fun getSongLevelInfo(request: Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoRequest): Observable<Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 421)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoResponse>
        }
        return EfApiClient.getSongLevelInfo(request)
    }

    /**
     * Requests the fresh-unlock song list through the song v2 API under patch number 422.
     */
    @JvmStatic
    fun getFreshUnlockList(request: Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListRequest): Observable<Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 422)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListResponse>
        }
        return EfApiClient.getFreshUnlockList(request)
    }

    /**
     * The collection screen's page of followed songs, newest first, before a follow-time cursor.
     * Reaches song/v1/get_follow_song_list_by_follow_time/.
     */
    @JvmStatic
    fun requestSongCollectList(request: Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest): Observable<Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeResponse> {
        // Patch number 464 sets this method apart from getFollowSongListByTime, which uses 446.
        // Both send the same request type to EfApiClient.getFollowSongListByFollowTime, so a patch
        // on one does not change the other.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 464)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeResponse>
        }
        return EfApiClient.getFollowSongListByFollowTime(request)
    }

    /**
     * Sends a follow-song request under patch number 423. The response type is
     * SongV1FollowSongResponse, and this object does not read or check it.
     */
    @JvmStatic
    fun followSong(request: Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest): Observable<Pb_EfApiSongV1FollowSong.SongV1FollowSongResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 423)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1FollowSong.SongV1FollowSongResponse>
        }
        return EfApiClient.followSong(request)
    }

    /**
     * Submits user info under patch number 407. It is the write counterpart of getUserInfo under
     * 406.
     */
    @JvmStatic
    fun submitUserInfo(request: Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoRequest): Observable<Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 407)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoResponse>
        }
        return EfApiClient.submitUserInfo(request)
    }

    /**
     * Sends a ping request to EfApiClient.ping under patch number 405. Like every other method, it
     * takes a request object rather than building one.
     */
    @JvmStatic
    fun ping(request: Pb_EfApiUrlsV1Ping.UrlsV1PingRequest): Observable<Pb_EfApiUrlsV1Ping.UrlsV1PingResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 405)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUrlsV1Ping.UrlsV1PingResponse>
        }
        return EfApiClient.ping(request)
    }

    /**
     * Shares a class study report under patch number 426. It is separate from getLiveStudyReport,
     * which uses the live-match types and number 428.
     */
    @JvmStatic
    fun shareStudyReport(request: Pb_EfApiClassV1ShareStudyReport.ClassV1ShareStudyReportRequest): Observable<Pb_EfApiClassV1ShareStudyReport.ClassV1ShareStudyReportResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 426)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1ShareStudyReport.ClassV1ShareStudyReportResponse>
        }
        return EfApiClient.shareStudyReport(request)
    }

    /**
     * Forwards a misc data report under patch number 437. The caller's MiscV1ReportDataRequest is
     * passed as given.
     */
    @JvmStatic
    fun reportData(request: Pb_EfApiMiscV1ReportData.MiscV1ReportDataRequest): Observable<Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 437)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse>
        }
        return EfApiClient.reportData(request)
    }

    /**
     * Submits a class quiz through the class v2 API under patch number 433. submitLiveQuiz uses
     * the live-match v2 request type and number 431, so the two cannot be swapped.
     */
    @JvmStatic
    fun submitQuiz(request: Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitRequest): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 433)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse>
        }
        return EfApiClient.submitQuiz(request)
    }

    /**
     * Submits a live quiz under patch number 431 to EfApiClient.submitLiveQuiz.
     */
    @JvmStatic
    fun submitLiveQuiz(request: Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitRequest): Observable<Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 431)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse>
        }
        return EfApiClient.submitLiveQuiz(request)
    }

    /**
     * Submits an evaluation question answer under patch number 442. It pairs with
     * getEvaluationQuestion under 441.
     */
    @JvmStatic
    fun submitEvaluationQuestion(request: Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionRequest): Observable<Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 442)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionResponse>
        }
        return EfApiClient.submitEvaluationQuestion(request)
    }

    /**
     * Sends the live-detail start request under patch number 424. endLiveDetail, under 425, sends
     * the matching end request through its own types.
     */
    @JvmStatic
    fun startLiveDetail(request: Pb_EfApiClassLiveMatchV1LiveDetailStart.ClassLiveMatchV1LiveDetailStartRequest): Observable<Pb_EfApiClassLiveMatchV1LiveDetailStart.ClassLiveMatchV1LiveDetailStartResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 424)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV1LiveDetailStart.ClassLiveMatchV1LiveDetailStartResponse>
        }
        return EfApiClient.startLiveDetail(request)
    }

    /**
     * Has the same signature and client call as getSongList but patch number 443. Callers that
     * choose this entry point can be redirected separately.
     */
    @JvmStatic
    fun getSongListAlt(request: Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest): Observable<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 443)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse>
        }
        return EfApiClient.getSongList(request)
    }

    /**
     * Requests the followed-song list under patch number 444. Unlike the by-follow-time variants,
     * it uses the plain GetFollowSongList types.
     */
    @JvmStatic
    fun getFollowSongList(request: Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListRequest): Observable<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 444)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>
        }
        return EfApiClient.getFollowSongList(request)
    }

    /**
     * Calls the same client method as requestSongCollectList,
     * EfApiClient.getFollowSongListByFollowTime, but with patch number 446. The response type is
     * identical.
     */
    @JvmStatic
    fun getFollowSongListByTime(request: Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest): Observable<Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 446)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeResponse>
        }
        return EfApiClient.getFollowSongListByFollowTime(request)
    }

    /**
     * Requests classes related to a song under patch number 448, using the song v1
     * GetRelevantClass types.
     */
    @JvmStatic
    fun getRelevantClass(request: Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassRequest): Observable<Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 448)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassResponse>
        }
        return EfApiClient.getRelevantClass(request)
    }

    /**
     * Creates a song share task under patch number 449. finishShareTask (450) and
     * getShareTaskInfoBySong (451) are the other share-task calls, each patchable on its own.
     */
    @JvmStatic
    fun createShareTask(request: Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskRequest): Observable<Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 449)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskResponse>
        }
        return EfApiClient.createShareTask(request)
    }

    /**
     * Named finishShareTask, but it carries SongV1SuccessShareTask types and calls
     * EfApiClient.finishShareTask, under patch number 450.
     */
    @JvmStatic
    fun finishShareTask(request: Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskRequest): Observable<Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 450)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskResponse>
        }
        return EfApiClient.finishShareTask(request)
    }

    /**
     * Looks up share-task info by song under patch number 451, forwarding to
     * EfApiClient.getShareTaskInfoBySong.
     */
    @JvmStatic
    fun getShareTaskInfoBySong(request: Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongRequest): Observable<Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 451)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongResponse>
        }
        return EfApiClient.getShareTaskInfoBySong(request)
    }

    /**
     * Sends a live-match enter-classroom request under patch number 427. Any ordering against
     * startLiveDetail or endLiveDetail is up to the callers, because this object runs each call
     * independently.
     */
    @JvmStatic
    fun enterClassroom(request: Pb_EfApiClassLiveMatchV1EnterClassroom.ClassLiveMatchV1EnterClassroomRequest): Observable<Pb_EfApiClassLiveMatchV1EnterClassroom.ClassLiveMatchV1EnterClassroomResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 427)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV1EnterClassroom.ClassLiveMatchV1EnterClassroomResponse>
        }
        return EfApiClient.enterClassroom(request)
    }

    /**
     * Sends the live-detail end request under patch number 425, the number right after
     * startLiveDetail's 424.
     */
    @JvmStatic
    fun endLiveDetail(request: Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndRequest): Observable<Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 425)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndResponse>
        }
        return EfApiClient.endLiveDetail(request)
    }

    /**
     * Fetches the live study report under patch number 428. Its types are named
     * ClassLiveMatchV1GetStudyReportRequest and ClassLiveMatchV1GetStudyReportResponse, without
     * the Live in the proto package name.
     */
    @JvmStatic
    fun getLiveStudyReport(request: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportRequest): Observable<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 428)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportResponse>
        }
        return EfApiClient.getLiveStudyReport(request)
    }

    /**
     * Requests the live student group under patch number 429, forwarding to
     * EfApiClient.getLiveStudentGroup.
     */
    @JvmStatic
    fun getLiveStudentGroup(request: Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupRequest): Observable<Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 429)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupResponse>
        }
        return EfApiClient.getLiveStudentGroup(request)
    }

    /**
     * Requests the Gecko configuration through the misc v1 API under patch number 453.
     */
    @JvmStatic
    fun getGeckoConfig(request: Pb_EfApiMiscV1GetGeckoConfig.MiscV1GetGeckoConfigRequest): Observable<Pb_EfApiMiscV1GetGeckoConfig.MiscV1GetGeckoConfigResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 453)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiMiscV1GetGeckoConfig.MiscV1GetGeckoConfigResponse>
        }
        return EfApiClient.getGeckoConfig(request)
    }

    /**
     * Requests the weekly recommended dance under patch number 454. The dance methods from here on
     * use the consecutive numbers 454 to 461.
     */
    @JvmStatic
    fun getWeekRecommendDance(request: Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceRequest): Observable<Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 454)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceResponse>
        }
        return EfApiClient.getWeekRecommendDance(request)
    }

    /**
     * Requests the dance list under patch number 455, forwarding to EfApiClient.getDanceList.
     */
    @JvmStatic
    fun getDanceList(request: Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListRequest): Observable<Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 455)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListResponse>
        }
        return EfApiClient.getDanceList(request)
    }

    /**
     * Submits a dance work under patch number 456. getDanceWorkList (458) and deleteDanceWork
     * (459) handle the same works through their own types.
     */
    @JvmStatic
    fun submitDanceWork(request: Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest): Observable<Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 456)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkResponse>
        }
        return EfApiClient.submitDanceWork(request)
    }

    /**
     * Looks up dances by song under patch number 457, using the DanceV1GetDanceBySong types.
     */
    @JvmStatic
    fun getDanceBySong(request: Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongRequest): Observable<Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 457)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongResponse>
        }
        return EfApiClient.getDanceBySong(request)
    }

    /**
     * Requests the dance work list under patch number 458, forwarding to
     * EfApiClient.getDanceWorkList.
     */
    @JvmStatic
    fun getDanceWorkList(request: Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListRequest): Observable<Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 458)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListResponse>
        }
        return EfApiClient.getDanceWorkList(request)
    }

    /**
     * Deletes a dance work under patch number 459. The Observable it returns comes from the patch
     * or the client unchanged.
     */
    @JvmStatic
    fun deleteDanceWork(request: Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkRequest): Observable<Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 459)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkResponse>
        }
        return EfApiClient.deleteDanceWork(request)
    }

    /**
     * Fetches dance info by id under patch number 460. The id travels inside the request object,
     * not as a separate parameter.
     */
    @JvmStatic
    fun getDanceInfoById(request: Pb_EfApiDanceV1GetDanceInfoById.DanceV1GetDanceInfoByIdRequest): Observable<Pb_EfApiDanceV1GetDanceInfoById.DanceV1GetDanceInfoByIdResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 460)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1GetDanceInfoById.DanceV1GetDanceInfoByIdResponse>
        }
        return EfApiClient.getDanceInfoById(request)
    }

    /**
     * Requests share info for a dance work under patch number 461, forwarding to
     * EfApiClient.getWorkShareInfo.
     */
    @JvmStatic
    fun getWorkShareInfo(request: Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoRequest): Observable<Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 461)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoResponse>
        }
        return EfApiClient.getWorkShareInfo(request)
    }

    /**
     * Requests static resources through the urls v1 API under patch number 462.
     */
    @JvmStatic
    fun getStaticResource(request: Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceRequest): Observable<Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 462)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceResponse>
        }
        return EfApiClient.getStaticResource(request)
    }

    /**
     * Requests the class voice-score configuration under patch number 463, forwarding to
     * EfApiClient.getVoiceScoreConfig.
     */
    @JvmStatic
    fun getVoiceScoreConfig(request: Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigRequest): Observable<Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigResponse> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 463)
        if (result.isSupported) {
            return result.result as Observable<Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigResponse>
        }
        return EfApiClient.getVoiceScoreConfig(request)
    }
}
