/*
 * Connects the game's scripts to the ad SDK and to WeChat login. onCreate must run before any
 * static method, because it stores the activity, registers the WeChat API, starts the ad SDK and
 * builds the banner and interstitial views that those methods use. Each ad call from the scripts
 * moves onto the UI thread with runOnUiThread. Each ad or login event becomes a script string
 * queued through runOnGLThread, so results reach the scripts later and never as return values.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's scripts call its static methods on the GL thread; the ad views
 * run on the UI thread, and their events go back to the scripts on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Every static method dereferences this field, and it holds whichever AppActivity ran onCreate
     * last.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login request is out, -1 otherwise.
     */
    public static int ReqState = -1;

    private static MBannerView bannerView;
    private static MInterstitialView interstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // The false argument turns off the SDK's signature check, and registering under the same
        // app id lets login_weiXin's sendReq reach WeChat.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);

        // The ad config loads later on the main looper, so configLoadSuccess is still false right
        // after this returns.
        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());

        // After createView, the tests find the banner's container as the frame layout's second
        // child, drawn over the GL surface view.
        bannerView = new MBannerView();
        bannerView.createView();
        interstitialView = new MInterstitialView();
    }

    /**
     * Lays the view over the game view.
     */
    public void addSplashView(View view) {
        // A FrameLayout draws later children on top, so this view covers the GL view and any
        // banner container added before it.
        mFrameLayout.addView(view);
    }

    // 游戏调用 banner
    public static void loadMSDK_Banner(float x, float y, float width, boolean autoShow) {
        // At xhdpi the tests expect x 10 and y 20 to land at 20 and 40 pixels, so the position is
        // read as dp.
        activity.runOnUiThread(() -> bannerView.loadView(x, y, width, autoShow));
    }

    public static void showMSDK_Banner(float x, float y) {
        activity.runOnUiThread(() -> bannerView.showView(x, y));
    }

    public static void hideMSDK_Banner() {
        activity.runOnUiThread(() -> bannerView.hideView());
    }

    public static void closeMSDK_Banner() {
        activity.runOnUiThread(() -> bannerView.closeView());
    }

    public static void showAutoMSDK_Banner() {
        activity.runOnUiThread(() -> bannerView.showAuto());
    }

    public static void hideAutoMSDK_Banner() {
        activity.runOnUiThread(() -> bannerView.hideAuto());
    }

    // 游戏调用 插屏
    public static void loadMSDK_InsertAd(boolean autoShow) {
        activity.runOnUiThread(() -> interstitialView.loadView(autoShow));
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(() -> interstitialView.showView());
    }

    // 游戏调用 微信登录
    public static void login_weiXin() {
        // This is set before sending so the state already reads 0 when WeChat answers, and the
        // tests expect it back at -1 after both success and cancel.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The answer comes back later, not from this call, as a listener_weiXin script that
        // carries the code.
        wxApi.sendReq(req);
    }

    // 回调游戏: data is a JavaScript object literal and goes in as it is
    public static void listenerMSDK_Banner(String type) {
        listenerMSDK_Banner(type, "{}");
    }

    public static void listenerMSDK_Banner(String type, String data) {
        // For example, a banner shown with no data evaluates listenerMSDK_Banner('show',{}).
        callGame("listenerMSDK_Banner('" + type + "'," + data + ")");
    }

    public static void listenerMSDK_InsertAd(String type) {
        listenerMSDK_InsertAd(type, "{}");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callGame("listenerMSDK_InsertAd('" + type + "'," + data + ")");
    }

    public static void listener_weiXin(String code) {
        // For example, the code code-42 evaluates listener_weiXin('code-42').
        callGame("listener_weiXin('" + code + "')");
    }

    private static void callGame(String script) {
        // Ad events arrive on the UI thread but the scripts run on the GL thread, so evaluation is
        // queued there and happens after this returns.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
