/*
 * Checks that one launch of AppActivity sets everything up and that the manifest matches. The
 * first test expects the static activity and WeChat API to be set, and a second view over the GL
 * surface view. It also expects the ad config to have loaded by the time setup() returns. The
 * second test reads the package manager: AppActivity must be the launch activity, WXEntryActivity
 * must be exported so WeChat can start it, and TT_PANGOLIN must be both defined and requested by
 * the game package.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zenvezo.hxcj.wxapi.WXEntryActivity;
import com.zenvezo.scdcg.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsUpTheGameTheAdsAndWeChat() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertEquals(app, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        ViewGroup frame = (ViewGroup) app.getGLSurfaceView().getParent();
        // The frame holds the GL surface view plus the banner container added during onCreate.
        assertEquals(2, frame.getChildCount());
        assertTrue(frame.getChildAt(1) instanceof RelativeLayout);
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }

    @Test
    public void manifestDeclaresTheActivitiesAndTheAdPermission() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = AppConfig.GamePackageName;

        assertEquals(AppActivity.class.getName(), packageManager.getLaunchIntentForPackage(pkg).getComponent().getClassName());
        assertTrue(packageManager.getActivityInfo(new ComponentName(pkg, WXEntryActivity.class.getName()), 0).exported);
        // A permission's packageName is the package that defines it.
        assertEquals(pkg, packageManager.getPermissionInfo(Manifest.permission.TT_PANGOLIN, 0).packageName);
        assertTrue(Arrays.asList(packageManager.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(Manifest.permission.TT_PANGOLIN));
    }
}
