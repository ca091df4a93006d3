/*
 * Builds two agreement page URLs once, on first use of the object, by appending fixed paths to the
 * base URL from HostApiDelegator.getEfUrl().
 */
package com.dallaren.android.ef.configure

import com.selrirex.android.network.api.HostApiDelegator

object AgreementUrls {
    /**
     * 上课流程
     */
    private val howToAttendUrl: String =
            HostApiDelegator.getEfUrl() + "/agreement/how-to-attend"

    /**
     * 课程特色
     */
    private val courseFeatureUrl: String =
            HostApiDelegator.getEfUrl() + "/agreement/course-feature"


    fun getHowToAttendUrl() = howToAttendUrl

    fun getCourseFeatureUrl() = courseFeatureUrl
}
