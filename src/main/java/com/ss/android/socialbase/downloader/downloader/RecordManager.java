/*
 * Saves a list of download records and returns the keys of recorded tasks as strings.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * 记录管理者接口
 */
public interface RecordManager {
    void saveDownloadInfos(List<DownloadInfo> downloadInfosToSave);

    List<String> getRecordedTaskKeys();
}
