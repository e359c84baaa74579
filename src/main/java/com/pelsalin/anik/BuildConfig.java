package com.pelsalin.anik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.pelsalin.anik";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 30231;
  public static final String VERSION_NAME = "3.2.31";
}
