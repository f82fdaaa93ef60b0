/*
 * Drives the interstitial through AppActivity's static calls and checks both the scripts sent back
 * and the dialog shown. Each test starts with a fresh AppActivity. A loaded interstitial shows in
 * a dialog only once, where its ad sends click and its close control sends close. A second show
 * without a new load opens no dialog. With auto-show on, the ad appears right after loadSuccess,
 * and with nothing loaded, or after a load fails for lack of a network, show does nothing.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.GameScripts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MInterstitialViewTest {
    /**
     * Unlike the banner, the ad's details come with show, while loadSuccess carries an empty
     * object.
     */
    private static final String SHOWN = "listenerMSDK_InsertAd('show',{'adId':'946660639','ecpm':'0','platformId':0})";

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void interstitialLoadsThenShowsOnceAndCloses() {
        AppActivity.loadMSDK_InsertAd(false);

        assertEquals(Collections.singletonList("listenerMSDK_InsertAd('loadSuccess',{})"), GameScripts.received());
        assertNull(ShadowDialog.getLatestDialog());

        // runOnUiThread runs at once because the test is already on the main thread, so the dialog
        // exists without draining the looper.
        AppActivity.showMSDK_InsertAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ad.getChildAt(0).performClick();
        // The close control dismisses the dialog, and the dismissal is what sends close.
        ad.getChildAt(1).performClick();

        assertEquals(Arrays.asList("listenerMSDK_InsertAd('loadSuccess',{})", SHOWN, "listenerMSDK_InsertAd('click',{})",
                "listenerMSDK_InsertAd('close',{})"), GameScripts.received());
        assertFalse(dialog.isShowing());

        AppActivity.showMSDK_InsertAd();
        GameScripts.received();
        // The latest dialog is still the old one, so no new dialog opened: showing used up the
        // loaded ad.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialLoadedWithAutoShowOnShowsAtOnce() {
        AppActivity.loadMSDK_InsertAd(true);

        assertEquals(Arrays.asList("listenerMSDK_InsertAd('loadSuccess',{})", SHOWN), GameScripts.received());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nothingIsShownWithoutALoadedInterstitial() {
        // This is called before any load, so there is nothing to show and no script is sent.
        AppActivity.showMSDK_InsertAd();
        ConnectivityManager connectivity = (ConnectivityManager) AppActivity.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppActivity.loadMSDK_InsertAd(true);

        assertEquals(Collections.singletonList("listenerMSDK_InsertAd('loadFail',{'code':'-2','message':'no network connected'})"),
                GameScripts.received());
        AppActivity.showMSDK_InsertAd();
        GameScripts.received();
        // After the failed load, show still opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
