package com.dallaren.android.ef.baseapp.mvrx

/**
 * The server's reply status that a list page carries in its Payload: code 0 is success, anything else is
 * reported as an error with its message.
 */
data class RespMessage(val code: Int, val message: String?)
