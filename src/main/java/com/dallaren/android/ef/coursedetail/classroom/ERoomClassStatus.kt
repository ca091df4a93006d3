package com.dallaren.android.ef.coursedetail.classroom

/**
 * The live room's class status: idle (before the start), started, paused, ended.
 */
sealed class ERoomClassStatus
