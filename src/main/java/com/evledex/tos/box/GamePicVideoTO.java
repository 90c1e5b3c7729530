/*
 * Describes one item of a picture and video gallery, built either by Gson from JSON or by the two
 * factory methods. getItemType exposes its type to a multi-item list adapter, so pictures and
 * videos can use different views.
 */
package com.evledex.tos.box;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class GamePicVideoTO implements MultiItemEntity {
    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_VIDEO = 1;
    @SerializedName("type")
    public int type;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("pictureUrl")
    public String pictureUrl;

    public static GamePicVideoTO createPicture(String pictureUrl) {
        GamePicVideoTO to = new GamePicVideoTO();
        to.setType(TYPE_PICTURE);
        to.setPictureUrl(pictureUrl);
        return to;
    }

    /**
     * Stores the picture URL alongside the video URL, giving a video item an image to show;
     * createPicture leaves videoUrl null.
     */
    public static GamePicVideoTO createVideo(String videoUrl, String pictureUrl) {
        GamePicVideoTO to = new GamePicVideoTO();
        to.setType(TYPE_VIDEO);
        to.setPictureUrl(pictureUrl);
        to.setVideoUrl(videoUrl);
        return to;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Returns TYPE_PICTURE (0) or TYPE_VIDEO (1) for factory-built items; Gson-built items
        // carry whatever number the JSON type key held.
        return type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
