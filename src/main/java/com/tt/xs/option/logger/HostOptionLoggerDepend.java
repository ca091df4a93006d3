/*
 * Dependency through which the host supplies the logging implementation, callable from any
 * process, and an ABTestDAO.IUploadVids uploader, callable only from the host process.
 */
package com.tt.xs.option.logger;

import androidx.annotation.Nullable;

import com.tt.xs.miniapp.settings.data.ABTestDAO;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.process.annotation.HostProcess;

@AnyProcess
public interface HostOptionLoggerDepend {

    /**
     * <p>
     * 获取日志实现
     * log output implement
     *
     * @return logger
     */
    @Nullable
    @AnyProcess
    AppBrandLogger.ILogger createLogger();

    /**
     * This is nullable like createLogger, so callers must allow for a host that provides no
     * uploader.
     */
    @Nullable
    @HostProcess
    ABTestDAO.IUploadVids uploadVid();

}
