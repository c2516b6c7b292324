// Stand-in for the WeChat SDK's API (no registry serves it): records the app id registered last.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {

    private static String registeredAppId;

    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    public static String getRegisteredAppId() {
        return registeredAppId;
    }
}
