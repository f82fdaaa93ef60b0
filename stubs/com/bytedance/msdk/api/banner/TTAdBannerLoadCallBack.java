/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: how a banner's load ended.
 */
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

public interface TTAdBannerLoadCallBack {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
