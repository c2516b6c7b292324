/*
 * Subscriber that refreshes the user-center view whenever the session's user changes.
 */
package com.jf.wifihelper.app;

import com.jf.wifihelper.core.UserChangeListener;
import com.jf.wifihelper.model.User;

public class UserCenterUserListener implements UserChangeListener {

    private final UserCenterActivity activity;

    public UserCenterUserListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * The new user passed in is not read. updateView rebuilds the view from the activity's own
     * state.
     */
    @Override
    public void onUserChanged(User user) {
        activity.updateView();
    }
}
