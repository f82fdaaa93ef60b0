/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: told when the config has loaded.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
