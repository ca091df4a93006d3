/*
 * Turns a set of POST routes under /api/ef_api/ into static methods that return RxJava
 * Observables. Each public static method gets an implementation of the private EfApiService
 * interface from Rpc.create and passes its request, unchanged, to the interface method of the same
 * name. The annotations on that interface method supply the HTTP verb, the path and JSON
 * serialization. Request and response types come from the per-route proto packages imported above.
 * The class holds no state, and it requires no order of calls, so any call can be made on its own
 * from any caller.
 */
package com.bytedance.ef.api;

import com.bytedance.ef.ef_api_class_live_match_v1_enter_classroom.proto.Pb_EfApiClassLiveMatchV1EnterClassroom.ClassLiveMatchV1EnterClassroomRequest;
import com.bytedance.ef.ef_api_class_live_match_v1_enter_classroom.proto.Pb_EfApiClassLiveMatchV1EnterClassroom.ClassLiveMatchV1EnterClassroomResponse;
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportRequest;
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportResponse;
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardRequest;
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse;
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndRequest;
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndResponse;
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart.ClassLiveMatchV1LiveDetailStartRequest;
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart.ClassLiveMatchV1LiveDetailStartResponse;
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupRequest;
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup.ClassLiveMatchV1LiveStudentGroupResponse;
import com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto.Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitRequest;
import com.bytedance.ef.ef_api_class_live_match_v2_live_quiz_submit.proto.Pb_EfApiClassLiveMatchV2LiveQuizSubmit.ClassLiveMatchV2LiveQuizSubmitResponse;
import com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishRequest;
import com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishResponse;
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest;
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailResponse;
import com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto.Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionRequest;
import com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto.Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionResponse;
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishRequest;
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishResponse;
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoRequest;
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse;
import com.bytedance.ef.ef_api_class_v1_share_study_report.proto.Pb_EfApiClassV1ShareStudyReport.ClassV1ShareStudyReportRequest;
import com.bytedance.ef.ef_api_class_v1_share_study_report.proto.Pb_EfApiClassV1ShareStudyReport.ClassV1ShareStudyReportResponse;
import com.bytedance.ef.ef_api_class_v1_submit_evaluation_question.proto.Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionRequest;
import com.bytedance.ef.ef_api_class_v1_submit_evaluation_question.proto.Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionResponse;
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigRequest;
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigResponse;
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitRequest;
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse;
import com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto.Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkRequest;
import com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto.Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkResponse;
import com.bytedance.ef.ef_api_dance_v1_get_dance_by_song.proto.Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongRequest;
import com.bytedance.ef.ef_api_dance_v1_get_dance_by_song.proto.Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongResponse;
import com.bytedance.ef.ef_api_dance_v1_get_dance_info_by_id.proto.Pb_EfApiDanceV1GetDanceInfoById.DanceV1GetDanceInfoByIdRequest;
import com.bytedance.ef.ef_api_dance_v1_get_dance_info_by_id.proto.Pb_EfApiDanceV1GetDanceInfoById.DanceV1GetDanceInfoByIdResponse;
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListRequest;
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListResponse;
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListRequest;
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListResponse;
import com.bytedance.ef.ef_api_dance_v1_get_week_recommend_dance.proto.Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceRequest;
import com.bytedance.ef.ef_api_dance_v1_get_week_recommend_dance.proto.Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceResponse;
import com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto.Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoRequest;
import com.bytedance.ef.ef_api_dance_v1_get_work_share_info.proto.Pb_EfApiDanceV1GetWorkShareInfo.DanceV1GetWorkShareInfoResponse;
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest;
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkResponse;
import com.bytedance.ef.ef_api_goods_v1_get_free_course_image.proto.Pb_EfApiGoodsV1GetFreeCourseImage.GoodsV1GetFreeCourseImageRequest;
import com.bytedance.ef.ef_api_goods_v1_get_free_course_image.proto.Pb_EfApiGoodsV1GetFreeCourseImage.GoodsV1GetFreeCourseImageResponse;
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialRequest;
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.GetHomepageMaterialResponse;
import com.bytedance.ef.ef_api_misc_v1_get_gecko_config.proto.Pb_EfApiMiscV1GetGeckoConfig.MiscV1GetGeckoConfigRequest;
import com.bytedance.ef.ef_api_misc_v1_get_gecko_config.proto.Pb_EfApiMiscV1GetGeckoConfig.MiscV1GetGeckoConfigResponse;
import com.bytedance.ef.ef_api_misc_v1_get_remind.proto.Pb_EfApiMiscV1GetRemind.MiscV1GetRemindRequest;
import com.bytedance.ef.ef_api_misc_v1_get_remind.proto.Pb_EfApiMiscV1GetRemind.MiscV1GetRemindResponse;
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData.MiscV1ReportDataRequest;
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse;
import com.bytedance.ef.ef_api_misc_v2_get_remind.proto.Pb_EfApiMiscV2GetRemind.MiscV2GetRemindRequest;
import com.bytedance.ef.ef_api_misc_v2_get_remind.proto.Pb_EfApiMiscV2GetRemind.MiscV2GetRemindResponse;
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageRequest;
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageResponse;
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto.Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListRequest;
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_list.proto.Pb_EfApiScheduleV1GetScheduleList.ScheduleV1GetScheduleListResponse;
import com.bytedance.ef.ef_api_schedule_v2_get_hp_class_remind.proto.Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2GetHPClassRemindRequest;
import com.bytedance.ef.ef_api_schedule_v2_get_hp_class_remind.proto.Pb_EfApiScheduleV2GetHpClassRemind.ScheduleV2GetHPClassRemindResponse;
import com.bytedance.ef.ef_api_song_v1_create_share_task.proto.Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskRequest;
import com.bytedance.ef.ef_api_song_v1_create_share_task.proto.Pb_EfApiSongV1CreateShareTask.SongV1CreateShareTaskResponse;
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest;
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong.SongV1FollowSongResponse;
import com.bytedance.ef.ef_api_song_v1_get_demo_listen_list.proto.Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListRequest;
import com.bytedance.ef.ef_api_song_v1_get_demo_listen_list.proto.Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListResponse;
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListRequest;
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse;
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest;
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeResponse;
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoRequest;
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoResponse;
import com.bytedance.ef.ef_api_song_v1_get_relevant_class.proto.Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassRequest;
import com.bytedance.ef.ef_api_song_v1_get_relevant_class.proto.Pb_EfApiSongV1GetRelevantClass.SongV1GetRelevantClassResponse;
import com.bytedance.ef.ef_api_song_v1_get_share_task_info_by_song.proto.Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongRequest;
import com.bytedance.ef.ef_api_song_v1_get_share_task_info_by_song.proto.Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongResponse;
import com.bytedance.ef.ef_api_song_v1_get_song_info.proto.Pb_EfApiSongV1GetSongInfo.SongV1GetSongInfoRequest;
import com.bytedance.ef.ef_api_song_v1_get_song_info.proto.Pb_EfApiSongV1GetSongInfo.SongV1GetSongInfoResponse;
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest;
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse;
import com.bytedance.ef.ef_api_song_v1_success_share_task.proto.Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskRequest;
import com.bytedance.ef.ef_api_song_v1_success_share_task.proto.Pb_EfApiSongV1SuccessShareTask.SongV1SuccessShareTaskResponse;
import com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto.Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListRequest;
import com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto.Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListResponse;
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderRequest;
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse;
import com.bytedance.ef.ef_api_urls_v1_get_singsound_token.proto.Pb_EfApiUrlsV1GetSingsoundToken.UrlsV1GetSingSoundTokenRequest;
import com.bytedance.ef.ef_api_urls_v1_get_singsound_token.proto.Pb_EfApiUrlsV1GetSingsoundToken.UrlsV1GetSingSoundTokenResponse;
import com.bytedance.ef.ef_api_urls_v1_get_static_resource.proto.Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceRequest;
import com.bytedance.ef.ef_api_urls_v1_get_static_resource.proto.Pb_EfApiUrlsV1GetStaticResource.UrlsV1GetStaticResourceResponse;
import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice.UrlsV1GetUserUnifyNoticeRequest;
import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice.UrlsV1GetUserUnifyNoticeResponse;
import com.bytedance.ef.ef_api_urls_v1_get_videoarch_sign.proto.Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSignRequest;
import com.bytedance.ef.ef_api_urls_v1_get_videoarch_sign.proto.Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSignResponse;
import com.bytedance.ef.ef_api_urls_v1_ping.proto.Pb_EfApiUrlsV1Ping.UrlsV1PingRequest;
import com.bytedance.ef.ef_api_urls_v1_ping.proto.Pb_EfApiUrlsV1Ping.UrlsV1PingResponse;
import com.bytedance.ef.ef_api_urls_v1_unify_notice_finish.proto.Pb_EfApiUrlsV1UnifyNoticeFinish.UrlsV1UnifyNoticeFinishRequest;
import com.bytedance.ef.ef_api_urls_v1_unify_notice_finish.proto.Pb_EfApiUrlsV1UnifyNoticeFinish.UrlsV1UnifyNoticeFinishResponse;
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList.UserV1GetCourseListRequest;
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList.UserV1GetCourseListResponse;
import com.bytedance.ef.ef_api_user_v1_get_guaguaguo_quantity.proto.Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityRequest;
import com.bytedance.ef.ef_api_user_v1_get_guaguaguo_quantity.proto.Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityResponse;
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest;
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse;
import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoRequest;
import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoResponse;
import com.bytedance.rpc.annotation.RpcRoute;
import com.bytedance.rpc.annotation.RpcBody;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.Rpc;
import com.bytedance.rpc.serialize.SerializeType;

