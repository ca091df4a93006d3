/*
 * Interface supplying an optional string to signaling code.
 */
package com.ss.android.edu.classroom.signaling

interface SignalingStringProvider {
  fun provideString(): String?
}
