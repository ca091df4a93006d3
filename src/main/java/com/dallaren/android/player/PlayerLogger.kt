/*
 * Sends tagged log messages at four severity levels to a Logger2 delegate set through setLogger,
 * adding the prefix "ExPlayer-" to every tag. A message is dropped when its level is below
 * logLevel or when no delegate has been set. The long names such as debug simply call the short
 * ones.
 */
package com.dallaren.android.player

import android.util.Log

object PlayerLogger {

  private var logLevel = Log.DEBUG
  private var logDelegate: Logger2? = null

  fun debug(tag: String, msg: String) = d(tag, msg)
  fun info(tag: String, msg: String) = i(tag, msg)
  fun warn(tag: String, msg: String) = w(tag, msg)
  fun error(tag: String, msg: String, t: Throwable) = e(tag, msg, t)

  fun setLogger(logger: Logger2) {
    logDelegate = logger
  }

  fun d(tag: String, msg: String) {
    if (logLevel <= Log.DEBUG) {
      logDelegate?.logD("ExPlayer-$tag", msg)
    }
  }

  fun i(tag: String, msg: String) {
    if (logLevel <= Log.INFO) {
      logDelegate?.logI("ExPlayer-$tag", msg)
    }
  }

  fun w(tag: String, msg: String) {
    if (logLevel <= Log.WARN) {
      logDelegate?.logW("ExPlayer-$tag", msg)
    }
  }

  fun w(tag: String, msg: String, t: Throwable) {
    if (logLevel <= Log.WARN) {
      // logW takes only a tag and a message, so the throwable's stack trace is appended to the
      // message text.
      logDelegate?.logW("ExPlayer-$tag", "$msg\n${Log.getStackTraceString(t)}")
    }
  }

  fun e(tag: String, msg: String) {
    if (logLevel <= Log.ERROR) {
      logDelegate?.logE("ExPlayer-$tag", msg)
    }
  }

  fun e(tag: String, msg: String, t: Throwable) {
    if (logLevel <= Log.ERROR) {
      logDelegate?.logE("ExPlayer-$tag", msg, t)
    }
  }
}
