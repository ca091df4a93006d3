/*
 * Declares the lookup contract for locally stored models: models are keyed by string, and the
 * contract also gives their cache directory and the full key-to-info map.
 */
package com.ss.android.ugc.effectmanager.common.cache

import com.ss.android.ugc.effectmanager.common.listener.EffectCallback
import com.ss.android.ugc.effectmanager.model.LocalModelInfo

interface ModelCache {
  fun findModel(key: String?, effectListener: EffectCallback?): LocalModelInfo?
  fun getModelMap(): Map<String, LocalModelInfo>
  fun getCacheDir(): String?
  fun containsModel(key: String?): Boolean
}
