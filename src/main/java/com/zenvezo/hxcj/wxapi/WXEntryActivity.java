/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared
 * AppActivity.wxApi, which calls back onReq or onResp on this activity. On a successful reply
 * while AppActivity.ReqState is 0, the auth code goes to AppActivity.listener_weiXin; every reply
 * then resets ReqState to -1 and closes the activity.
 */
package com.zenvezo.hxcj.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception from handleIntent, including a null wxApi, is caught and only printed.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(AppConfig.TAG, "微信回调"+resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only when ReqState is 0 is resp read as a SendAuth.Resp and its code passed on;
                // in any other state a successful reply is dropped.
                if (AppActivity.ReqState == 0) {
                    AppActivity.listener_weiXin(((SendAuth.Resp) resp).code);
                }
                break;
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }
        // This runs for every outcome, including denial, cancel and unknown codes, so a later
        // reply counts as a login only if ReqState is set to 0 again.
        AppActivity.ReqState = -1;
        finish();
    }
}
