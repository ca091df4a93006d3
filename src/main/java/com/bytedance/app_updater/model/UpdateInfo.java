/*
 * Stores the parsed new-version record as a plain bean: each getter returns its field unchanged
 * and each setter overwrites it with no check, so unset strings read as null and unset ints as 0.
 */
package com.bytedance.app_updater.model;

/**
 * 新版本的信息，由 {@link com.bytedance.app_updater.callback.UpdateInfoParser} 从检查更新的返回中解析得到。
 */
public class UpdateInfo {
    private String downloadUrl;
    /** 1 为强制更新 */
    private int updateType;
    /**
     * An int with no range check; a caller comparing it with the installed version code sees 0
     * when the parser never set it.
     */
    private int versionCode;
    private String latestVersionName;
    private String releaseTitle;
    private String releaseNotes;
    /**
     * Kept as the raw text received; nothing here parses it into a date.
     */
    private String releaseDate;
    /**
     * Stored as given; this class neither computes nor verifies a digest against it.
     */
    private String md5;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getLatestVersionName() {
        return latestVersionName;
    }

    public void setLatestVersionName(String latestVersionName) {
        this.latestVersionName = latestVersionName;
    }

    public String getReleaseTitle() {
        return releaseTitle;
    }

    public void setReleaseTitle(String releaseTitle) {
        this.releaseTitle = releaseTitle;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
