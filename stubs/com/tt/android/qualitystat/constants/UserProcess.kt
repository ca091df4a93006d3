// Stand-in for the quality-stat SDK (com.tt.android.qualitystat, not served; the tree holds its stat classes): the step of a scene an error or time belongs to.
package com.tt.android.qualitystat.constants

object UserProcess {
    const val Network = "Network"
    const val Parse = "Parse"
    const val Render = "Render"
    const val Other = "Other"

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
    annotation class Process
}
