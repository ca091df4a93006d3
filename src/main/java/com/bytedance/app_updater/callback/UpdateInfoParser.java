package com.bytedance.app_updater.callback;

import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 用于解析更新检查时返回的字符串，用户可以根据需求自行解析服务器上的返回
 */
public interface UpdateInfoParser {

    /**
     * 解析服务器返回的信息
     * @param response 服务器返回的内容
     * @return 由返回值内容生成 {@link UpdateInfo} 对象
     */
    UpdateInfo parseUpdateInfo(String response) throws RuntimeException;
}
