// Stand-in for the service-manager SDK (not served): the marker interface of a service.
package com.bytedance.news.common.service.manager;

public interface IService {
}
