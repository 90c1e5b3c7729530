/*
 * Notice or activity item that is also a MultiItemEntity for the BaseRecyclerViewAdapterHelper
 * library. That library's multi-type adapters call getItemType to choose a row layout. TYPE_HEADER
 * and TYPE_CONTENT are the itemType values declared here. The other fields hold the title, preview
 * text, time window, link, and the over and top flags from the JSON.
 */
package com.evledex.tos.box;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ZoneNoticeActivityTO implements MultiItemEntity {
    /**
     * These are itemType values. itemType also maps to an "itemType" JSON key, so the JSON can set
     * it directly.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;

    /**
     * Boxed Integer, like type and labelType, so a missing or null JSON value stays null and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("type")
    public Integer type;

    @SerializedName("labelType")
    public Integer labelType;

    @SerializedName("title")
    public String title;

    @SerializedName("previewText")
    public String previewText;

    @SerializedName("startTime")
    public long startTime;

    @SerializedName("endTime")
    public long endTime;

    /**
     * The JSON key is "isOver" while the field is named over, so the accessor pair is isOver and
     * setOver.
     */
    @SerializedName("isOver")
    public boolean over;

    @SerializedName("viewUrl")
    public String viewUrl;

    /**
     * Read from "isTop" as an int, not a boolean.
     */
    @SerializedName("isTop")
    public int top;

    @SerializedName("itemType")
    public int itemType;

    /**
     * This is the only constructor, so code that builds an item must give its row type, for
     * example new ZoneNoticeActivityTO(TYPE_HEADER).
     */
    public ZoneNoticeActivityTO(int itemType) {
        this.itemType = itemType;
    }

    public long getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLabelType() {
        return labelType;
    }

    public String getPreviewText() {
        return previewText;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Integer getType() {
        return type;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean isOver() {
        return over;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLabelType(Integer labelType) {
        this.labelType = labelType;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
