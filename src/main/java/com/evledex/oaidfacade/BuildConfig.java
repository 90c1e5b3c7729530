package com.evledex.oaidfacade;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "";
  public static final String BUILD_TYPE = "debug";
}
