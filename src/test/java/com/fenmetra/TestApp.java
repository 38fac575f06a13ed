package com.fenmetra;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * The application Robolectric starts for tests (it picks Test + the manifest's class by name).
 * It initialises Glide's TransformationUtils on the main thread before any test runs: on one of
 * Glide's worker threads Robolectric's Paint can find no locale, and the class then stays broken
 * for every later test in the JVM.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        TransformationUtils.getBitmapDrawableLock();
        super.onCreate();
    }
}
