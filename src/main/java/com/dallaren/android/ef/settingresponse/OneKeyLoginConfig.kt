/*
 * Groups three CxConfig entries, each null when its key is missing.
 */
package com.dallaren.android.ef.settingresponse

class OneKeyLoginConfig {

    var cm_config: CxConfig? = null
    var cu_config: CxConfig? = null
    var ct_config: CxConfig? = null
}
