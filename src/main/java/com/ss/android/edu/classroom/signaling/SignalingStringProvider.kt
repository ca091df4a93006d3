package com.ss.android.edu.classroom.signaling

internal interface SignalingStringProvider {
  /**
   * The result may be null, and callers must handle it.
   */
  fun provideString(): String?
}
