package com.bytedance.lego.init;

import com.bytedance.lego.init.model.InitTaskInfo;

import java.util.Map;

/**
 * Generated per module: adds the module's period tasks to the map (TaskRegistry holds them all).
 */
public interface PeriodTaskCollector {
    default void collectPeriodTasks(Map<String, InitTaskInfo> map) {
    }
}
