/*
 * Groups one page of emojis with the page's sort number and the index of the image used as its tab
 * icon.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

public class EmojiPageInfo {
    private List<EmojiInfo> emojiInfoList;

    /**
     * 表情包序号
     */
    private int sort;

    /**
     * tab图标的图片下标
     */
    private int tabIconIndex;

    public EmojiPageInfo(List<EmojiInfo> emojiInfoList, int sort, int tabIconIndex) {
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // up here.
        this.emojiInfoList = emojiInfoList;
        this.sort = sort;
        this.tabIconIndex = tabIconIndex;
    }

    public List<EmojiInfo> getEmojiInfoList() {
        return emojiInfoList;
    }

    public int getSort() {
        return sort;
    }

    public int getTabIconIndex() {
        return tabIconIndex;
    }

    public void setEmojiInfoList(List<EmojiInfo> emojiInfoList) {
        this.emojiInfoList = emojiInfoList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTabIconIndex(int tabIconIndex) {
        this.tabIconIndex = tabIconIndex;
    }
}
