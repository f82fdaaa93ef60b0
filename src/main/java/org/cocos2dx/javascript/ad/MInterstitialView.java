/*
 * Loads and shows one mediation interstitial in AppActivity.activity. loadView records whether to
 * show the ad automatically, then loads at once or waits for the SDK config callback.
 * loadInteractionAd destroys the old ad and builds a request with the shared video option and the
 * configured size. On success it reports loadSuccess and calls showView if autoShow is set.
 * showView attaches the event listener and shows the ad only when the last load succeeded and the
 * ad reports ready. Show, click and close events go to AppActivity.listenerMSDK_InsertAd.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * Holds one interstitial. Each load destroys mInterstitialAd and replaces it with a new object.
 */
public class MInterstitialView {
    //穿山甲插屏广告
    private TTInterstitialAd mInterstitialAd;



    /**
     * Set only by the load callbacks. A new load does not reset it, so it keeps the previous
     * outcome until the new request finishes.
     */
    private boolean isLoadSuccess = false;

    /**
     * Read when a load succeeds, so changing this public field between the load and its callback
     * changes whether that ad is shown.
     */
    public boolean autoShow = true;

    public void loadView(Boolean autoShow) {
        this.autoShow = autoShow;
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config回调接口
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Registered only when the config is not ready. It unregisters itself before loading, so one
     * config event triggers one load through it.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            TTMediationAdSdk.unregisterConfigCallback(this);
            loadInteractionAd();
        }
    };

    public void showView() {
        if(mInterstitialAd!=null){
            Log.e(AppConfig.TAG,"isLoadSuccess="+isLoadSuccess+",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }
        // The flag alone can be stale from an earlier load, so isReady is also asked of the
        // current ad object.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            //设置广告生命周期回调
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            //展示广告
            mInterstitialAd.showAd(AppActivity.activity);

        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }

    private void loadInteractionAd() {
        // The old ad is destroyed even if it was never shown.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        //创建插屏广告对象
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(videoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {


            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // The failure is reported with the code and message in a single-quoted object
                // string. autoShow has no effect on this path.
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");

            }


            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");


                Log.e(AppConfig.TAG,"缓存结果："+(mInterstitialAd.isReady()?"有":"没有"));

                // isLoadSuccess was just set, so this check depends on isReady. A loaded ad that
                // is not ready is reported as loadFail with no payload, while isLoadSuccess stays
                // true.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {

                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if (autoShow) {
                        // Auto-show goes through showView, which repeats the readiness checks and
                        // attaches the listener before showing.
                        showView();
                    }

                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });

    }

    /**
     * Set on the ad only in showView, just before showAd.
     */
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");


            //实际出广告的平台信息
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            // Network details are read at show time, so the show event carries the rit id, the
            // pre-eCPM and an unquoted platform id.
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);

            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");

            // The close is only reported. The ad is not destroyed or reloaded here, so the next
            // one needs another loadView.
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };

}
