package com.selrirex.android.courselist.api.model

/**
 * Empty marker interface with no members; implementing it adds no methods.
 */
interface CourseMessageObserver
