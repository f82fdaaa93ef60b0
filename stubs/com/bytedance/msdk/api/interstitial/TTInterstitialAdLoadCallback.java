/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: how an interstitial's load ended.
 */
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoadFail(AdError adError);

    void onInterstitialLoad();
}
