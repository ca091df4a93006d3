/*
 * Declares chainable setters for building the live match start view's model, each returning the
 * builder so calls can be chained. The setters take the start detail data, a VideoSummary course,
 * an optional key, user info, a group id, a current timestamp and a tag.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.dallaren.android.ef.coursedetail.model.VideoSummary;

/**
 *  直播比赛课
 */
public interface LiveGameStartViewModelBuilder {
    LiveGameStartViewModelBuilder detailData(Pb_EfApiClassLiveMatchV1LiveDetailStart.LiveDetailStartData detailData);

    LiveGameStartViewModelBuilder course(VideoSummary course);

    LiveGameStartViewModelBuilder key(@Nullable CharSequence key);

    LiveGameStartViewModelBuilder userInfo(Pb_EfApiCommon.UserV1Info userInfo);

    LiveGameStartViewModelBuilder groupId(long id);

    LiveGameStartViewModelBuilder nowTimeStamp(long id);

    LiveGameStartViewModelBuilder tag(String tag);
}
