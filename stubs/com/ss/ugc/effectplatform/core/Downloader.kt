/* Stand-in for the effect platform SDK (not served): the downloader type a platform configuration names. */
package com.ss.ugc.effectplatform.core

interface Downloader
