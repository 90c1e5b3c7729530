/*
 * Describes one top advertisement on the home index page as parsed by Gson. It holds a cover, a
 * title, a redirect type and URL, an ad style, and fields for a zone list and for a video with its
 * cover picture. The fields are public and are also exposed through getters and setters.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIndexTopAdvTO {
    /**
     * Values for adType; only 2 and 3 have constants, so any other value received in JSON has no
     * named meaning here.
     */
    public static final int AD_TYPE_ZONE_LIST = 2;
    public static final int AD_TYPE_VIDEO = 3;

    @SerializedName("title")
    public String title;
    @SerializedName("coverPic")
    public String coverPic;

    @SerializedName("redirectType")
    public int redirectType;
    @SerializedName("redirectUrl")
    public String redirectUrl;
    @SerializedName("adType")
    public int adType;   //广告位样式 2:游戏列表 3:视频广告
    @SerializedName("zoneId")
    public int zoneId;
    @SerializedName("video")
    public String video;
    @SerializedName("videoCoverPic")
    public String videoCoverPic;
    /**
     * Null when absent from the JSON, as with the list fields of the other home page types.
     */
    @SerializedName("baseZoneList")
    public List<BaseZoneTO> baseZoneList;

    /**
     * Returns the raw adType; compare it with AD_TYPE_ZONE_LIST or AD_TYPE_VIDEO.
     */
    public int getAdType() {
        return adType;
    }

    public List<BaseZoneTO> getBaseZoneList() {
        return baseZoneList;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCoverPic() {
        return videoCoverPic;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBaseZoneList(List<BaseZoneTO> baseZoneList) {
        this.baseZoneList = baseZoneList;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoCoverPic(String videoCoverPic) {
        this.videoCoverPic = videoCoverPic;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
