/*
 * Runs one download on its own thread: the subclass's downloadFile produces the file, then the
 * optional DownloadInterceptor from the updater decides whether it is reported as complete or as
 * failed. Every outcome, including progress, is posted to the main looper and delivered to the
 * updater's DownloadListener2, which is read both before posting and again when the posted task
 * runs. Cancellation goes through interrupt, which sets the cancelled flag that downloadFile
 * implementations poll.
 */
package com.bytedance.app_updater.callback;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.model.UpdateInfo;

import java.io.File;

/**
 * 文件下载完成后用于校验文件，并提交给 {@link DownloadListener2} 处理
 */
public abstract class DownloadThread extends Thread {

    protected AppUpdater updater;
    protected UpdateInfo updateInfo;
    /**
     * Shared by all instances and created on first use, so every callback from every download
     * lands on the main thread.
     */
    private static Handler mainHandler;
    /**
     * Only set by interrupt; the base class never reads it, so subclasses must check it inside
     * their download loop.
     */
    protected boolean cancelled = false;

    public void setUpdater(AppUpdater updater) {
        this.updater = updater;
    }
    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void run() {
        try {
            // Without an updater there is nowhere to deliver results, so the thread ends without
            // any callback.
            if (updater == null) {
                return;
            }
            File file = this.downloadFile(updateInfo);
            this.handleDownloadedFile(file);
        } catch (RuntimeException e) {
            // Covers failures thrown from downloadFile; an InterruptedException ends the thread
            // without notifying anyone.
            notifyError(e);
        } catch (InterruptedException e) {
            // 下载被用户取消
        }
    }

    private void handleDownloadedFile(final File file) {
        try {
            DownloadInterceptor interceptor = updater.getParser();
            // A null interceptor means the file is accepted as is; otherwise shouldInstall is only
            // asked after validateFile returns true, and a false from either one is reported
            // through onDownloadFailed.
            boolean shouldInstall = interceptor == null || interceptor.validateFile(
                    updater.getContext(), file.getAbsolutePath(), updateInfo) && interceptor.shouldInstall(
                    updater.getContext(), file.getAbsolutePath(), updateInfo);
            if (shouldInstall) {
                notifyDownloadComplete(file, updateInfo);
            } else {
                notifyFileInvalid();
            }
        } catch (RuntimeException e) {
            notifyError(e);
        }
    }

    private Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * 真正下载文件的流程
     * @return 完整的文件
     */
    protected abstract File downloadFile(UpdateInfo info) throws RuntimeException, InterruptedException;

    private void notifyDownloadComplete(final File file, final UpdateInfo info) {
        if (updater.getNotifier() == null) {
            return;
        }
        getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                // Checked again here because the notifier can be replaced or cleared between
                // posting and running on the main thread.
                if (updater.getNotifier() == null) {
                    return;
                }
                updater.getNotifier().onDownloadComplete(file, info, updater);
            }
        });
    }

    private void notifyFileInvalid() {
        if (updater.getNotifier() == null) {
            return;
        }
        getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (updater.getNotifier() == null) {
                    return;
                }
                updater.getNotifier().onDownloadFailed();
            }
        });
    }

    /**
     * Callable from the download thread; subclasses pass a percentage from 0 to 100 and it is
     * delivered asynchronously.
     */
    protected final void notifyProgress(final int progress, final UpdateInfo info) {
        if (updater.getNotifier() == null) {
            return;
        }
        getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (updater.getNotifier() == null) {
                    return;
                }
                updater.getNotifier().onProgress(progress, info, updater);
            }
        });
    }

    private void notifyError(final RuntimeException tr) {
        if (updater.getNotifier() == null) {
            return;
        }
        getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (updater.getNotifier() == null) {
                    return;
                }
                updater.getNotifier().onError(tr);
            }
        });
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // Setting the flag lets a download loop that polls cancelled stop at its next check.
        cancelled = true;
    }
}
