package com.dallaren.android.ef.coursedetail.viewmodule

/** The student-group consumers' name for the request step that holds the view model and the match-animation flag. */
typealias StudentGroupFetcher = LiveGameRoomViewModelGetStudentGroup1
