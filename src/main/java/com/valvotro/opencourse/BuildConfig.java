package com.valvotro.opencourse;

/**
 * The app's build settings, as the Android build would generate them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valvotro.opencourse";
    public static final String BUILD_TYPE = "release";
}
