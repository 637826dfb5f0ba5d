package com.fennenia.dinosaur.survival.island.escape.mission;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fennenia.dinosaur.survival.island.escape.mission";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.7";
}
