/*
 * Share outcome made of an error code and a channel that may be null.
 */
package com.selrirex.android.share.api

data class ShareReturn(val errorCode: Int, val channel: String?)
