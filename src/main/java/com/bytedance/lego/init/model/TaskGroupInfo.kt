package com.bytedance.lego.init.model

/**
 * Tasks of one period, grouped.
 */
class TaskGroupInfo(@JvmField val period: InitPeriod, @JvmField val tasks: List<InitTaskInfo>)
