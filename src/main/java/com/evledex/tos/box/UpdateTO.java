/*
 * Describes an app package update as Gson reads it: package and version identity, a download URL,
 * release text, a force flag, a checksum and a size. The class only stores these values and does
 * no comparison or checking itself.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class UpdateTO {

    @SerializedName("pkgName")
    public String pkgName;

    @SerializedName("versionName")
    public String versionName;

    @SerializedName("url")
    public String url;

    @SerializedName("updateContent")
    public String updateContent;

    /**
     * Kept as the raw int from the key isForceUpdate; no boolean helper converts it.
     */
    @SerializedName("isForceUpdate")
    public int forceUpdate;

    /**
     * versionCode is an int while versionName is free text, so only versionCode can be compared
     * numerically.
     */
    @SerializedName("versionCode")
    public int versionCode;

    @SerializedName("remark")
    public String remark;

    /**
     * Holds the checksum text exactly as sent; nothing here changes its case or length.
     */
    @SerializedName("fileMd5")
    public String fileMd5;

    /**
     * A long, so values above Integer.MAX_VALUE (2147483647) fit without overflow.
     */
    @SerializedName("fileSize")
    public long fileSize;

    public String getFileMd5() {
        return fileMd5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
