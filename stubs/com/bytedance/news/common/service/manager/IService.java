// Stand-in for the service SDK's marker interface (not served): smallest form the song part calls; the start
// part owns this package.
package com.bytedance.news.common.service.manager;

public interface IService {
}
