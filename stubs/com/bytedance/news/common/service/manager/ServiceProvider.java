// Stand-in for the service-manager SDK (not served): creates a service on its first request
// (ServiceManager.registerProvider).
package com.bytedance.news.common.service.manager;

public interface ServiceProvider<T> {
    T create();
}
