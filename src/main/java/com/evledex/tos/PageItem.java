/*
 * Immutable title holder; the title is set once in the constructor and is not checked for null.
 */
package com.evledex.tos;

/**
 * 带标题的分页项（TabPagerAdapter 用它作页标题）
 */
public class PageItem {
    public final String title;

    public PageItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
