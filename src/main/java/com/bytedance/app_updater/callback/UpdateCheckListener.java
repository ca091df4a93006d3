package com.bytedance.app_updater.callback;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 用于监听检查更新的进度回调
 */
public interface UpdateCheckListener {

    /**
     * 准备检查更新
     */
    void onStart();

    /**
     * 已经检查到 app 的新版本
     * 此时 {@link UpdateInfo} 已经通过了 {@link UpdateValidator} 的校验
     * @param info 新版本的信息
     * @param updater dialog 触发更新的实例
     */
    void onUpdateFound(UpdateInfo info, AppUpdater updater);

    /**
     * 当前 app 已经是最新版本
     */
    void onNoUpdate();

    /**
     * 用户选择了暂不更新时触发此函数
     */
    void onUpdateDismissed();

    /**
     * 用户确定更新应用，获取到对应的 {@link UpdateInfo}
     * @param info 此次更新信息的解析结果
     * @param updater dialog 触发更新的实例
     */
    void onUpdateConfirmed(UpdateInfo info, AppUpdater updater);

    /**
     * 更新过程出错
     * @param tr 更新时遇到的异常
     */
    void onError(RuntimeException tr);
}
