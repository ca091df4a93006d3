/*
 * Reads three BusinessLine values at initialization, but only the EF one is exposed, through
 * getEfLine.
 */
package com.selrirex.android.onekeylogin.api

import com.selrirex.android.model.BusinessLine

object BusinessLineIds {
    private val ey_line: Int = BusinessLine.EY.value
    private val ef_line: Int = BusinessLine.EF.value
    private val er_line: Int = BusinessLine.ER.value

    fun getEfLine(): Int {
        return ef_line
    }
}
