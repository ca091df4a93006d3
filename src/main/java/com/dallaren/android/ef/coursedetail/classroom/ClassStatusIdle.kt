package com.dallaren.android.ef.coursedetail.classroom

/**
 * A singleton ERoomClassStatus value for the idle class status.
 */
object ClassStatusIdle : ERoomClassStatus()
