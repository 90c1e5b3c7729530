package com.evledex.video;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "debug";
}
