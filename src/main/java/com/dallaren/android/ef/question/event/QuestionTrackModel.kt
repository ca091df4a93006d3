/*
 * Carries four integer identifiers of one question and copies them into a JSONObject the caller
 * supplies, so the caller owns the object and gets back the same instance with these keys
 * overwritten.
 */
package com.dallaren.android.ef.question.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

data class QuestionTrackModel(private val question_id: Int = 0,
                              private val question_type: Int = 0,
                              private val exercise_rank: Int = 0,
                              private val question_num: Int = 0) {

    fun writeToJson(obj: JSONObject) {
        if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 6719).isSupported) {
            return
        }
        obj.put("question_id", question_id)
        obj.put("question_type", question_type)
        // The rank is written one-based: a stored exercise_rank of 0 is sent as 1, and 2 is sent
        // as 3.
        obj.put("exercise_rank", exercise_rank + 1)
        obj.put("question_num", question_num)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
