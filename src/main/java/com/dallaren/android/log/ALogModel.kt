/*
 * Holds log storage and upload settings; by default maxDirSize is 41943040 and perSize is 2097152.
 */
package com.dallaren.android.log

import androidx.annotation.Keep

@Keep
data class ALogModel(
    val maxDirSize: Int = 40 * 1024 * 1024,
    val perSize: Int = 2048 * 1024,
    val uploadUserFeedbackLimitHour: Int = 2,
    val uploadCustomExceptionLimitHour: Int = 2
)
