package com.selrirex.android.settings.api

import com.bytedance.news.common.service.manager.IService
import com.google.gson.JsonObject

/**
 * Ef 的一些业务配置项
 */
interface EfBusinessSettings : IService {


    /**
     * 是否在打分的进度条上标记课件类型
     *
     * true 标记
     * false 不标记
     */
    fun customVideoMark(): Boolean

    /**
     * 是否开启vm压缩
     * true : 开启
     * false : 不开启
     */
    fun getVmShrinkEnable(): Boolean

    /**
     * 开始录音评分之前的动画或语音播放完成之后等待录音时间
     */
    fun getRecordEvalWaitTime(): Int

    /**
     * 点读区域copy动画
     */
    fun getPinyinCopyAnimations(): String

    /**
     * 单词卡片支持点读局部区域发音
     */
    fun getPinyinCopyLetters(): String

    /**
     * 升级弹窗新逻辑配置
     */
    fun getUpgradeDialogJumpGuide(): Boolean


    /**
     * 评测AI实验值分界线
     */
    fun getAILabScoreThreshold(): Int

    /**
     * 跟读关卡录音自动结束总分阈值
     */
    fun getDubRecordAutoStopScore(): Int

    /**
     * 跟读关卡录音自动结束单句分阈值
     */
    fun getSingSoundScoreThreshold(): Int

    /**
     * 回答问题录音自动结束总分阈值
     */
    fun getVoiceAnswerAutoStopScore(): Int

    /**
     * 直播视频分辨率
     */
    fun getLiveVideoResolution(): String

    /**
     * 获取试听放口的资源cdn信息
     */
    fun getSongBuyTrialClassUrl(): String

    /**
     * 获取系统课购买入口的资源cdn信息
     */
    fun getSongBuySystemClassUrl(): String

    /**
     * 课程资源版本配置
     */
    fun getCourseResourceVersion(): JsonObject?


    /**
     * 课程资源缓存数量限制
     */
    fun getLessonMaxCacheSize(): Int

}
