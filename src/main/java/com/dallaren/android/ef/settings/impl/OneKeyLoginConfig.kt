/*
 * Holds three nullable CxConfig entries under distinct keys, each null until assigned.
 */
package com.dallaren.android.ef.settings.impl

import com.meituan.robust.ChangeQuickRedirect

class OneKeyLoginConfig {

    var cu_config: CxConfig? = null
    var ct_config: CxConfig? = null
    var cm_config: CxConfig? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
