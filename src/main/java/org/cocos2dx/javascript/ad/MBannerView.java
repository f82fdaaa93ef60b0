/*
 * Shows one mediation banner inside a full-screen RelativeLayout overlay on the AppActivity
 * window. createView must run first, because closeView, showView and hideView use the container it
 * creates. loadView stores the position, size and auto-show choice, tears down any previous banner
 * and requests a new one, waiting for the SDK config callback if the config is not ready. When the
 * load finishes, the banner view is placed at the stored dp position and then shown or hidden
 * according to autoShow. Load, show, click and close events go to AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView {

    /**
     * The current banner ad. It is null before the first load and after closeView, which also runs
     * when the ad itself closes. showView and hideView test it to decide whether a banner exists.
     */
    private TTBannerViewAd mTTBannerViewAd = null;

    private RelativeLayout mExpressContainer;

    /**
     * The ad's view inside the container, kept so showView can move it. It stays null until
     * onAdLoaded attaches it.
     */
    private View slotView = null;

    private boolean autoShow = true;
    /**
     * -999 means "no position": showView keeps the stored position when either argument equals it.
     */
    private float showX = -999, showY = -999;
    /**
     * Pixel size sent as the image size of the next AdSlot. loadView overwrites these defaults.
     */
    private int showWidth = 600, showHeight = 150;


    public void createView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // 创建banner容器
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(params);
        //将容器添加到activity 中
        AppActivity.activity.addSplashView(mExpressContainer);

        SurfaceHolder holder = AppActivity.activity.getGLSurfaceView().getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // 在请求广告之前申请必要权限
        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);
    }

    /**
     * x and y are in dp and are converted by dip2px when applied. Height keeps the
     * ABannerWidth:ABannerHeight ratio, so a width of 300 gives a height of 45.
     */
    public void loadView(float x, float y, float width, boolean autoShow) {

        this.autoShow = autoShow;
        this.showX = x;
        this.showY = y;

        //根据banner widht宽获取高度
        float height = (width / AppConfig.ABannerWidth) * AppConfig.ABannerHeight;//统一宽


        Log.e(AppConfig.TAG, "调用加载banner广告 " + width + "  " + height);

        // The values are truncated to int. A width of 250 gives a height of 37.5, stored as 37.
        showWidth = (int) width;
        showHeight = (int) height;


        // The old ad is destroyed and its view removed before the new request starts.
        closeView();

        loadAdWithCallback();
    }


    public void closeView() {
        Log.e(AppConfig.TAG, "销毁 banner");

        // With no ad loaded, only the view reference and the container's children are cleared. The
        // container stays in the activity and is reused by the next load.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        slotView = null;
        mExpressContainer.removeAllViews();
    }

    public void showView(float x, float y) {
        if (mTTBannerViewAd != null) {


            // Passing -999 for either coordinate keeps the stored position and only makes the
            // container visible.
            if (x != -999 && y != -999) {
                showX = x;
                showY = y;
                // 广告尚未加载完成时没有view，位置在加载完成后生效
                if (slotView != null) {
                    slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                }
            }

            // Visibility is set on the container, so this also works before a view is attached. If
            // the load is still running, onAdLoaded later applies autoShow and may hide the
            // container again.
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.e(AppConfig.TAG, "显示 banner");

        } else {
            Log.e(AppConfig.TAG, "显示 banner 不存在");
        }

    }

    public void hideView() {
        // Acts only once loadBannerAd has created an ad object. The ad stays loaded while it is
        // hidden.
        if (mTTBannerViewAd != null) {
            mExpressContainer.setVisibility(View.GONE);
            Log.e(AppConfig.TAG, "隐藏 banner");
        } else {
            Log.e(AppConfig.TAG, "隐藏 banner 不存在");
        }
    }

    /**
     * Affects only the next onAdLoaded; the current visibility is left as it is.
     */
    public void showAuto() {
        autoShow = true;
    }

    public void hideAuto() {
        autoShow = false;
    }

    /**
     * 如果sdk没有初始化完成，需要通过callback等待初始化完成后再请求广告
     */
    private void loadAdWithCallback() {
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载广告
     */
    private void loadBannerAd() {
        // The old reference is replaced without calling destroy here. loadView reaches this only
        // after closeView has already destroyed the previous ad.
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);

        //设置轮播的时间间隔
        mTTBannerViewAd.setRefreshTime(30);
        mTTBannerViewAd.setAllowShowCloseBtn(true);//关闭按钮
        // The listener's onAdClosed calls closeView, so the close button destroys the ad, and the
        // next banner needs a fresh loadView.
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);
        //创建Banner广告请求参数AdSlot

        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(showWidth, showHeight)
                .build();

        //请求广告
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(AppConfig.TAG, "Banner load banner ad error : " + adError.code + ", " + adError.message);
                mExpressContainer.removeAllViews();
                // Errors reach the game as a single-quoted object string with the code and
                // message. mTTBannerViewAd is not cleared here, so showView and hideView still see
                // an ad object.
                AppActivity.listenerMSDK_Banner("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");
            }

            @Override
            public void onAdLoaded() {
                // Any earlier view is cleared before the new one is attached, so repeated load
                // callbacks do not stack banners.
                mExpressContainer.removeAllViews();
                //加载成功后将广告view添加到mExpressContainer中
                if (mTTBannerViewAd != null) {
                    slotView = mTTBannerViewAd.getBannerView();
                    if (slotView != null) {
                        // The position uses the latest stored dp values, including any set by a
                        // showView call made while the ad was loading.
                        mExpressContainer.addView(slotView);

                        //调节banner位置
                        slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                    }

                    // autoShow decides visibility here and overrides any showView or hideView call
                    // made while the ad was loading.
                    if (autoShow) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  显示 " + showX + "  " + showY);
                    } else {
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  隐藏 " + showX + "  " + showY);
                    }
                } else {
                    // Closed while the request was pending: there is no banner left to report.
                    return;
                }
                Log.i(AppConfig.TAG, "banner load success ");

                //实际出广告的平台信息
                int adNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId();
                String adNetworkRitId = mTTBannerViewAd.getAdNetworkRitId();
                String preEcpm = mTTBannerViewAd.getPreEcpm();
                Log.e(AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);

                // The success payload carries the network rit id, the pre-eCPM and the platform
                // id. Only platformId is left unquoted.
                AppActivity.listenerMSDK_Banner("loadSuccess", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");
            }
        });
    }

    /**
     * Registered only when the config was not ready. It removes itself before loading, so a later
     * config event does not trigger another load through it.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "Banner load ad 在config 回调中加载广告");
            TTMediationAdSdk.unregisterConfigCallback(this);
            loadBannerAd();
        }
    };


    /**
     * Set on every new banner. Clicks, shows and closes are each forwarded to the game through
     * listenerMSDK_Banner.
     */
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "banner onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "banner onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            Log.d(AppConfig.TAG, "banner onAdClosed");
            // The ad is destroyed and the container cleared before the game is told, so a new
            // banner needs another loadView.
            closeView();
            AppActivity.listenerMSDK_Banner("close");
        }

        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG, "banner onAdClicked");

            AppActivity.listenerMSDK_Banner("click");
        }

        @Override
        public void onAdShow() {
            Log.d(AppConfig.TAG, "banner onAdShow");

            AppActivity.listenerMSDK_Banner("show");
        }
    };
}
