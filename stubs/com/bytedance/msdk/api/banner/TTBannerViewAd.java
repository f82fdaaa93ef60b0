/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: a banner. Once
 * loaded, its view is the placeholder of the slot's image size.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTBannerViewAd extends TTBaseAd {
    private boolean allowShowCloseBtn = false;
    private TTAdBannerListener listener;
    private FrameLayout bannerView;
    private boolean shown = false;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /** The placeholder never changes, so there is nothing to refresh: it does nothing. */
    public void setRefreshTime(int refreshTime) {
    }

    public void setAllowShowCloseBtn(boolean allowShowCloseBtn) {
        this.allowShowCloseBtn = allowShowCloseBtn;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        load(() -> {
            bannerView = new FrameLayout(activity) {
                @Override
                protected void onVisibilityChanged(View changedView, int visibility) {
                    super.onVisibilityChanged(changedView, visibility);
                    // Checked once the caller's changes are done: onAdShow once, when on screen.
                    post(() -> {
                        if (isShown() && !shown) {
                            shown = true;
                            listener.onAdShow();
                        }
                    });
                }
            };
            fill(bannerView, adSlot, () -> listener.onAdClicked(), allowShowCloseBtn ? () -> listener.onAdClosed() : null);
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }
}
