/*
 * Runs once per process start. It initializes the ad SDK before anything else, then raises the
 * stored start counter.
 */
package com.obberen;

import android.app.Application;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ads.AdSdkHolder;
import util.PrefUtils;

/**
 * Starts the ad SDK and counts the app's starts ("startupcount"), which the splash compares with
 * each ad entry's start count.
 */
public class FlashlightApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TTAdSdk.init(this);
        // The flag is set only after init returns, so code reading true can count on the SDK
        // having started.
        AdSdkHolder.initialized = true;
        SharedPreferences prefs = PrefUtils.get(this);
        // Read, add one, write back: a fresh install stores 1, and the fifth start stores 5. apply
        // writes to disk in the background.
        prefs.edit().putInt("startupcount", prefs.getInt("startupcount", 0) + 1).apply();
    }
}
