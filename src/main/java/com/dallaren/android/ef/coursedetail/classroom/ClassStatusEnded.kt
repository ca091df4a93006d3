/*
 * A singleton ERoomClassStatus value for the ended class status.
 */
package com.dallaren.android.ef.coursedetail.classroom

object ClassStatusEnded : ERoomClassStatus()
