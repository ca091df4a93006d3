// Stand-in for the service-manager SDK (not served): marker of a service interface that
// ServiceManager resolves.
package com.bytedance.news.common.service.manager;

public interface IService {
}