import io.reactivex.Observable;

/**
 * Has only static members and no fields of its own, so each wrapper is a stateless pass-through.
 * Being final, it cannot be subclassed to change what any call does.
 */
public final class EfApiClient {

    /**
     * Returns the Class object of the private EfApiService interface. Code outside this class
     * cannot name that type in source, so this method is the way such code can obtain it.
     */
    public static Class<?> getServiceClass() {
        return EfApiService.class;
    }

    /**
     * Calls Rpc.create again on every wrapper call, because this class keeps no field holding the result.
     * Whether the same object comes back each time is decided by Rpc.create, not here.
     */
    private static EfApiService getService() {
        // The class literal tells Rpc.create which annotated interface to implement, so every
        // route, verb and serialization setting used by the wrappers comes from the declarations
        // in EfApiService below.
        return Rpc.create(EfApiService.class);
    }

    /**
     * Every wrapper below follows this pattern. It fetches the service, calls the same-named
     * interface method with the request as given, and returns that Observable as is. It adds no
     * scheduler, retry, error mapping or null check, so a null request goes straight through and
     * Rpc decides what happens.
     */
    public static Observable<ClassLiveMatchV1EnterClassroomResponse> enterClassroom(
            ClassLiveMatchV1EnterClassroomRequest request) {
        return getService().enterClassroom(request);
    }

