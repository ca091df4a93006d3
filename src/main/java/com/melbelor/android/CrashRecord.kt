package com.melbelor.android

/**
 * 创建记录描述类CrashRecord
 *
 * @property [isLaunchCrash]        是否是启动崩溃
 * @property [isChildProcess]       崩溃所处进程
 * @property [crashCount]           崩溃序数
 * @property [thread]               崩溃所在线程
 * @property [throwable]            异常
 * @property [isSecondCrash]        是否重复崩溃
 */
class CrashRecord(
    val isLaunchCrash: Boolean,
    val isChildProcess: Boolean,
    val crashCount: Int,
    val thread: Thread?,
    val throwable: Throwable,
    val isSecondCrash: Boolean
)
