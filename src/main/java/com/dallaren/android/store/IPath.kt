/*
 * Service interface for five named String values, each returned by a no-argument getter.
 */
package com.dallaren.android.store

import com.bytedance.news.common.service.manager.IService

interface IPath : IService {
    fun getCrash(): String

    fun getCustomSecretPath(): String

    fun getLog(): String

    fun getMedia(): String

    fun getRecord(): String
}
