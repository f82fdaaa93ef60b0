/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: an interstitial,
 * shown as a dialog over the activity that holds the placeholder and a close control.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTInterstitialAd extends TTBaseAd {
    private TTInterstitialAdListener listener;
    private AdSlot adSlot;
    private boolean ready = false;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load(() -> {
            this.adSlot = adSlot;
            ready = true;
            callback.onInterstitialLoad();
        }, callback::onInterstitialLoadFail);
    }

    /** True from a successful load until the ad is shown. */
    public boolean isReady() {
        return ready;
    }

    /** A destroyed ad is no longer ready to show. */
    public void destroy() {
        ready = false;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        Dialog dialog = new Dialog(activity);
        FrameLayout adView = new FrameLayout(activity);
        fill(adView, adSlot, () -> listener.onInterstitialAdClick(), dialog::dismiss);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
        dialog.show();
        listener.onInterstitialShow();
    }
}
