/*
 * The two display states named in the inline comments; getAll returns a new array in declaration
 * order on each call.
 */
package com.evledex.uis.widget;

public enum ExpTextViewStatusType {

    //展开
    STATUS_EXPAND,
    //收缩
    STATUS_CONTRACT;

    public static ExpTextViewStatusType[] getAll(){
        return new ExpTextViewStatusType[]{STATUS_EXPAND,STATUS_CONTRACT};
    }

}
