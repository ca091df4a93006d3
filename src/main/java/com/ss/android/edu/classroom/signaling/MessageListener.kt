/*
 * Declares the callbacks for pushed classroom signaling messages. Most typed callbacks receive
 * both the raw Common.Message envelope and its decoded payload. Exceptions are onRefreshComplete,
 * which takes nothing, and onChatMessages, which takes a list of chat messages.
 * SignalingManager.setListeners passes an implementation to its message dispatcher rather than
 * keeping it itself, so the dispatcher decides which of these methods runs for each incoming
 * message.
 */
package com.ss.android.edu.classroom.signaling

import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon
import com.tt.exkid.Common

/**
 * Six members have no default body and must be implemented: onRoomStatus, onBanChat, onEvictUser,
 * onNoticeMessage, onCommandMessage and onNotifyMessage. Every other callback defaults to doing
 * nothing, so an implementer overrides only the message kinds it cares about. onNoticeMessage and
 * onNotifyMessage carry the same description, so the code that calls them is the only guide to
 * which messages reach each one.
 */
interface MessageListener {

    /**
     * 推送的消息
     */
    fun onMessage(message: Common.Message) {}

    /**
     * 房间状态修改
     */
    fun onRoomStatus(message: Common.Message, roomStatusInfo: Common.RoomStatusInfo)

    /**
     * 禁言
     */
    fun onBanChat(message: Common.Message, command: Common.BanChatMsg)

    /**
     * 涂鸦模式
     */
    fun onDoodleMode(message: Common.Message, doodleModeMsg: Common.DoodleModeMsg) {}

    /**
     * 通知成员进入房间
     */
    fun onUserJoin(message: Common.Message, userJoinMsg: Common.UserJoinMsg) {}

    /**
     * 通知成员离开房间
     */
    fun onUserLeave(message: Common.Message, userLeaveMsg: Common.UserLeaveMsg) {}

    /**
     * 通知成员被踢出房间
     */
    fun onEvictUser(message: Common.Message, command: Common.EvictUserMsg)


    /**
     * 成员属性通知
     */
    fun onUserAttrs(message: Common.Message, userAttrsMsg: Common.UserAttrsMsg) {}

    /**
     *  发送/取消成员点赞
     */
    fun onHighFive(message: Common.Message, highFiveMsg: Common.HighFiveMsg) {}

    /**
     * 刷新通知
     */
    fun onRefreshRequest(message: Common.Message, refreshRequestMsg: Common.RefreshRequestMsg) {}

    /**
     * 白板翻页
     */
    fun onFlipPage(message: Common.Message, flipPageMsg: Common.FlipPageMsg) {}

    /**
     * 白板高亮步骤
     */
    fun onFlipPageStep(message: Common.Message, flipPageStepMsg: Common.FlipPageStepMsg) {}

    /**
     * 数据推送
     */
    fun onBoardData(message: Common.Message, boardDataMsg: Common.BoardDataMsg) {}

    /**
     * 打开PPT/Doc
     */
    fun onSwitchPptFile(message: Common.Message, switchPPTFileMsg: Common.SwitchPPTFileMsg) {}

    /**
     * 动态PPT点击
     */
    fun onClickDynamicPpt(message: Common.Message, clickDynamicPptMsg: Common.ClickDynamicPptMsg) {}

    /**
     * 打开/退出视频播放器
     */
    fun onSwitchVideoPpt(message: Common.Message, switchVideoPPtMsg: Common.SwitchVideoPptMsg) {}

    /**
     * 视频播放器状态
     */
    fun onVideoStatus(message: Common.Message, videoStatus: Common.VideoStatus) {}

    /**
     * 刷新完成
     */
    fun onRefreshComplete() {}

    /**
     * 奖励礼物
     */
    fun onRewardGift(message: Common.Message, rewardGiftMsg: Common.RewardGiftMsg) {}

    /**
     * 输出媒体流切换
     */
    fun onSwitchAvMode(message: Common.Message, switchAvModeMsg: Common.SwitchAvModeMsg) {}

    /**
     * 用户求助通知
     */
    fun onUserRecourse(message: Common.Message, userRecourseMsg: Common.UserRecourseMsg) {}

    /**
     * 用户表情相关的信息
     */
    fun onUserSticker(message: Common.Message, userStickerMsg: Common.UserStickerMsg) {}

    /**
     * 课堂工具栏模式
     */
    fun onToolbarMode(message: Common.Message, toolbarModeMsg: Common.ToolbarModeMsg){}

    /**
     * 切换白板
     */
    fun onSwitchWhiteBoard(message: Common.Message, switchWhiteBoardMsg: Common.SwitchWhiteBoardMsg) {}

    /**
     * 技术支持操作通知
     */
    fun onTechOperation(message: Common.Message, techOperationMsg: Common.TechOperationMsg) {}

    /**
     * 技术支持状态通知
     */
    fun onTechSupportState(message: Common.Message, techSupportStateMsg: Common.TechSupportStateMsg) {}

    /**
     * 系统消息推送通知
     */
    fun onSystemMessage(message: Common.Message) {}

    /**
     * 服务端推送聊天消息列表
     */
    fun onChatMessages(msgList: List<Pb_ChatApiCommon.ChatMessage>) {}

    /**
     * 通知消息
     */
    fun onNoticeMessage(message: Common.Message)

    /**
     * 命令消息
     */
    fun onCommandMessage(message: Common.Message)

    /**
     * 通知消息
     */
    fun onNotifyMessage(message: Common.Message)
}
