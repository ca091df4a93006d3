// Stand-in for the service-manager SDK (not served): a generated `<Interface>__ServiceProxy`
// that ServiceManager tries last; it hands out the implementation.
package com.bytedance.news.common.service.manager;

public interface IServiceProxy<T> {
    T newInstance();
}
