/*
 * A singleton ERoomClassStatus value for the paused class status.
 */
package com.dallaren.android.ef.coursedetail.classroom

object ClassStatusPaused : ERoomClassStatus()
