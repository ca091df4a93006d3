/*
 * Defines a runnable init unit that also reports its own task info.
 */
package com.bytedance.lego.init

import com.bytedance.lego.init.model.InitTaskInfo

interface InitTask : Runnable {
    fun getTaskInfo(): InitTaskInfo
}
