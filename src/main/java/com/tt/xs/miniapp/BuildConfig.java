package com.tt.xs.miniapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tt.xs.miniapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2430610;
    public static final String VERSION_NAME = "2.43.6.10-rebase-1";
    public static final String BASE_BUNDLE_VERSION = "1840003";
    public static final String DORA_VERSION = "3.4.10-rebase_3";
    public static final String J2V8_VERSION = "3.4.0-rebase";
}
