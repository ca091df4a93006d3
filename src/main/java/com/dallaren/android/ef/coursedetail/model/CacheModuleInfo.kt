/*
 * Gson-mapped cache details for one module; each integer field is filled from the snake_case key
 * named on it, and stays 0 when that key is missing.
 */
package com.dallaren.android.ef.coursedetail.model

import com.google.gson.annotations.SerializedName

class CacheModuleInfo {
    @SerializedName("module_type")
    var moduleType = 0
    @SerializedName("cache_index")
    var cacheIndex = 0
    @SerializedName("cache_time")
    var cacheTime = 0
    @SerializedName("module_seq_no")
    var moduleSeqNo = 0
}
