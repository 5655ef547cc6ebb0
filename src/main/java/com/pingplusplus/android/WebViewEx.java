/*
 * A WebView whose JavaScript bridge runs through prompt(). addJavascriptInterface only records
 * objects by name, and inject loads a javascript: URL that gives each name a window object whose
 * functions call prompt with JSON of the form {obj, func, args}. The chrome client set here parses
 * that JSON, invokes the matching public method and confirms the prompt with its result.
 */
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Injects its JavaScript interfaces into each page; they call back through prompt().
 */
public class WebViewEx extends WebView {
    /**
     * Keyed by the JavaScript global name; a second object under the same name replaces the first.
     */
    final Map<String, Object> objects = new HashMap<>();

    public WebViewEx(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewExClient(this));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Any failure (a message that is not JSON, an unknown name, no matching method)
                // returns false, so the WebView treats the prompt as an ordinary dialog.
                try {
                    JSONObject call = new JSONObject(message);
                    JSONArray args = call.getJSONArray("args");
                    Object obj = objects.get(call.getString("obj"));
                    Object[] values = new Object[args.length()];
                    Class<?>[] types = new Class<?>[values.length];
                    for (int i = 0; i < values.length; i++) {
                        // Every argument is passed as a String, so ["12.50"] resolves to
                        // pay(String) only.
                        values[i] = args.getString(i);
                        types[i] = String.class;
                    }
                    Method method = obj.getClass().getMethod(call.getString("func"), types);
                    method.setAccessible(true);
                    // A void or null result confirms the text "null".
                    result.confirm(String.valueOf(method.invoke(obj, values)));
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        objects.put(name, object);
    }

    /**
     * Only public methods the object's own class declares get a stub. For "shop" with pay this
     * yields javascript:window.shop={pay:function(){...},};.
     */
    void inject(WebView view) {
        String js = "javascript:";
        for (String name : objects.keySet()) {
            js += "window." + name + "={";
            for (Method method : objects.get(name).getClass().getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers())) {
                    js += method.getName() + ":function(){return prompt(JSON.stringify({obj:'" + name + "',func:'"
                            + method.getName() + "',args:[].slice.call(arguments)}))},";
                }
            }
            js += "};";
        }
        view.loadUrl(js);
    }
}
