/*
 * Header entry reusing OpenServerTestTO so it fits the same list; inherited game fields stay
 * unset.
 */
package com.evledex.tos.box;

/**
 * 开服/开测表中的标题行（itemType 1）
 */
public class OpenServerTestTitle extends OpenServerTestTO {
    public final String titleText;

    public OpenServerTestTitle(String titleText) {
        this.titleText = titleText;
        itemType = 1;
    }
}
