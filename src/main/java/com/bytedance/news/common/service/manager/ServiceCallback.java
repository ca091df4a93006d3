/*
 * Notifies a listener with a service object once ServiceManager has cached it.
 */
package com.bytedance.news.common.service.manager;

public interface ServiceCallback<T> {
    void onServiceReady(T service);
}
