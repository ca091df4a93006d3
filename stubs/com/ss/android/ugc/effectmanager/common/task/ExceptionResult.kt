/* Stand-in for the effect platform SDK (not served): a failed request's error code, cause and message. */
package com.ss.android.ugc.effectmanager.common.task

class ExceptionResult(private val errorCode: Int, exception: Exception? = null) {
    private var msg: String? = exception?.message

    fun getMsg(): String? = msg

    fun setMsg(msg: String?) {
        this.msg = msg
    }

    override fun toString(): String = "ExceptionResult{errorCode=$errorCode, msg=$msg}"
}
