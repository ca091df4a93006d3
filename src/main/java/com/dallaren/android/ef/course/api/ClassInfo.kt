/*
 * Declares ClassInfo, an empty type that CourseApi.getClassInfo returns.
 */
package com.dallaren.android.ef.course.api

class ClassInfo
