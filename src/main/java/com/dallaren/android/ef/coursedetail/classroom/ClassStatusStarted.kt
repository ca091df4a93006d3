/*
 * A singleton ERoomClassStatus value for the started class status.
 */
package com.dallaren.android.ef.coursedetail.classroom

object ClassStatusStarted : ERoomClassStatus()
