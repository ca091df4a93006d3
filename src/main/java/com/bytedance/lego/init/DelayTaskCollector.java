package com.bytedance.lego.init;

import com.bytedance.lego.init.model.DelayTaskInfo;

import java.util.List;

/**
 * Generated per module: adds the module's delay tasks to the list. A module without delay tasks
 * adds nothing.
 */
public interface DelayTaskCollector {
    default void collectDelayTasks(List<DelayTaskInfo> list) {
    }
}
