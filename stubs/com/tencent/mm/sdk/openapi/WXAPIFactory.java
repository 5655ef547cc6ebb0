// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // Ignores context and appId and accepts any intent with a type extra, unlike the WeChat
        // SDK.
        return (intent, handler) -> {
            if (!intent.hasExtra("type")) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.type = intent.getIntExtra("type", 0);
            resp.errCode = intent.getIntExtra("errCode", 0);
            handler.onResp(resp);
            return true;
        };
    }
}
