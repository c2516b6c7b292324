/*
 * Volley success listener that opens the dialer with the hotline number returned by the server.
 */
package com.jf.wifihelper.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;

/** Opens the dialer on the hotline number the server answers. */
public class HotlineNumberListener implements Response.Listener<String> {
    private final Context context;

    public HotlineNumberListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String number) {
        // ACTION_DIAL only fills in the number and waits for the user to place the call, so no
        // call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
