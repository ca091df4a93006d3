/*
 * Declares an empty marker interface for course-list icon observers to implement.
 */
package com.selrirex.android.courselist.api.model

interface CourseListIconObserver
