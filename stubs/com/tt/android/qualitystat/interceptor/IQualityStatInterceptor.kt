// Stand-in for the quality-stat SDK (com.tt.android.qualitystat, not served; the tree holds its stat classes): told of a stat event before it is reported.
package com.tt.android.qualitystat.interceptor

import org.json.JSONObject

interface IQualityStatInterceptor {
    fun onInterceptor(mainScene: String, scene: String, process: String, type: String, categoryData: JSONObject?)
}
