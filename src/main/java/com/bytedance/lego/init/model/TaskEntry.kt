package com.bytedance.lego.init.model

/**
 * A queued task together with its registry entry.
 */
class TaskEntry(@JvmField val info: InitTaskInfo, @JvmField val task: Runnable)
