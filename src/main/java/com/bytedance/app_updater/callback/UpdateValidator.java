package com.bytedance.app_updater.callback;

import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 用于校验服务器返回的版本信息是否能启动更新流程
 */
public interface UpdateValidator {

    /**
     * 校验新版本信息是否允许启动更新流程
     * @param info app 新版本的信息
     * @return true 表示允许更新新版本，或者说当前版本不是最新版本。
     *         false 则无须进行app更新操作
     */
    boolean isValidUpdate(UpdateInfo info) throws RuntimeException;
}
