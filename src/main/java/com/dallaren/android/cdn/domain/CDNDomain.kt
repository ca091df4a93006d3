/*
 * Mutable holder for one CDN type's domain list, which is null until loaded.
 */
package com.dallaren.android.cdn.domain

import java.util.concurrent.CopyOnWriteArrayList

data class CDNDomain (
    private val cdnType:Int = 1,
    var domains: CopyOnWriteArrayList<String>? = null
    )
