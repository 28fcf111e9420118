package com.jaldevan.BibleAppPlus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jaldevan.BibleAppPlus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "EN";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.0";
  // Fields from the variant
  public static final String DATABASE_PATH = "/data/data/com.jaldevan.BibleAppPlus/databases/";
  public static final String DATABASE_NAME = "bible_en.db";
  public static final boolean DEBUG_ACTIVE = false;
  public static final String AUTH = "test";
}
