package com.bytedance.minddance.android.common.extend

import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.b

/**
 * Returns whatever b.D gives for clazz. T must extend IService.
 */
fun <T : IService> getService(clazz: Class<T>): T {
  return b.D(clazz)
}
