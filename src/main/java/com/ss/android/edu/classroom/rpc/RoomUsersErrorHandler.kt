/*
 * Forwards a thrown failure as code -1, with its message text and the throwable.
 */
package com.ss.android.edu.classroom.rpc

class RoomUsersErrorHandler(private val handleError: (Int, String, Throwable?) -> Unit): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleError(-1, p1.message.toString(), p1)
    }
}