    /**
     * The wrapper name says live study report, but the route it reaches is
     * class/live_match/v1/get_study_report/. The types are named GetStudyReport even though their
     * proto package is get_live_study_report.
     */
    public static Observable<ClassLiveMatchV1GetStudyReportResponse> getLiveStudyReport(
            ClassLiveMatchV1GetStudyReportRequest request) {
        return getService().getLiveStudyReport(request);
    }

    /**
     * Posts to live_match/v1/live_detail_end/. This class keeps no record of whether
     * startLiveDetail was called first, so any start-before-end ordering must be kept by the
     * caller.
     */
    public static Observable<ClassLiveMatchV1LiveDetailEndResponse> endLiveDetail(
            ClassLiveMatchV1LiveDetailEndRequest request) {
        return getService().endLiveDetail(request);
    }

    /**
     * Posts to live_match/v1/live_detail_start/. It is the counterpart of endLiveDetail, and the
     * two share no state in this class.
     */
    public static Observable<ClassLiveMatchV1LiveDetailStartResponse> startLiveDetail(
            ClassLiveMatchV1LiveDetailStartRequest request) {
        return getService().startLiveDetail(request);
    }

    /**
     * Posts to class/live_match/v1/live_student_group/. The group data arrives only through the
     * returned Observable, so a caller must subscribe to it to receive the response.
     */
    public static Observable<ClassLiveMatchV1LiveStudentGroupResponse> getLiveStudentGroup(
            ClassLiveMatchV1LiveStudentGroupRequest request) {
        return getService().getLiveStudentGroup(request);
    }

    /**
     * Reaches class/live_match/v1/leaderboard/; the path drops the Room in the wrapper name. In
     * the interface this method is declared before endLiveDetail, but the order of declarations
     * has no effect, since each call dispatches by method name and signature.
     */
    public static Observable<ClassLiveMatchV1RoomLeaderboardResponse> getRoomLeaderboard(
            ClassLiveMatchV1RoomLeaderboardRequest request) {
        return getService().getRoomLeaderboard(request);
    }

    /**
     * The live quiz route sits under live_match/v2, while the other live_match calls in this class
     * use v1. The request and response types carry V2 to match.
     */
    public static Observable<ClassLiveMatchV2LiveQuizSubmitResponse> submitLiveQuiz(
            ClassLiveMatchV2LiveQuizSubmitRequest request) {
        return getService().submitLiveQuiz(request);
    }

    /**
     * Posts to class/v1/class_finish/. Finishing a class and finishing a module are separate
     * routes, and calling one does not trigger the other.
     */
    public static Observable<ClassV1ClassFinishResponse> finishClass(ClassV1ClassFinishRequest request) {
        return getService().finishClass(request);
    }

    /**
     * Posts to class/v1/get_class_detail/, with the request serialized as JSON as declared on the
     * matching interface method.
     */
    public static Observable<ClassV1GetClassDetailResponse> getClassDetail(ClassV1GetClassDetailRequest request) {
        return getService().getClassDetail(request);
    }

    /**
     * Reaches class/v1/get_evaluation_question/. Its paired submit call is a separate method, and
     * nothing here carries data from this response into that request.
     */
    public static Observable<ClassV1GetEvaluationQuestionResponse> getEvaluationQuestion(
            ClassV1GetEvaluationQuestionRequest request) {
        return getService().getEvaluationQuestion(request);
    }

    /**
     * The wrapper puts the verb first (finishModule), while the path puts it last:
     * class/v1/module_finish/.
     */
    public static Observable<ClassV1ModuleFinishResponse> finishModule(ClassV1ModuleFinishRequest request) {
        return getService().finishModule(request);
    }

