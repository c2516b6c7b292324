/*
 * Sends Weixin's refresh broadcast to the Robolectric application and checks that the app
 * registers its id with IWXAPI, whose class keeps the id registered last.
 */
package com.jf.wifihelper.receiver;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeixinPayRegisterTest {

    @Test
    public void registersTheAppWithWeixinOnItsBroadcast() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Broadcasts are delivered on the main looper, so it is run before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("YOUR_WEIXIN_APP_ID", IWXAPI.getRegisteredAppId());
    }
}
