/*
 * Registers the app with the WeChat SDK on every broadcast this receiver gets, building a fresh
 * API object from the receiving context each time.
 */
package com.jf.wifihelper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinPayRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WEIXIN_APP_ID");
    }
}
