/*
 * Hands out the given resource ids one at a time in order, restarting from the first after the
 * last.
 */
package com.dallaren.android.ef.question.audio

/**
 * 播放音频资源 id 循环器
 */

class AudioCycle(vararg elements: Int) {

  private val resIds = elements
  private var resIterator = resIds.iterator()

  fun next(): Int {
    return when (resIterator.hasNext()) {
      true -> resIterator.next()
      else -> {
        resIterator = resIds.iterator()
        resIterator.next()
      }
    }
  }

}
