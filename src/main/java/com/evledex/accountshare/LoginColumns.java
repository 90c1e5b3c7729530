/*
 * Column names of the base account table that AccountHelper creates; getAllColumns returns a new
 * array of the three on each call.
 */
package com.evledex.accountshare;

class LoginColumns {
    public static final String COLUMN_UID = "UID";
    public static final String COLUMN_LAST_LOGIN_TIME = "LAST_LOGIN_TIME";
    public static final String COLUMN_EMI = "EMI";

    public static String[] getAllColumns() {
        return new String[]{
                COLUMN_UID, COLUMN_LAST_LOGIN_TIME, COLUMN_EMI
        };
    }
}
