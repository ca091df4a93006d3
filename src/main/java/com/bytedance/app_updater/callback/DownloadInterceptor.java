package com.bytedance.app_updater.callback;

import android.content.Context;

import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 对下载好的文件进行校验，用于文件的安全验证和安装
 */
public interface DownloadInterceptor {

    /**
     * 对下载好的新版本文件进行校验，具体校验可以通过计算文件的 MD5 进行比对。
     * 本库中并不负责验证工作。
     * @param ctx 执行操作的上下文引用，可以是 {@code Activity}
     * @param filePath 下载好的文件所在的路径
     * @param info 此次更新对应的具体信息
     * @return 返回值代表这个文件是否是预期内的文件
     */
    boolean validateFile(Context ctx, String filePath, UpdateInfo info);

    /**
     * 是否要安装新下载的文件，在下载完毕后调用此接口
     * @param ctx 执行操作的上下文引用，可以是 {@code Activity}
     * @param filePath 下载好的文件所在的路径
     * @param info 此次更新对应的具体信息
     * @return 返回值代表这个文件是否需要安装
     */
    boolean shouldInstall(Context ctx, String filePath, UpdateInfo info);
}
