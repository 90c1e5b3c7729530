/*
 * Plain data holder for showing a download in lists, made only through fromInfo, which copies the
 * listed DownloadInfo fields and keeps a reference to the info itself. Fields that fromInfo does
 * not copy (downloaded bytes, position, extra) keep their Java defaults of 0, 0 and null until
 * their setters are called. All fields are public, so callers may also bypass the accessors.
 */
package com.evledex.download;

public class DownloadTO {
    public long downloadedBytes;
    public long endTime;
    public DownloadStatus status;
    public DownloadInfo info;
    public String appName;
    public int appId;
    public String icon;
    public String url;
    public String taskKey;
    public long fileSize;
    public int position;
    public String extra;
    public String packageName;
    public String pkgUniqueStamp;
    public String platformName;
    public long versionCode;
    public String versionName;
    public int zoneId;

    /**
     * Private, so every instance comes from fromInfo.
     */
    private DownloadTO() {

    }

    public static DownloadTO fromInfo(DownloadInfo info) {
        DownloadTO to = new DownloadTO();
        to.setStatus(info.getStatus());
        to.setTaskKey(info.getTaskKey());
        to.setIcon(info.getIcon());
        to.setAppName(info.getAppName());
        // The app id is narrowed to int by the cast; values beyond the int range wrap around.
        to.setAppId((int) info.getAppid());
        to.setUrl(info.getUrl());
        to.setPackageName(info.getPackageName());
        to.setInfo(info);
        to.setEndTime(info.getEndTime());
        to.setFileSize(info.getFileSize());
        to.setVersionCode(info.getVersionCode());
        to.setPlatformName(info.getPlatformName());
        to.setPkgUniqueStamp(info.getPkgUniqueStamp());
        to.setZoneId(info.getZoneId());
        to.setVersionName(info.getVersionName());
        return to;
    }

    public void setPkgUniqueStamp(String pkgUniqueStamp) {
        this.pkgUniqueStamp = pkgUniqueStamp;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getAppId() {
        return appId;
    }

    public String getIcon() {
        return icon;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPkgUniqueStamp() {
        return pkgUniqueStamp;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getPosition() {
        return position;
    }

    public String getExtra() {
        return extra;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInfo(DownloadInfo info) {
        this.info = info;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
