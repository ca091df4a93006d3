package com.bytedance.lego.init.model

/**
 * A task that runs once the first feed is shown.
 */
class FeedShowTaskInfo(@JvmField val taskId: String, @JvmField val className: String)
