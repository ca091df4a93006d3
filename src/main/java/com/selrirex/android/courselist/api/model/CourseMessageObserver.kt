package com.selrirex.android.courselist.api.model

interface CourseMessageObserver {

    /**
     * A page of the course list arrived. Does nothing unless the observer overrides it.
     */
    fun onGetListResult(listResult: ListResultData) {}
}
