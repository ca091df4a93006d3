/* Stand-in for the effect platform SDK (not served): how algorithm models are fetched (as files or zipped). */
package com.ss.android.ugc.effectmanager

enum class FetchModelType { ORIGIN, ZIP }
