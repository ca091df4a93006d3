package com.bytedance.lego.init;

import com.bytedance.lego.init.model.FeedShowTaskInfo;

import java.util.List;

/**
 * Generated per module: adds the module's feed-show tasks to the list.
 */
public interface FeedShowTaskCollector {
    default void collectFeedShowTasks(List<FeedShowTaskInfo> list) {
    }
}
