package com.welvenor.android.disu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welvenor.android.wgw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wgw";
  public static final int VERSION_CODE = 3060000;
  public static final String VERSION_NAME = "3.6.0";
  public static final String GIT_SHA = "626e7b07f";
  public static final String BUILD_TIME = "2017-05-08T13:36Z";
}