    /**
     * Reaches class/v1/module_get_info/. As with finishModule, the path word order differs from
     * the wrapper name, so search by path, not by name, when tracing a call.
     */
    public static Observable<ClassV1ModuleGetInfoResponse> getModuleInfo(ClassV1ModuleGetInfoRequest request) {
        return getService().getModuleInfo(request);
    }

    /**
     * Posts to class/v1/share_study_report/, a class v1 route separate from the live_match
     * get_study_report route used by getLiveStudyReport.
     */
    public static Observable<ClassV1ShareStudyReportResponse> shareStudyReport(ClassV1ShareStudyReportRequest request) {
        return getService().shareStudyReport(request);
    }

    /**
     * Reaches class/v1/submit_evaluation_question/. It takes its own request type, so it cannot be
     * handed the request or response of getEvaluationQuestion directly.
     */
    public static Observable<ClassV1SubmitEvaluationQuestionResponse> submitEvaluationQuestion(
            ClassV1SubmitEvaluationQuestionRequest request) {
        return getService().submitEvaluationQuestion(request);
    }

    /**
     * The path class/v1/voice_score_config/ has no get prefix; the get in the wrapper name exists
     * only on the Java side.
     */
    public static Observable<ClassV1VoiceScoreConfigResponse> getVoiceScoreConfig(
            ClassV1VoiceScoreConfigRequest request) {
        return getService().getVoiceScoreConfig(request);
    }

    /**
     * Reaches class/v2/quiz_submit/. This is a different route and request type from
     * submitLiveQuiz, which goes to class/live_match/v2/live_quiz_submit/.
     */
    public static Observable<ClassV2QuizSubmitResponse> submitQuiz(ClassV2QuizSubmitRequest request) {
        return getService().submitQuiz(request);
    }

    /**
     * The dance wrappers from here through submitDanceWork map to dance/v1 paths. Unlike the other
     * groups, those route strings have no trailing slash, and any edit must keep the exact string
     * the route carries.
     */
    public static Observable<DanceV1DeleteDanceWorkResponse> deleteDanceWork(
            DanceV1DeleteDanceWorkRequest request) {
        return getService().deleteDanceWork(request);
    }

    /**
     * Posts to dance/v1/get_dance_by_song. The request type DanceV1GetDanceBySongRequest is the
     * only input; the wrapper adds no song lookup of its own.
     */
    public static Observable<DanceV1GetDanceBySongResponse> getDanceBySong(
            DanceV1GetDanceBySongRequest request) {
        return getService().getDanceBySong(request);
    }

    /**
     * Posts to dance/v1/get_dance_info_by_id. Whatever identifier is sent is what the request
     * carries; the wrapper neither reads nor checks it.
     */
    public static Observable<DanceV1GetDanceInfoByIdResponse> getDanceInfoById(
            DanceV1GetDanceInfoByIdRequest request) {
        return getService().getDanceInfoById(request);
    }

    /**
     * Posts to dance/v1/get_dance_list. Any paging or filtering travels inside the request object,
     * because the wrapper takes no other arguments.
     */
    public static Observable<DanceV1GetDanceListResponse> getDanceList(
            DanceV1GetDanceListRequest request) {
        return getService().getDanceList(request);
    }

    /**
     * Posts to dance/v1/get_dance_work_list. It is a separate route from get_dance_list, with its
     * own request and response types.
     */
    public static Observable<DanceV1GetDanceWorkListResponse> getDanceWorkList(
            DanceV1GetDanceWorkListRequest request) {
        return getService().getDanceWorkList(request);
    }

    /**
     * Posts to dance/v1/get_week_recommend_dance and returns the Observable unchanged.
     */
    public static Observable<DanceV1GetWeekRecommendDanceResponse> getWeekRecommendDance(
            DanceV1GetWeekRecommendDanceRequest request) {
        return getService().getWeekRecommendDance(request);
    }

    /**
     * Posts to dance/v1/get_work_share_info. It is unrelated to the song share-task routes, which
     * use different paths and types.
     */
    public static Observable<DanceV1GetWorkShareInfoResponse> getWorkShareInfo(
            DanceV1GetWorkShareInfoRequest request) {
        return getService().getWorkShareInfo(request);
    }

    /**
     * Posts to dance/v1/submit_dance_work. Like deleteDanceWork, it is a write route, and the
     * wrapper performs no retry, so a failure reaches the subscriber as is.
     */
    public static Observable<DanceV1SubmitDanceWorkResponse> submitDanceWork(
            DanceV1SubmitDanceWorkRequest request) {
        return getService().submitDanceWork(request);
    }

    /**
     * The types GetHomepageMaterialRequest and GetHomepageMaterialResponse lack the GoodsV1 prefix
     * that the other goods types carry, yet the route is goods/v1/get_homepage_material/.
     */
    public static Observable<GetHomepageMaterialResponse> getHomepageMaterial(GetHomepageMaterialRequest request) {
        return getService().getHomepageMaterial(request);
    }

