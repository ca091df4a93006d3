package com.melbelor.android.config

import com.melbelor.android.CrashRecord
import com.melbelor.android.CrashRule

/**
 * 防崩配置类
 */
interface SafeModeConfig {
    /**
     * 匹配异常规则
     * @return  返回匹配则防崩 不匹配不要防崩 null 无额外规则
     */
    val crashRules: List<CrashRule>?

    /**
     * 启动时间窗口长度
     */
    val startupWindowMillis: Long

    /**
     * 距离上次启动崩溃的最近时间长度
     */
    val recentCrashWindowMillis: Long

    /**
     * 安全模式布局资源id
     */
    val safeModeLayoutId: Int


    /**
     * 记录崩溃信息
     * 不要加防崩拦截
     */
    fun recordCrash(record: CrashRecord)

    /**
     * Called when a repeated launch crash matches a rule or the last stack profile; that crash is
     * then consumed.
     */
    fun onUnhandledCrash(throwable: Throwable)

}
