/*
 * Declares a service for showing medals in the centre or at the edge, updating task motivation and
 * point balances with a timestamp, and observing account points.
 */
package com.ss.android.edu.motivate_api

import android.content.Context
import androidx.lifecycle.LiveData
import com.bytedance.news.common.service.manager.IService

interface MotivateApi : IService {

    fun showMedalInCenter(activity: Context, medalId: List<Any?>?, callback: () -> Unit = {})

    fun showMedalInEdge(activity: Context, medalId: List<Any?>?, callback: () -> Unit = {})

    fun updateTaskMotivation(ts: Long, motivation: Any?, needShowLimit: Boolean)

    fun updateAccountPoints(ts: Long, pointBalance: Int)

    fun refreshAccountPoints()

    val accountPoints: LiveData<Int>
}
