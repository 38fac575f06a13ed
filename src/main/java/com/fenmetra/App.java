package com.fenmetra;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * The application: a singleton that gives a context to code that has none, and the folders that
 * hold the signing keys and the downloaded APK files.
 */
public class App extends Application {

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Folder of the keystores that sign injected packets.
     */
    public File getKeyDir() {
        return dir("keys");
    }

    /**
     * Folder of the APK files downloaded for tasks, each named after its client task number.
     */
    public File getApkDir() {
        return dir("apks");
    }

    public File dir(String name) {
        File dir = new File(getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
