/*
 * Routes a class media response to the error callback when errNo is nonzero, passing its code, its
 * tips and no throwable; otherwise it hands the response data to the success callback.
 */
package com.ss.android.edu.classroom.rpc

import com.bytedance.ex.class_media_brow.proto.Pb_ClassMediaBrow

class ClassMediaBrowHandler(private val handleClassMedia: (Pb_ClassMediaBrow.ClassMediaStruct) -> Unit, private val handleError: (Int, String, Throwable?) -> Unit):
        (Pb_ClassMediaBrow.ClassMediaBrowResponse) -> Unit {
    override fun invoke(it: Pb_ClassMediaBrow.ClassMediaBrowResponse) {
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleClassMedia(it.data)
        }
    }
}
