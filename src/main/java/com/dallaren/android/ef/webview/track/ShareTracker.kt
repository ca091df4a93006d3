/*
 * Reports share clicks on the course landing page as ve_click events through
 * PrekTrackDelegate.onEventV3. Each method writes a fixed pve_cur path, activity_id and source
 * into the caller's params object, changing it in place, and then sends it.
 */
package com.dallaren.android.ef.webview.track

import com.selrirex.android.monitor.api.PrekTrackDelegate
import org.json.JSONObject

object ShareTracker {
    //分享入口打入场页的事件打点
    fun trackTopBarShare(source: String?, activityId: String?, params: JSONObject) {
        // put overwrites existing keys, so a reused params object carries the new values. A null
        // activityId or source removes that key instead of storing null.
        params.put("pve_cur", "/course_landing_page/top_bar/share")
        params.put("activity_id", activityId)
        params.put("source", source)
        PrekTrackDelegate.onEventV3("ve_click", params)
    }

    // 分享链接到微信朋友圈的事件打点
    fun trackSharePopWechatMoments(source: String?, activityId: String?, params: JSONObject) {
        params.put("pve_cur", "/course_landing_page/share_pop/wechat_moments")
        params.put("activity_id", activityId)
        params.put("source", source)
        PrekTrackDelegate.onEventV3("ve_click", params)
    }

    //分享链接到微信好友的事件打点
    fun trackSharePopWechatFriends(source: String?, activityId: String?, params: JSONObject) {
        params.put("pve_cur", "/course_landing_page/share_pop/wechat_friends")
        params.put("source", source)
        params.put("activity_id", activityId)
        PrekTrackDelegate.onEventV3("ve_click", params)
    }
}
