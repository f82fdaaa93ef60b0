/*
 * Stand-in for the mediation ad SDK, which is an ad service and not served here: what its banner
 * and interstitial share. An ad loads on the main looper when a network is connected, and the
 * stand-in serves it itself, as a placeholder: one solid shape with the word AD.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class TTBaseAd {
    /** The platform id of the ads that the stand-in serves. */
    public static final int STAND_IN_PLATFORM_ID = 0;

    protected final Activity activity;
    private final String adUnitId;

    protected TTBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected void load(Runnable loaded, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                loaded.run();
            } else {
                failed.accept(new AdError(AdError.ERROR_CODE_NETWORK_ERROR, "no network connected"));
            }
        });
    }

    /** Fills adView with the placeholder of the slot's size, and a close control unless onClose is null. */
    protected void fill(FrameLayout adView, AdSlot adSlot, Runnable onClick, Runnable onClose) {
        TextView ad = word(adView, "AD", Color.rgb(25, 90, 170), adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
        ad.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            TextView close = word(adView, "X", Color.DKGRAY, 40, 40);
            ((FrameLayout.LayoutParams) close.getLayoutParams()).gravity = Gravity.END | Gravity.TOP;
            close.setOnClickListener(v -> onClose.run());
        }
    }

    private TextView word(ViewGroup parent, String text, int color, int width, int height) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        parent.addView(view, new FrameLayout.LayoutParams(width, height));
        return view;
    }

    public int getAdNetworkPlatformId() {
        return STAND_IN_PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** No network bids here, so no price is known. */
    public String getPreEcpm() {
        return "0";
    }
}
