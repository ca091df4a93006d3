/* Stand-in for the effect platform SDK (not served): the cache manager type a platform configuration holds. */
package com.ss.ugc.effectplatform.cache

interface CacheManager
