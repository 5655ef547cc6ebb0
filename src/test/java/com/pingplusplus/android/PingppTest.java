/*
 * Robolectric tests that drive WXPayEntryActivity with result intents and check its DTAG log
 * trail, and that feed WebViewEx an injection and prompt calls.
 */
package com.pingplusplus.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PingppTest {
    /**
     * The extras match what the WXAPIFactory stub copies into BaseResp.
     */
    static Intent reply(int type, int errCode) {
        return new Intent().putExtra("type", type).putExtra("errCode", errCode);
    }

    /**
     * Clearing the log makes each assertion see only entries written since the last call.
     */
    static String logs() {
        String logs = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DTAG")) {
            logs += item.msg.replace("WXPayEntryActivity : ", "") + ";";
        }
        ShadowLog.clear();
        return logs;
    }

    @Test
    public void wxPayRepliesNeedAppId() {
        Robolectric.buildActivity(WXPayEntryActivity.class, reply(5, 0)).create().newIntent(reply(5, 0));
        // With no app id the activity logs the gap, and later intents log only onNewIntent, with
        // no response.
        assertEquals("wxAppId is null;onNewIntent;", logs());
        PingppObject.getInstance().setWxAppId("wx1");
        WXPayEntryActivity.setWxAppId(PingppObject.getInstance().getWxAppId());
        Intent empty = new Intent();
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, reply(5, -2)).create()
                .newIntent(reply(5, 0)).newIntent(reply(5, -1)).newIntent(reply(1, 0)).newIntent(empty).get();
        // Trace: errCode -2 logs cancel, 0 success and -1 fail. Type 1 reaches onResp with no
        // outcome, and the intent without a type extra makes the stub return false.
        assertEquals("wx1;onResp;cancel;onNewIntent;onResp;success;onNewIntent;onResp;fail;"
                + "onNewIntent;onResp;onNewIntent;", logs());
        // The activity keeps the latest intent as its own.
        assertSame(empty, activity.getIntent());
    }

    @Test
    public void webViewExAnswersCalls() {
        WebViewEx view = new WebViewEx(RuntimeEnvironment.getApplication());
        view.addJavascriptInterface(new Object() {
            public String pay(String amount) {
                return "paid " + amount;
            }
        }, "shop");
        ((WebViewExClient) shadowOf(view).getWebViewClient()).onPageFinished(view, "u");
        // Finishing a page makes the client inject the stubs.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:window.shop={pay:"));
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        JsPromptResult result = new JsPromptResult(r -> {});
        assertTrue(chrome.onJsPrompt(view, "u", "{\"obj\":\"shop\",\"func\":\"pay\",\"args\":[\"12.50\"]}", "", result));
        assertEquals("paid 12.50", result.getStringResult());
        // A plain dialog prompt returns false and leaves the earlier confirmed value unchanged.
        assertFalse(chrome.onJsPrompt(view, "u", "What is your name?", "", result));
        assertEquals("paid 12.50", result.getStringResult());
    }
}
