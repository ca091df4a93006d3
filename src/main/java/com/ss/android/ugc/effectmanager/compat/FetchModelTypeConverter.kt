/*
 * Maps the older effectmanager FetchModelType onto the effectplatform enum of the same name,
 * constant for constant.
 */
package com.ss.android.ugc.effectmanager.compat

import com.ss.ugc.effectplatform.model.algorithm.FetchModelType

fun com.ss.android.ugc.effectmanager.FetchModelType.toFetchModelType(): FetchModelType {
    // With no else branch, a source constant left unmapped stops compilation.
    return when (this) {
        com.ss.android.ugc.effectmanager.FetchModelType.ORIGIN -> FetchModelType.ORIGIN
        com.ss.android.ugc.effectmanager.FetchModelType.ZIP -> FetchModelType.ZIP
    }
}
