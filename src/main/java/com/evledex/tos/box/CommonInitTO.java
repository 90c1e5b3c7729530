/*
 * Bundles app-wide settings parsed by Gson: home category tabs, a channel access code, a real-name
 * switch, gray pages, popup ads, a buy config, a start page and two URLs. Several Java field names
 * differ from their JSON keys, so the @SerializedName strings, not the field names, must match the
 * server. The class only stores and returns these values.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;
import com.evledex.tos.BuyConfig;
import com.evledex.tos.CategoryTagTO;
import com.evledex.tos.HomeADTo;
import com.evledex.tos.SplashAdTO;

import java.util.List;

/**
 * 公共信息
 */
public class CommonInitTO {

    @SerializedName("indexCategoryTabList")
    public List<CategoryTagTO> indexCategoryTabList;
    @SerializedName("channelAccessCode")
    public String channelAccessCode;
    /**
     * The JSON key is "platCurrencyRealNameSwitch", not the field's name. It is an int, so a
     * missing key reads as 0.
     */
    @SerializedName("platCurrencyRealNameSwitch")
    public int realNameSwitch;
    @SerializedName("grayPages")
    public String grayPages;
    @SerializedName("indexPopupInfo")
    public List<HomeADTo> indexPopupInfo;
    /**
     * Read from the key "mailiangConfig". Renaming the field does not affect parsing, but changing
     * the key string does.
     */
    @SerializedName("mailiangConfig")
    public BuyConfig buyConfig;
    @SerializedName("saveMoneyCardUrl")
    public String saveMoneyCardUrl;

    @SerializedName("startPageInfo")
    public SplashAdTO startPageInfo;

    /**
     * The key is spelled "vipWebsideUrl" while the field is vipWebsiteUrl. The annotation is what
     * links them.
     */
    @SerializedName("vipWebsideUrl")
    public String vipWebsiteUrl;

    public List<CategoryTagTO> getIndexCategoryTabList() {
        return indexCategoryTabList;
    }

    public String getChannelAccessCode() {
        return channelAccessCode;
    }

    public int getRealNameSwitch() {
        return realNameSwitch;
    }

    public String getGrayPages() {
        return grayPages;
    }

    public List<HomeADTo> getIndexPopupInfo() {
        return indexPopupInfo;
    }

    public BuyConfig getBuyConfig() {
        return buyConfig;
    }

    public String getSaveMoneyCardUrl() {
        return saveMoneyCardUrl;
    }

    public SplashAdTO getStartPageInfo() {
        return startPageInfo;
    }

    public String getVipWebsiteUrl() {
        return vipWebsiteUrl;
    }

    public void setIndexCategoryTabList(List<CategoryTagTO> indexCategoryTabList) {
        this.indexCategoryTabList = indexCategoryTabList;
    }

    public void setChannelAccessCode(String channelAccessCode) {
        this.channelAccessCode = channelAccessCode;
    }

    public void setRealNameSwitch(int realNameSwitch) {
        this.realNameSwitch = realNameSwitch;
    }

    public void setGrayPages(String grayPages) {
        this.grayPages = grayPages;
    }

    public void setIndexPopupInfo(List<HomeADTo> indexPopupInfo) {
        this.indexPopupInfo = indexPopupInfo;
    }

    public void setBuyConfig(BuyConfig buyConfig) {
        this.buyConfig = buyConfig;
    }

    public void setSaveMoneyCardUrl(String saveMoneyCardUrl) {
        this.saveMoneyCardUrl = saveMoneyCardUrl;
    }

    public void setStartPageInfo(SplashAdTO startPageInfo) {
        this.startPageInfo = startPageInfo;
    }

    public void setVipWebsiteUrl(String vipWebsiteUrl) {
        this.vipWebsiteUrl = vipWebsiteUrl;
    }
}
