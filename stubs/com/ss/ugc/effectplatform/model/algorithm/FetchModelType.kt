/* Stand-in for the effect platform SDK (not served): how algorithm models are fetched (as files or zipped). */
package com.ss.ugc.effectplatform.model.algorithm

enum class FetchModelType { ORIGIN, ZIP }
