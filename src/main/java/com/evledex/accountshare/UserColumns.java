/*
 * Names of the columns AccountHelper adds to the user table when they are missing, beyond the
 * login columns; getAllColumns returns a new array of all four on each call.
 */
package com.evledex.accountshare;

public class UserColumns {
    public static final String COLUMN_USERNAME = "USERNAME";
    public static final String COLUMN_NICKNAME = "NICKNAME";
    public static final String COLUMN_CHANNEL_ID = "CHANNEL_ID";
    public static final String COLUMN_IS_BUY_CHANNEL = "IS_BUY_CHANNEL"; //是否为渠道购买用户？0：不是，1：是

    public static final String[] getAllColumns() {
        return new String[]{
                COLUMN_USERNAME, COLUMN_NICKNAME, COLUMN_CHANNEL_ID, COLUMN_IS_BUY_CHANNEL
        };
    }
}
