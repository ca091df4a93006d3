/*
 * Enumerates the four share destinations and groups them by platform: the two WeChat targets and
 * the two QQ targets.
 */
package com.dallaren.android.ef.share.base;

import com.meituan.robust.ChangeQuickRedirect;

public enum OpShareTarget {
    WeChatFriends, WeChatFriendClub, QQ, QQZone;

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isWeChat() {
        return this == WeChatFriendClub || this == WeChatFriends;
    }

    public boolean isQQ() {
        return this == QQ || this == QQZone;
    }
}
