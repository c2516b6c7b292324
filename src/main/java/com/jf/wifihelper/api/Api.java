package com.jf.wifihelper.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue; the Application calls init(Context) before any request.
 */
public class Api {
    static RequestQueue queue;

    public static void init(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }
}
