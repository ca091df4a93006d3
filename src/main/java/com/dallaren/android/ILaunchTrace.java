package com.dallaren.android;

import com.bytedance.news.common.service.manager.IService;

/** The launch-time trace: one trace from start to the first screen, with named spans inside it. */
public interface ILaunchTrace extends IService {
    void cancelTrace();

    void endSpan(String moduleInit, String name);

    void endTrace(int launchMode, String activityFullClassName, long time);

    void startSpan(String moduleInit, String name);

    void startTrace();
}
