/*
 * Declares a single predicate that decides whether a given key is accepted.
 */
package com.ss.android.ugc.effectmanager.common.keyvalue.check

/**
 * 判断一个key是否是我们关注的
 */
interface KeyChecker {
  fun isAllowed(key: String): Boolean
}
