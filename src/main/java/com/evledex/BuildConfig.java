package com.evledex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.calvenia.gamebox";
    public static final String BUILD_TYPE = "releasemin";
    public static final String FLAVOR = "api";
    public static final int VERSION_CODE = 137;
    public static final String VERSION_NAME = "1.3.7";
    public static final String BUILD_STAMP = "06061508";
    public static final boolean IS_TEST = false;
}
