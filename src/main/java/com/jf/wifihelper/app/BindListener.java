package com.jf.wifihelper.app;

import com.android.volley.Response;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Auth;

/**
 * The phone is bound: the session takes the member and the user, and the screen goes on.
 */
public class BindListener implements Response.Listener<Auth> {

    private final PhoneBindActivity activity;

    public BindListener(PhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Auth auth) {
        SessionManager.getInstance().setMember(auth.member);
        SessionManager.getInstance().setUser(auth.user);
        activity.onPhoneBound();
    }
}
