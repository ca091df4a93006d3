/*
 * Exposes the dub-question auto-stop score as a top-level property that reads it from the business
 * settings delegate on every access, unless a Robust patch set in changeQuickRedirect returns a
 * value first.
 */
package com.dallaren.android.ef.question.record

import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/*
配音题打断识别
 */
val dubRecordAutoStopScore: Int
  get() {
    PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 7585).let {
      if (it.isSupported) {
        return it.result as Int
      }
    }
    return efBusinessSettingsDelegate.getDubRecordAutoStopScore()
  }
