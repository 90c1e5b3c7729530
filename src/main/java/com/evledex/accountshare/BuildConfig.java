package com.evledex.accountshare;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.evledex.accountshare";
  public static final String BUILD_TYPE = "debug";
}
