/*
 * Runs a WeChat login end to end under Robolectric. The test first checks the intent that
 * login_weiXin starts. It then packs WeChat's answer into a bundle, sends it as WeChat's app
 * would, and builds the entry activity from the intent that results. A successful answer must hand
 * exactly one listener_weiXin script with the code to the game, and a cancelled one must hand
 * none. Both cases expect ReqState back at -1 and the entry activity finishing.
 */
package com.zenvezo.hxcj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.GameScripts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Plays WeChat's answer to the login as WeChat's own app would send it. */
    private WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = application.getPackageName();
        args.content = "weixin://sendresp?appid=" + AppConfig.wxAppId;
        args.bundle = bundle;
        // Overriding getPackageName makes the message look as if WeChat's package sent it.
        MMessageActV2.send(new ContextWrapper(application) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Sending starts an activity rather than delivering directly, so the recorded intent is
        // replayed by building WXEntryActivity from it.
        Intent intent = shadowOf(application).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void loginHandsWeChatsCodeToTheGame() {
        AppActivity.login_weiXin();
        assertEquals(0, AppActivity.ReqState);
        Intent request = shadowOf(application).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "code-42");

        // received() drains the main looper first, so the queued script has already run when the
        // list is read.
        assertEquals(Collections.singletonList("listener_weiXin('code-42')"), GameScripts.received());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledLoginHandsNoCodeOn() {
        AppActivity.login_weiXin();

        // A cancelled answer carries no code, so null is passed.
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);

        assertEquals(Collections.emptyList(), GameScripts.received());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }
}
