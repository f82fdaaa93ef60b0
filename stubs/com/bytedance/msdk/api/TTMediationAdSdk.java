/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here. Its config
 * loads on the main looper, with no server behind it.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class TTMediationAdSdk {
    private static final String TAG = "TTMediationAdSdk";
    private static final Set<TTSettingConfigCallback> configCallbacks = new LinkedHashSet<>();
    private static boolean configLoaded = false;

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            Log.i(TAG, "config loaded for app " + config.appId + " (" + config.appName + ")");
            new ArrayList<>(configCallbacks).forEach(TTSettingConfigCallback::configLoad);
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** The callback runs each time the config loads, until unregistered; registering it twice runs it once. */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    /** No permission is asked for here. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
