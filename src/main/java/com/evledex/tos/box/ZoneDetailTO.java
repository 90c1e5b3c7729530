/*
 * Zone detail record that adds its own Gson-mapped fields (deadline, introduction text, minimum
 * APK size, lowest discount, screenshots and video links) to those inherited from BaseZoneTO. Gson
 * also fills the inherited fields from the same JSON object.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class ZoneDetailTO extends BaseZoneTO {
    /**
     * A long read from "deadline"; it stays 0 when the key is absent.
     */
    @SerializedName("deadline")
    public long deadline;
    // 游戏简介
    @SerializedName("introduction")
    public String introduction;
    // 最小apk文件大小
    @SerializedName("minApkFileSize")
    public long minApkFileSize;

    // 最低亮折
    @SerializedName("brightMinDiscount")
    public float brightMinDiscount;

    /**
     * Held as one string rather than a list; this class does not split or parse it.
     */
    @SerializedName("screenshots")
    public String screenshots;

    /**
     * video and videoCoverPic are plain strings that stay null when their keys are missing.
     */
    @SerializedName("video")
    public String video;

    @SerializedName("videoCoverPic")
    public String videoCoverPic;

    public long getDeadline() {
        return deadline;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getMinApkFileSize() {
        return minApkFileSize;
    }

    public float getBrightMinDiscount() {
        return brightMinDiscount;
    }

    public String getScreenshots() {
        return screenshots;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCoverPic() {
        return videoCoverPic;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMinApkFileSize(long minApkFileSize) {
        this.minApkFileSize = minApkFileSize;
    }

    public void setBrightMinDiscount(float brightMinDiscount) {
        this.brightMinDiscount = brightMinDiscount;
    }

    public void setScreenshots(String screenshots) {
        this.screenshots = screenshots;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoCoverPic(String videoCoverPic) {
        this.videoCoverPic = videoCoverPic;
    }
}
