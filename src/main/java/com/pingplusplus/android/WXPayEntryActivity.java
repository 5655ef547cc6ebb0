/*
 * Receives callbacks from the WeChat SDK. onCreate builds an IWXAPI from the static wxAppId and
 * hands it the launching intent, with this activity as the event handler; onNewIntent later passes
 * each new intent the same way. setWxAppId must therefore run before the activity is created.
 * Without it, no API is built and every intent is ignored. onResp only logs the outcome of pay
 * responses and does nothing else.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信客户端回调activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String wxAppId = null;//微信 AppId
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DTAG", null == wxAppId ? "wxAppId is null" : wxAppId);
        if(null == wxAppId){
            // Leaving api null here also makes later onNewIntent calls return early.
            return;
        }

        api = WXAPIFactory.createWXAPI(this, wxAppId);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("DTAG", "WXPayEntryActivity : onNewIntent");
        setIntent(intent);
        // api is only created when an AppId was set
        if(null == api){
            return;
        }
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("DTAG", "WXPayEntryActivity : onResp");

        // 5: pay response
        if (resp.getType() == 5){
            if(resp.errCode == 0){
                Log.d("DTAG", "WXPayEntryActivity : success");
            }else if(resp.errCode == -2){
                Log.d("DTAG", "WXPayEntryActivity : cancel");
            }else{
                Log.d("DTAG", "WXPayEntryActivity : fail");
            }
        }
    }

    /**
     * Only activities created afterwards pick up the new value; an existing instance keeps the API
     * it built in onCreate.
     */
    public static void setWxAppId(String wxAppId) {
        WXPayEntryActivity.wxAppId = wxAppId;
    }
}
