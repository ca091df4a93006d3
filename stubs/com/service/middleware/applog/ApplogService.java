// Stand-in for the AppLog middleware (not served): the AppLog service type that ServiceFactory registers.
package com.service.middleware.applog;

public interface ApplogService {
}
