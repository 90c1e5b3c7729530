/*
 * Describes one module of the home index page as parsed by Gson, with a title, a picture, a video,
 * zone labels and a list of BaseZoneTO entries. Its type value is returned as the item type of a
 * multi-item list adapter, so each kind of module can be bound to its own layout. HomeIndexTO
 * holds these modules in a list.
 */
package com.evledex.tos.box;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIndexModuleTO implements MultiItemEntity {

    // 1:列表模块 2:游戏专题  3:游戏广告位  4: Banner广告
    public static final int TYPE_GAME_LIST = 1;
    public static final int TYPE_GAME_SPECIAL = 2;
    public static final int TYPE_GAME_AD = 3;
    public static final int TYPE_BANNER_AD = 4;

    @SerializedName("title")
    private String title;
    @SerializedName("picUrl")
    private String picUrl;
    /**
     * Set from the JSON type key. The four TYPE_ constants name its expected values, but any other
     * number is kept as is and reaches the adapter unchanged.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("zoneId")
    private int zoneId;
    @SerializedName("zoneLabelId")
    private int zoneLabelId;
    @SerializedName("zoneLabelType")
    private int zoneLabelType;
    @SerializedName("zoneLabelName")
    private String zoneLabelName;
    @SerializedName("video")
    private String video;
    @SerializedName("videoCoverPic")
    private String videoCoverPic;
    /**
     * Null when the key is absent, since Gson does not substitute an empty list.
     */
    @SerializedName("baseZoneList")
    private List<BaseZoneTO> baseZoneList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getZoneLabelId() {
        return zoneLabelId;
    }

    public void setZoneLabelId(int zoneLabelId) {
        this.zoneLabelId = zoneLabelId;
    }

    public int getZoneLabelType() {
        return zoneLabelType;
    }

    public void setZoneLabelType(int zoneLabelType) {
        this.zoneLabelType = zoneLabelType;
    }

    public String getZoneLabelName() {
        return zoneLabelName;
    }

    public void setZoneLabelName(String zoneLabelName) {
        this.zoneLabelName = zoneLabelName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoCoverPic() {
        return videoCoverPic;
    }

    public void setVideoCoverPic(String videoCoverPic) {
        this.videoCoverPic = videoCoverPic;
    }

    public List<BaseZoneTO> getBaseZoneList() {
        return baseZoneList;
    }

    public void setBaseZoneList(List<BaseZoneTO> baseZoneList) {
        this.baseZoneList = baseZoneList;
    }

    /**
     * Returns the raw type with no mapping, so the adapter's layout registrations must use the
     * same numbers, for example 4 for a Banner ad module.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
