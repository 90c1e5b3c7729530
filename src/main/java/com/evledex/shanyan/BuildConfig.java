package com.evledex.shanyan;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.evledex.shanyan";
  public static final String BUILD_TYPE = "debug";
}
