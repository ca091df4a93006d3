/*
 * Checks for an update on a background thread: the subclass's fetchResponse fetches raw text using
 * the request settings from the updater's DownloadListener, the UpdateInfoParser turns it into an
 * UpdateInfo, and the UpdateValidator decides whether that counts as an update. Results and errors
 * are posted to the main looper and delivered to the updater's UpdateCheckListener, which is read
 * again when each posted task runs.
 */
package com.bytedance.app_updater.callback;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.download.DownloadListener;
import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 检查更新的线程，主要是通过解析 {@link UpdateInfo}
 * 获取应用信息，整个更新流程的启动始于此处
 */
public abstract class UpdateCheckTask implements Runnable {

	private static Handler mainHandler;
	protected AppUpdater updater;
	public void setUpdater(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		try {
			if (updater == null) {
				throw new UnsupportedOperationException("AppUpdater not set!");
			}

			DownloadListener listener = updater.getDownloadListener();
			// Without request settings the check ends quietly, with no callback after the
			// listener's onStart.
			if (listener == null) {
				return;
			}
			this.resolveUpdate(fetchResponse(listener));
		} catch (RuntimeException e) {
			notifyError(e);
		}
	}

	private void resolveUpdate(String response) {
		try {
			final UpdateInfoParser parser = updater.getChecker();
			if (parser == null) {
				return;
			}

			// A missing parser, an empty response or a null parse result each end the check
			// without any callback, neither update nor no-update.
			if (response.isEmpty()) {
				return;
			}
			final UpdateInfo info = parser.parseUpdateInfo(response);
			if (info == null) {
				return;
			}

			UpdateValidator validator = updater.getDialogProvider();
			// A missing validator accepts every parsed UpdateInfo as an available update.
			boolean isValid = validator == null || validator.isValidUpdate(info);
			if (isValid) {
				notifyUpdateAvailable(info);
			} else {
				notifyNoUpdate();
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
	 * 用来获取实际更新信息，只调用一次，
	 * 获取到的结果将会传递给 {@link UpdateInfoParser}
	 * @param listener 检查更新请求的配置（请求方法、地址和参数）
	 * @return 服务器上的更新信息，无具体要求，可以是 json/xml 字符串，也可以是普通文本信息
	 */
	protected abstract String fetchResponse(DownloadListener listener) throws RuntimeException;

	private void notifyUpdateAvailable(final UpdateInfo info) {
		if (updater.getDownloadConfig() == null) {
			return;
		}
		getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				// Read again on the main thread because the listener may have been cleared after
				// the post.
				if (updater.getDownloadConfig() == null) {
					return;
				}
				updater.getDownloadConfig().onUpdateFound(info, updater);
			}
		});
	}

	private void notifyNoUpdate() {
		if (updater.getDownloadConfig() == null) {
			return;
		}
		getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				if (updater.getDownloadConfig() == null) {
					return;
				}
				updater.getDownloadConfig().onNoUpdate();
			}
		});
	}

	private void notifyError(final RuntimeException tr) {
		if (updater.getDownloadConfig() == null) {
			return;
		}
		getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				if (updater.getDownloadConfig() == null) {
					return;
				}
				updater.getDownloadConfig().onError(tr);
			}
		});
	}
}
