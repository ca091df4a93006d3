package com.bytedance.minddance.android.common.extend

import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.RequiredServiceManager

/**
 * Returns whatever RequiredServiceManager.getService gives for clazz. T must extend IService.
 */
fun <T : IService> getService(clazz: Class<T>): T {
  return RequiredServiceManager.getService(clazz)
}
