/*
 * Single entry point for logging. Each call prefixes the message with "[tag#subTag]:" and forwards
 * it to logger, which is DefaultLogger here.
 */
package com.ss.android.ugc.effectmanager.common.log

object EffectLogger {

  private var logger: Logger2 = DefaultLogger

  private var enabled = true
  private var tag = "EffectPlatform"

  fun isEnabled(): Boolean {
    return enabled
  }

  @JvmStatic
  fun info(tag: String, msg: String) {
    logger.info("${formatTag(tag)}  $msg")
  }

  @JvmStatic
  fun debug(tag: String, msg: String) {
    logger.debug("${formatTag(tag)}  $msg")
  }

  @JvmStatic
  fun error(tag: String, msg: String?) {
    logger.error("${formatTag(tag)}  $msg", null)
  }

  @JvmStatic
  fun error(tag: String, msg: String?, t: Throwable?) {
    logger.error("${formatTag(tag)}  $msg", t)
  }

  private fun formatTag(subTag: String): String {
    return "[${tag}#$subTag]:"
  }

  // 给日志标签追加后缀
  @JvmStatic
  fun appendTag(suffix: String?) {
    // Suffixes pile up across calls: "a" then "b" gives "EffectPlatform-a-b", and a null suffix
    // appends "-null".
    tag = "$tag-$suffix"
  }
}
