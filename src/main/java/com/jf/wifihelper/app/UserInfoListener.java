/*
 * Success callback for the user-info request. It stores the returned user in the session.
 */
package com.jf.wifihelper.app;

import com.android.volley.Response;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.User;

/**
 * The fetched user info replaces the session's user.
 */
public class UserInfoListener implements Response.Listener<User> {

    private final HomeActivity activity;

    public UserInfoListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(User user) {
        // Replaces the session user outright. Other code observing user changes gets the new
        // object from the session.
        SessionManager.getInstance().setUser(user);
    }
}
