/*
 * Creates one ALogModel on the first read of model and returns that same cached instance on every
 * later read.
 */
package com.dallaren.android

import com.dallaren.android.log.ALogModel

object ALogModelHolder {
    private var cachedModel: ALogModel? = null
    val model: ALogModel
        get() {
            if (cachedModel == null) {
                cachedModel = ALogModel()
            }
            return cachedModel!!
        }
}
