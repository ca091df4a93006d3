package com.dallaren.android;

import com.bytedance.news.common.service.manager.IService;

/** Reports a throwable that should never occur (to the monitor, and in debug builds loudly). */
public interface IThrowableUtil extends IService {
    void ensureNotReachHere(Throwable throwable);

    void ensureNotReachHere(String msg, Throwable throwable);
}
