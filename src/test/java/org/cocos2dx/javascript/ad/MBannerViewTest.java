/*
 * Drives the banner through AppActivity's static calls at xhdpi and checks both the scripts sent
 * back and the views laid out. start() returns the banner container, which is the frame layout's
 * second child. Once a banner loads, it sits in the container as a view whose first child is the
 * ad and whose second is the close control. The tests cover a full load with show, hide, move,
 * click and close, and a load with auto-show off. They also cover a close that arrives before the
 * load finishes, a load with no network, and a load requested before the ad config has loaded.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameScripts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** At xhdpi one dp is two pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MBannerViewTest {
    /**
     * The ecpm '0' and platformId 0 match what the ad's getPreEcpm and getAdNetworkPlatformId
     * return.
     */
    private static final String LOADED = "listenerMSDK_Banner('loadSuccess',{'adId':'946660638','ecpm':'0','platformId':0})";

    private ViewGroup start() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        return (ViewGroup) ((ViewGroup) app.getGLSurfaceView().getParent()).getChildAt(1);
    }

    @Test
    public void bannerLoadsShowsMovesHidesAndCloses() {
        ViewGroup container = start();

        AppActivity.loadMSDK_Banner(10, 20, 300, true);

        // loadSuccess comes first, then show once the banner is actually on screen.
        assertEquals(Arrays.asList(LOADED, "listenerMSDK_Banner('show',{})"), GameScripts.received());
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        // 10 and 20 dp become 20 and 40 pixels at two pixels per dp.
        assertEquals(20f, banner.getX(), 0);
        assertEquals(40f, banner.getY(), 0);
        assertEquals(300, banner.getChildAt(0).getLayoutParams().width);
        assertEquals(45, banner.getChildAt(0).getLayoutParams().height);

        AppActivity.hideMSDK_Banner();
        // This call is only here to drain the main looper, so anything the hide queued has run
        // before visibility is checked.
        GameScripts.received();
        assertEquals(View.GONE, container.getVisibility());

        AppActivity.showMSDK_Banner(30, 5);
        GameScripts.received();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The same banner moves: 30 and 5 dp become 60 and 10 pixels.
        assertEquals(60f, banner.getX(), 0);
        assertEquals(10f, banner.getY(), 0);

        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        // No second show appears after hiding and showing again, because a banner reports show
        // only once.
        assertEquals(Arrays.asList(LOADED, "listenerMSDK_Banner('show',{})", "listenerMSDK_Banner('click',{})",
                "listenerMSDK_Banner('close',{})"), GameScripts.received());
        // The close control takes the banner out of the container and leaves it with no parent.
        assertEquals(0, container.getChildCount());
        assertNull(banner.getParent());
    }

    @Test
    public void bannerLoadedWithAutoShowOffStaysHiddenUntilShown() {
        ViewGroup container = start();

        AppActivity.loadMSDK_Banner(10, 20, 300, false);

        assertEquals(Collections.singletonList(LOADED), GameScripts.received());
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());

        // The -999 coordinates are not applied, so the banner keeps the x of 20 pixels from the
        // load.
        AppActivity.showMSDK_Banner(-999, -999);
        assertEquals(Arrays.asList(LOADED, "listenerMSDK_Banner('show',{})"), GameScripts.received());
        assertEquals(20f, container.getChildAt(0).getX(), 0);
    }

    @Test
    public void bannerClosedWhileItLoadsStaysClosed() {
        ViewGroup container = start();

        AppActivity.loadMSDK_Banner(10, 20, 300, true);
        // The close comes before the posted load has run, so no loadSuccess or show reaches the
        // scripts and the container stays empty.
        AppActivity.closeMSDK_Banner();

        assertEquals(Collections.emptyList(), GameScripts.received());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerFailsToLoadWithoutANetwork() {
        ViewGroup container = start();
        ConnectivityManager connectivity = (ConnectivityManager) AppActivity.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad's load fails with code -2 and the message no network
        // connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AppActivity.loadMSDK_Banner(10, 20, 300, true);

        assertEquals(Collections.singletonList("listenerMSDK_Banner('loadFail',{'code':'-2','message':'no network connected'})"),
                GameScripts.received());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerAskedForBeforeTheAdConfigLoadsLoadsOnceItHas() {
        // create() runs only onCreate, so the config load is still queued when the banner is
        // requested, yet the banner loads once the looper is drained.
        Robolectric.buildActivity(AppActivity.class).create();

        AppActivity.loadMSDK_Banner(10, 20, 300, true);

        assertEquals(Collections.singletonList(LOADED), GameScripts.received());
    }
}
