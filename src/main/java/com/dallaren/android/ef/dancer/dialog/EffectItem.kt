/*
 * Pairs a possibly null effect with a type code and mutable selected, downloaded and downloading
 * flags.
 */
package com.dallaren.android.ef.dancer.dialog

import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectItem(
    val effect: Effect?,
    private val effectType: Int,
    var isSelected: Boolean,
    var downloaded: Boolean = false,
    var downloading: Boolean = false
)
