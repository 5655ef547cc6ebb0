/*
 * Keeps one shared instance holding an app id string, which stays null until setWxAppId is called.
 */
package com.pingplusplus.android;

public class PingppObject {
    private String wxAppId = null;

    /**
     * The instance is created on the first getInstance call, through the JVM's one-time class
     * initialization.
     */
    private static class PingppObjectHolder {
        private static final PingppObject INSTANCE = new PingppObject();
    }

    private PingppObject() {
    }

    public static PingppObject getInstance() {
        return PingppObjectHolder.INSTANCE;
    }

    public void setWxAppId(String appId) {
        this.wxAppId = appId;
    }

    public String getWxAppId() {
        return wxAppId;
    }
}
