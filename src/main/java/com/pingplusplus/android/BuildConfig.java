package com.pingplusplus.android;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean(null);
}
