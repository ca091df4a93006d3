/*
 * Pairs a class id with a package URL; as a data class, two sessions are equal when both values
 * match.
 */
package com.melbelor.android.edu.resourcemanager

data class ReadSession(
    val classId: String,
    val compressUrl: String
)
