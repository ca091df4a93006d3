/*
 * Classifies a share's platform by exact, case-sensitive match: "qq" or "qzone" is QQ, "wx" or
 * "wxTimeline" is WeChat.
 */
package com.dallaren.android.ef.share

import com.selrirex.android.share.api.ShareData

fun isQqShare(shareData: ShareData): Boolean {
    return shareData.sharePlatform == "qq" || shareData.sharePlatform == "qzone"
}

fun isWxShare(shareData: ShareData): Boolean {
    return shareData.sharePlatform == "wx" || shareData.sharePlatform == "wxTimeline"
}