    /**
     * Posts to goods/v1/get_free_course_image/. It is one of the goods routes, grouped with
     * getHomepageMaterial and getHpSaleList.
     */
    public static Observable<GoodsV1GetFreeCourseImageResponse> getFreeCourseImage(
            GoodsV1GetFreeCourseImageRequest request) {
        return getService().getFreeCourseImage(request);
    }

    /**
     * The request and response types here are written fully qualified because they are not
     * imported at the top. Any change to their package must update this signature and the
     * interface declaration together.
     */
    public static Observable<com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse> getHpSaleList(
            com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListRequest request) {
        return getService().getHpSaleList(request);
    }

    /**
     * Posts to misc/v1/get_gecko_config/. The name Gecko is used as it stands in the route and the
     * types.
     */
    public static Observable<MiscV1GetGeckoConfigResponse> getGeckoConfig(
            MiscV1GetGeckoConfigRequest request) {
        return getService().getGeckoConfig(request);
    }

    /**
     * The v1 remind call goes to misc/v1/get_remind/. getRemindV2 goes to misc/v2/get_remind/ with
     * different types, so the two cannot be swapped without changing the request type.
     */
    public static Observable<MiscV1GetRemindResponse> getRemind(
            MiscV1GetRemindRequest request) {
        return getService().getRemind(request);
    }

    /**
     * Posts to misc/v1/report_data/. Whether the report goes out without a subscriber is decided
     * by the Observable that Rpc returns; this wrapper does not subscribe.
     */
    public static Observable<MiscV1ReportDataResponse> reportData(
            MiscV1ReportDataRequest request) {
        return getService().reportData(request);
    }

    /**
     * It is named with a V2 suffix so that it can sit beside getRemind; the path differs from the
     * v1 route only in its version segment.
     */
    public static Observable<MiscV2GetRemindResponse> getRemindV2(MiscV2GetRemindRequest request) {
        return getService().getRemindV2(request);
    }

    /**
     * Posts to schedule/v1/get_schedule_homepage/. The Java type spells HomePage with a capital P,
     * while the path uses homepage.
     */
    public static Observable<ScheduleV1GetScheduleHomePageResponse> getScheduleHomepage(
            ScheduleV1GetScheduleHomePageRequest request) {
        return getService().getScheduleHomepage(request);
    }

    /**
     * Posts to schedule/v1/get_schedule_list/, a route separate from the homepage schedule route
     * with its own request type.
     */
    public static Observable<ScheduleV1GetScheduleListResponse> getScheduleList(
            ScheduleV1GetScheduleListRequest request) {
        return getService().getScheduleList(request);
    }

    /**
     * Reaches schedule/v2/get_hp_class_remind/. The types spell HP in capitals, while the wrapper
     * and path use Hp and hp.
     */
    public static Observable<ScheduleV2GetHPClassRemindResponse> getHpClassRemind(
            ScheduleV2GetHPClassRemindRequest request) {
        return getService().getHpClassRemind(request);
    }

    /**
     * Posts to song/v1/create_share_task/. The later finishShareTask call uses a separate route,
     * and no share-task state is kept between the two calls.
     */
    public static Observable<SongV1CreateShareTaskResponse> createShareTask(SongV1CreateShareTaskRequest request) {
        return getService().createShareTask(request);
    }

    /**
     * Posts to song/v1/follow_song/. The follow-list wrappers below read from other routes and get
     * no cached result from this call.
     */
    public static Observable<SongV1FollowSongResponse> followSong(SongV1FollowSongRequest request) {
        return getService().followSong(request);
    }

    /**
     * Posts to song/v1/get_demo_listen_list/ and returns the response Observable unchanged.
     */
    public static Observable<SongV1GetDemoListenListResponse> getDemoListenList(
            SongV1GetDemoListenListRequest request) {
        return getService().getDemoListenList(request);
    }

    /**
     * Posts to song/v1/get_follow_song_list/. A sibling route,
     * get_follow_song_list_by_follow_time/, has its own wrapper and types.
     */
    public static Observable<SongV1GetFollowSongListResponse> getFollowSongList(
            SongV1GetFollowSongListRequest request) {
        return getService().getFollowSongList(request);
    }

    /**
     * Posts to song/v1/get_follow_song_list_by_follow_time/. Choosing between this and
     * getFollowSongList is up to the caller; nothing here picks one.
     */
    public static Observable<SongV1GetFollowSongListByFollowTimeResponse> getFollowSongListByFollowTime(
            SongV1GetFollowSongListByFollowTimeRequest request) {
        return getService().getFollowSongListByFollowTime(request);
    }

    /**
     * The wrapper adds Song to its name, but the route is song/v1/get_level_info/ and the types
     * are SongV1GetLevelInfo.
     */
    public static Observable<SongV1GetLevelInfoResponse> getSongLevelInfo(SongV1GetLevelInfoRequest request) {
        return getService().getSongLevelInfo(request);
    }

    /**
     * Posts to song/v1/get_relevant_class/. It is a song route despite returning class-related
     * data by name.
     */
    public static Observable<SongV1GetRelevantClassResponse> getRelevantClass(SongV1GetRelevantClassRequest request) {
        return getService().getRelevantClass(request);
    }

