/*
 * Service contract that supplies path strings for media, records, logs, crashes and a custom
 * secret path, plus a limit on the media cache size.
 */
package com.dallaren.android.ef.store

import com.bytedance.news.common.service.manager.IService

interface IPath : IService {
    val media: String
    val record: String
    val log: String
    val crash: String
    val mediaCacheMaxSize: Int
    val customSecretPath: String

}
