/*
 * Holds the app's fixed settings as static fields: log tag, channel and SDK ids, game version and
 * package values, and ad slot ids with their pixel sizes. The ad classes read the tag, the banner
 * and interstitial ids, and the banner and interstitial sizes from here. Only wxAppId and VERTICAL
 * are not final, so only they can change at runtime.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    //    TAG
    public static final String TAG = "AD_TAG";
    //    Org组织id
    public static final String Organization = "YOUR_ORGANIZATION_ID";

    //    渠道 相关
    public static final String JLChannel = "huaxianchongji"; //渠道
    public static final String JLInitId = "YOUR_JL_INIT_ID"; //渠道初始化id


    /**
     * Unlike the other ids, this one is not final and can be reassigned at runtime.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";
    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";//fairguard key

    //    版本相关
    public static final String GameCode = "10";//版本号
    public static final String GameCodeName = "2.0.10";
    public static final String GameName = "画线冲击";
    public static final String GamePackageName = "com.zenvezo.hxcj";//包名
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";

    public static final Boolean isDebugLog = false;//是否打开log

    //    MSDK相关
    public static final String AppId = "YOUR_PANGLE_APP_ID";//pangle_appid
    public static final String AppName = "画线冲击"; // 根据实际情况填写应用名称

    public static final String PublicKey = "";// 穿山甲的安全key

    public static final String AppKey = ""; // 可为空


    /**
     * AInsertWidth and AInsertHeight are used as the image size of every interstitial request in
     * MInterstitialView.
     */
    public static final int AInsertWidth = 600;//插屏广告
    public static final int AInsertHeight = 900;//插屏广告


    public static final String ANativeID = "";//原生广告id

    public static final String ABannerID = "946660638";//Banner广告id
    /**
     * ABannerWidth and ABannerHeight only set the banner's aspect ratio. MBannerView derives
     * height as width / 600 * 90, so a banner 400 wide is 60 high.
     */
    public static final int ABannerWidth = 600;//Banner广告
    public static final int ABannerHeight = 90;//Banner广告


    public static final String AInterstitialID = "946660639";//插屏广告id
    public static final String ARewardedVideoID = "946660640";//激励广告id
    public static final String FullvideoID = "946660642";


    public static final String ASplash_CSJ_AD_ID = "693079";// 穿山甲平台的开屏广告id
    public static final String ASplash_CSJ_Code_ID = ""; // 穿山甲平台的开屏广告code id
    public static final String ASplash_CSJ_ID = "5198784"; //穿山甲的自渲染开屏广告 id

    public static final String ASplashID = "887558318";//开屏广告id


    /**
     * Starts as true, and any code can switch it at runtime because it is not final.
     */
    public static boolean VERTICAL = true;//默认竖屏
}