    /**
     * Posts to song/v1/get_share_task_info_by_song/. It reads share-task data for a song; it does
     * not create or finish the task.
     */
    public static Observable<SongV1GetShareTaskInfoBySongResponse> getShareTaskInfoBySong(
            SongV1GetShareTaskInfoBySongRequest request) {
        return getService().getShareTaskInfoBySong(request);
    }

    /**
     * Posts to song/v1/get_song_info/. Its types differ from those of getSongList, so one response
     * cannot stand in for the other.
     */
    public static Observable<SongV1GetSongInfoResponse> getSongInfo(SongV1GetSongInfoRequest request) {
        return getService().getSongInfo(request);
    }

    /**
     * Posts to song/v1/get_song_list/ and passes the Observable back without mapping.
     */
    public static Observable<SongV1GetSongListResponse> getSongList(SongV1GetSongListRequest request) {
        return getService().getSongList(request);
    }

    /**
     * Named finishShareTask, but the route is song/v1/success_share_task/ and the types are
     * SongV1SuccessShareTask. Search by that path when tracing this call.
     */
    public static Observable<SongV1SuccessShareTaskResponse> finishShareTask(SongV1SuccessShareTaskRequest request) {
        return getService().finishShareTask(request);
    }

    /**
     * Reaches song/v2/get_fresh_unlock_list/; it is the only song route in this class on v2.
     */
    public static Observable<SongV2GetFreshUnlockListResponse> getFreshUnlockList(
            SongV2GetFreshUnlockListRequest request) {
        return getService().getFreshUnlockList(request);
    }

    /**
     * Posts to trade/v1/create_free_order/. This is a write call; this class adds no
     * de-duplication, so each subscription-triggered request is whatever Rpc sends.
     */
    public static Observable<TradeV1CreateFreeOrderResponse> createFreeOrder(TradeV1CreateFreeOrderRequest request) {
        return getService().createFreeOrder(request);
    }

    /**
     * Posts to urls/v1/get_singsound_token/. The Java types spell SingSound in mixed case, while
     * the path is all lower case.
     */
    public static Observable<UrlsV1GetSingSoundTokenResponse> getSingSoundToken(
            UrlsV1GetSingSoundTokenRequest request) {
        return getService().getSingSoundToken(request);
    }

    /**
     * Posts to urls/v1/get_static_resource/ and returns the Observable as is.
     */
    public static Observable<UrlsV1GetStaticResourceResponse> getStaticResource(
            UrlsV1GetStaticResourceRequest request) {
        return getService().getStaticResource(request);
    }

    /**
     * Reaches urls/v1/get_user_unify_notice/. Marking a notice finished is a separate call,
     * finishUnifyNotice, with no shared state here.
     */
    public static Observable<UrlsV1GetUserUnifyNoticeResponse> getUserUnifyNotice(
            UrlsV1GetUserUnifyNoticeRequest request) {
        return getService().getUserUnifyNotice(request);
    }

    /**
     * The wrapper capitalizes VideoArch, but the types use Videoarch and the path is
     * urls/v1/get_videoarch_sign/.
     */
    public static Observable<UrlsV1GetVideoarchSignResponse> getVideoArchSign(
            UrlsV1GetVideoarchSignRequest request) {
        return getService().getVideoArchSign(request);
    }

    /**
     * Posts to urls/v1/ping/. Like every other call here, it is a POST with a JSON body, not a
     * GET.
     */
    public static Observable<UrlsV1PingResponse> ping(UrlsV1PingRequest request) {
        return getService().ping(request);
    }

    /**
     * Posts to urls/v1/unify_notice_finish/. The path puts the verb last, while the wrapper puts
     * it first.
     */
    public static Observable<UrlsV1UnifyNoticeFinishResponse> finishUnifyNotice(
            UrlsV1UnifyNoticeFinishRequest request) {
        return getService().finishUnifyNotice(request);
    }

    /**
     * Named getUserCourseList, but it reaches user/v1/get_course_list/ with the
     * UserV1GetCourseList types.
     */
    public static Observable<UserV1GetCourseListResponse> getUserCourseList(UserV1GetCourseListRequest request) {
        return getService().getUserCourseList(request);
    }

    /**
     * Posts to user/v1/get_guaguaguo_quantity/. The name is used as it stands in the wrapper,
     * types and path.
     */
    public static Observable<UserV1GetGuaguaguoQuantityResponse> getGuaguaguoQuantity(
            UserV1GetGuaguaguoQuantityRequest request) {
        return getService().getGuaguaguoQuantity(request);
    }

    /**
     * Posts to user/v1/get_info/. submitUserInfo writes through a separate route, and neither call
     * caches the other's result.
     */
    public static Observable<UserV1GetInfoResponse> getUserInfo(UserV1GetInfoRequest request) {
        return getService().getUserInfo(request);
    }

