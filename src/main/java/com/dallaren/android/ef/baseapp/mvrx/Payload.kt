/*
 * Paging status carried with each response: a more-pages flag, a page number and the response
 * message.
 */
package com.dallaren.android.ef.baseapp.mvrx

data class Payload(val hasMore: Boolean = true, val pageNum: Int = 1, val respMsg: RespMessage? = null)
