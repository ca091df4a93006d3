/*
 * Process-wide entry point that starts an update check or a download on a new thread, creating the
 * task or thread by reflection from classes supplied by the updater.
 */
package com.bytedance.app_updater.impl;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.callback.DownloadThread;
import com.bytedance.app_updater.callback.UpdateCheckTask;
import com.bytedance.app_updater.model.UpdateInfo;

public class UpdateManager {

	private DownloadThread downloadThread;

	private UpdateManager() {
	}

	/**
	 * 使用单例模式获取实例
	 * @return 全局唯一的实例
	 */
	public static UpdateManager getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * The holder class delays creating the instance until getInstance is first called, and class
	 * initialization makes that creation happen once.
	 */
	private static class SingletonHolder {
		private static UpdateManager instance = new UpdateManager();
	}

	public void startUpdateCheck(AppUpdater updater) {
		if (updater.getDownloadConfig() == null) {
			return;
		}
		// onStart is delivered on the caller's thread before the check thread exists; if the task
		// class cannot be instantiated, no further callback follows.
		updater.getDownloadConfig().onStart();
		try {
			UpdateCheckTask task = (UpdateCheckTask) updater.getTaskClass().newInstance();
			task.setUpdater(updater);
			ThreadPoolHook.com_dallaren_android_ef_lancet_ThreadPoolLancet_start(new Thread(task));
		} catch (InstantiationException | IllegalAccessException e) {
			// 创建任务出错，忽略
		}
	}

	public void startDownload(UpdateInfo info, AppUpdater updater) {
		// Only one download runs at a time; a call made while the previous thread is alive is
		// ignored.
		if (downloadThread != null && downloadThread.isAlive()) {
			return;
		}
		if (updater.getNotifier() == null) {
			return;
		}
		updater.getNotifier().onDownloadStart(info, updater);
		try {
			downloadThread = (DownloadThread) updater.getServiceClass().newInstance();
			downloadThread.setUpdateInfo(info);
			downloadThread.setUpdater(updater);
			downloadThread.start();
		} catch (InstantiationException | IllegalAccessException e) {
			// 创建线程出错，忽略
		}
	}
}
