/*
 * Carries everything about one download between the screens, DownloadManager and DownloadService:
 * the URL, where the APK is saved, the game's details and the current DownloadStatus. It is
 * Parcelable so DownloadManager can put it into the Intent that starts DownloadService.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types. status and pkgUniqueStamp are not part of the parcel, so the receiving copy has them
 * null.
 */
package com.evledex.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载任务信息
 */
public class DownloadInfo implements Parcelable {
    // 下载地址
    private String url;
    // 文件保存路径
    private String fileDir;
    // 文件名称
    private String fileName;
    // 当前任务状态
    private DownloadStatus status;
    // 任务key
    private String taskKey;
    // 游戏icon
    private String icon;
    // 游戏名称
    private String appName;
    // 游戏包名
    private String packageName;
    // 游戏文件大小
    private long fileSize;
    // 折扣
    private float discount;
    // 安装包版本号
    private long versionCode;
    // 结束时间
    private long endTime;
    // 游戏id
    private long appid;
    // 游戏类型
    private String gameType;
    // 游戏所属区
    private int zoneId;
    // 安装包唯一标识
    private String pkgUniqueStamp;
    // 平台名字
    private String platformName;
    // 版本名称
    private String versionName;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only url is set; every other field keeps its Java default (null, 0 or 0f) until a setter
     * fills it, and DownloadManager.doStartDownload sets fileDir and fileName itself.
     */
    public DownloadInfo(String url) {
        this.url = url;
    }

    /**
     * Sixteen values in a fixed order; a new field must be added at the same position here and in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.taskKey);
        dest.writeString(this.icon);
        dest.writeString(this.appName);
        dest.writeString(this.packageName);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.versionCode);
        dest.writeLong(this.endTime);
        dest.writeString(this.fileDir);
        dest.writeString(this.fileName);
        // discount is the only float; reading it with readLong or readInt on the other side would
        // shift every later value.
        dest.writeFloat(this.discount);
        dest.writeLong(this.appid);
        dest.writeString(this.gameType);
        dest.writeInt(this.zoneId);
        dest.writeString(this.platformName);
        dest.writeString(this.versionName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; one value out of place corrupts all that
     * follow without raising an error.
     */
    public DownloadInfo(Parcel in) {
        this.url = in.readString();
        this.taskKey = in.readString();
        this.icon = in.readString();
        this.appName = in.readString();
        this.packageName = in.readString();
        this.fileSize = in.readLong();
        this.versionCode = in.readLong();
        this.endTime = in.readLong();
        this.fileDir = in.readString();
        this.fileName = in.readString();
        this.discount = in.readFloat();
        this.appid = in.readLong();
        this.gameType = in.readString();
        this.zoneId = in.readInt();
        this.platformName = in.readString();
        this.versionName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel, such as the download_info Intent extra.
     */
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public long getAppid() {
        return appid;
    }

    public float getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getGameType() {
        return gameType;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * DownloadManager builds the file name from this value plus ".apk", so it must be set before a
     * download starts; a null value yields "null.apk".
     */
    public String getPkgUniqueStamp() {
        return pkgUniqueStamp;
    }

    public String getPlatformName() {
        return platformName;
    }

    /**
     * Null until setStatus is called, and null again on any copy rebuilt from a Parcel.
     */
    public DownloadStatus getStatus() {
        return status;
    }

    /**
     * DownloadManager uses this as the key of its task, listener and queue lookups and as the tag
     * passed to listeners; the value "2" marks a task exempt from the concurrency limit.
     */
    public String getTaskKey() {
        return taskKey;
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

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Compared by DownloadManager against free storage before a download starts.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPkgUniqueStamp(String pkgUniqueStamp) {
        this.pkgUniqueStamp = pkgUniqueStamp;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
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
}
