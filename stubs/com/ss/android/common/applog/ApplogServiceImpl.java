// Stand-in for the AppLog SDK (not served): the AppLog service implementation that ServiceFactory creates.
package com.ss.android.common.applog;

import com.service.middleware.applog.ApplogService;

public class ApplogServiceImpl implements ApplogService {
}
