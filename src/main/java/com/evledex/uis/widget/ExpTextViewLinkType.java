/*
 * The kinds of marked range, listed in the inline comments; getAll returns a new array in
 * declaration order on each call.
 */
package com.evledex.uis.widget;

public enum ExpTextViewLinkType {

    //外链链接
    LINK_TYPE,
    //@某个人
    MENTION_TYPE,
    //自身
    SELF;

    public static ExpTextViewLinkType[] getAll(){
        return new ExpTextViewLinkType[]{LINK_TYPE,MENTION_TYPE,SELF};
    }

}
