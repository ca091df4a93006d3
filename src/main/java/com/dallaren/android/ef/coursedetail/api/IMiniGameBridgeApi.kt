package com.dallaren.android.ef.coursedetail.api

/** The mini-game bridges' name for the page callback (retry, close, finish, sendEvent) that CourseDetailCallback declares. */
typealias IMiniGameBridgeApi = CourseDetailCallback
