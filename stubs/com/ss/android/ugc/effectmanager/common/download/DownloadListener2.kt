/* Stand-in for the effect platform SDK (not served): the listener type handed on with an effect's stream
 * (no member of it is called here). */
package com.ss.android.ugc.effectmanager.common.download

interface DownloadListener2