    /**
     * Posts to user/v1/submit_info/. It is the last wrapper; each wrapper above has one matching
     * declaration in EfApiService below.
     */
    public static Observable<UserV1SubmitInfoResponse> submitUserInfo(UserV1SubmitInfoRequest request) {
        return getService().submitUserInfo(request);
    }

    /**
     * Declares one method per route, each with the same three annotations: the body setting, the
     * route string made of "$POST " plus the path, and JSON serialization. Rpc.create reads this
     * interface to build the object that getService returns.
     */
    private interface EfApiService {
        /**
         * As an interface field, it is implicitly public static final, so it is one constant
         * holding the SerializeType class object, not per-instance state.
         */
        Class clazz = SerializeType.class;

        /**
         * On every method, wholeRequest = true is set on RpcBody and SerializeType.JSON on
         * RpcSerialize. A new route added here should copy all three annotations, or it will be
         * configured differently from the rest.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v1/enter_classroom/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV1EnterClassroomResponse> enterClassroom(
                ClassLiveMatchV1EnterClassroomRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v1/get_study_report/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV1GetStudyReportResponse> getLiveStudyReport(
                ClassLiveMatchV1GetStudyReportRequest request);
        /**
         * The route string is the only link between this Java method and its path; renaming the
         * method keeps the path, while editing this string changes where the request goes.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v1/leaderboard/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV1RoomLeaderboardResponse> getRoomLeaderboard(
                ClassLiveMatchV1RoomLeaderboardRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v1/live_detail_end/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV1LiveDetailEndResponse> endLiveDetail(
                ClassLiveMatchV1LiveDetailEndRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v1/live_detail_start/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV1LiveDetailStartResponse> startLiveDetail(
                ClassLiveMatchV1LiveDetailStartRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v1/live_student_group/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV1LiveStudentGroupResponse> getLiveStudentGroup(
                ClassLiveMatchV1LiveStudentGroupRequest request);
        /**
         * The live_match v2 path for the live quiz differs from the v1 paths around it only in its
         * version segment and route name.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/live_match/v2/live_quiz_submit/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassLiveMatchV2LiveQuizSubmitResponse> submitLiveQuiz(
                ClassLiveMatchV2LiveQuizSubmitRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/class_finish/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1ClassFinishResponse> finishClass(ClassV1ClassFinishRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/get_class_detail/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1GetClassDetailResponse> getClassDetail(ClassV1GetClassDetailRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/get_evaluation_question/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1GetEvaluationQuestionResponse> getEvaluationQuestion(
                ClassV1GetEvaluationQuestionRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/module_finish/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1ModuleFinishResponse> finishModule(ClassV1ModuleFinishRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/module_get_info/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1ModuleGetInfoResponse> getModuleInfo(ClassV1ModuleGetInfoRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/share_study_report/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1ShareStudyReportResponse> shareStudyReport(ClassV1ShareStudyReportRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/submit_evaluation_question/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1SubmitEvaluationQuestionResponse> submitEvaluationQuestion(
                ClassV1SubmitEvaluationQuestionRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v1/voice_score_config/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV1VoiceScoreConfigResponse> getVoiceScoreConfig(ClassV1VoiceScoreConfigRequest request);
        /**
         * class/v2/quiz_submit/ is a distinct route from live_match/v2/live_quiz_submit/ above,
         * even though both are quiz submissions on v2.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/class/v2/quiz_submit/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ClassV2QuizSubmitResponse> submitQuiz(ClassV2QuizSubmitRequest request);
        /**
         * From this route through submit_dance_work, the dance paths end without a slash, while
         * the other groups end with one. The route string is used exactly as written here.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/delete_dance_work")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1DeleteDanceWorkResponse> deleteDanceWork(
                DanceV1DeleteDanceWorkRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/get_dance_by_song")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1GetDanceBySongResponse> getDanceBySong(
                DanceV1GetDanceBySongRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/get_dance_info_by_id")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1GetDanceInfoByIdResponse> getDanceInfoById(
                DanceV1GetDanceInfoByIdRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/get_dance_list")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1GetDanceListResponse> getDanceList(
                DanceV1GetDanceListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/get_dance_work_list")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1GetDanceWorkListResponse> getDanceWorkList(
                DanceV1GetDanceWorkListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/get_week_recommend_dance")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1GetWeekRecommendDanceResponse> getWeekRecommendDance(
                DanceV1GetWeekRecommendDanceRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/get_work_share_info")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1GetWorkShareInfoResponse> getWorkShareInfo(
                DanceV1GetWorkShareInfoRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/dance/v1/submit_dance_work")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<DanceV1SubmitDanceWorkResponse> submitDanceWork(
                DanceV1SubmitDanceWorkRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/goods/v1/get_free_course_image/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<GoodsV1GetFreeCourseImageResponse> getFreeCourseImage(
                GoodsV1GetFreeCourseImageRequest request);
        /**
         * Despite the type names lacking a GoodsV1 prefix, this route is under goods/v1.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/goods/v1/get_homepage_material/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<GetHomepageMaterialResponse> getHomepageMaterial(GetHomepageMaterialRequest request);
        /**
         * Fully qualified types are needed here because this pair is not among the imports, and
         * the signature must match the wrapper getHpSaleList.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/goods/v2/get_hp_sale_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListResponse> getHpSaleList(
                com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/misc/v1/get_gecko_config/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<MiscV1GetGeckoConfigResponse> getGeckoConfig(
                MiscV1GetGeckoConfigRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/misc/v1/get_remind/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<MiscV1GetRemindResponse> getRemind(
                MiscV1GetRemindRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/misc/v1/report_data/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<MiscV1ReportDataResponse> reportData(
                MiscV1ReportDataRequest request);
        /**
         * The only difference from the get_remind route above is the v2 segment; the Java method
         * name carries V2 so that both can be declared in one interface.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/misc/v2/get_remind/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<MiscV2GetRemindResponse> getRemindV2(MiscV2GetRemindRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/schedule/v1/get_schedule_homepage/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ScheduleV1GetScheduleHomePageResponse> getScheduleHomepage(
                ScheduleV1GetScheduleHomePageRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/schedule/v1/get_schedule_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ScheduleV1GetScheduleListResponse> getScheduleList(
                ScheduleV1GetScheduleListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/schedule/v2/get_hp_class_remind/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<ScheduleV2GetHPClassRemindResponse> getHpClassRemind(
                ScheduleV2GetHPClassRemindRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/create_share_task/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1CreateShareTaskResponse> createShareTask(SongV1CreateShareTaskRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/follow_song/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1FollowSongResponse> followSong(SongV1FollowSongRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_demo_listen_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetDemoListenListResponse> getDemoListenList(
                SongV1GetDemoListenListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_follow_song_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetFollowSongListResponse> getFollowSongList(
                SongV1GetFollowSongListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_follow_song_list_by_follow_time/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetFollowSongListByFollowTimeResponse> getFollowSongListByFollowTime(
                SongV1GetFollowSongListByFollowTimeRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_level_info/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetLevelInfoResponse> getSongLevelInfo(SongV1GetLevelInfoRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_relevant_class/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetRelevantClassResponse> getRelevantClass(SongV1GetRelevantClassRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_share_task_info_by_song/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetShareTaskInfoBySongResponse> getShareTaskInfoBySong(
                SongV1GetShareTaskInfoBySongRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_song_info/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetSongInfoResponse> getSongInfo(SongV1GetSongInfoRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/get_song_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1GetSongListResponse> getSongList(SongV1GetSongListRequest request);
        /**
         * The path says success_share_task while the Java method is named finishShareTask; the
         * route string, not the method name, sets the path.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v1/success_share_task/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV1SuccessShareTaskResponse> finishShareTask(SongV1SuccessShareTaskRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/song/v2/get_fresh_unlock_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<SongV2GetFreshUnlockListResponse> getFreshUnlockList(
                SongV2GetFreshUnlockListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/trade/v1/create_free_order/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<TradeV1CreateFreeOrderResponse> createFreeOrder(TradeV1CreateFreeOrderRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/urls/v1/get_singsound_token/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UrlsV1GetSingSoundTokenResponse> getSingSoundToken(
                UrlsV1GetSingSoundTokenRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/urls/v1/get_static_resource/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UrlsV1GetStaticResourceResponse> getStaticResource(
                UrlsV1GetStaticResourceRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/urls/v1/get_user_unify_notice/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UrlsV1GetUserUnifyNoticeResponse> getUserUnifyNotice(
                UrlsV1GetUserUnifyNoticeRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/urls/v1/get_videoarch_sign/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UrlsV1GetVideoarchSignResponse> getVideoArchSign(
                UrlsV1GetVideoarchSignRequest request);
        /**
         * ping uses the same POST, whole-body JSON setup as every other route, so it is not a bare
         * GET health check.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/urls/v1/ping/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UrlsV1PingResponse> ping(UrlsV1PingRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/urls/v1/unify_notice_finish/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UrlsV1UnifyNoticeFinishResponse> finishUnifyNotice(
                UrlsV1UnifyNoticeFinishRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/user/v1/get_course_list/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UserV1GetCourseListResponse> getUserCourseList(UserV1GetCourseListRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/user/v1/get_guaguaguo_quantity/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UserV1GetGuaguaguoQuantityResponse> getGuaguaguoQuantity(
                UserV1GetGuaguaguoQuantityRequest request);
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/user/v1/get_info/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UserV1GetInfoResponse> getUserInfo(UserV1GetInfoRequest request);
        /**
         * Last declaration. The set of methods here must stay in step with the wrappers above,
         * since each wrapper calls its counterpart by name.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/ef_api/user/v1/submit_info/")
        @RpcSerialize(type= SerializeType.JSON)
        Observable<UserV1SubmitInfoResponse> submitUserInfo(UserV1SubmitInfoRequest request);
    }
}
