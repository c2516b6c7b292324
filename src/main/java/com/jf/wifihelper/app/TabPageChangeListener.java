/*
 * Page listener for the home tabs. It records the selected page, adjusts the input mode for it,
 * and refreshes user data when page 1 is shown.
 */
package com.jf.wifihelper.app;

import android.support.v4.view.ViewPager;

public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final HomeActivity activity;

    public TabPageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before the activity is notified, so adjustInputMode and
        // fetchUserData see the new tab.
        activity.tabPosition = position;
        activity.adjustInputMode(position);
        // Only index 1 triggers a refetch of user data, and it does so on every selection of that
        // page.
        if (position == 1) {
            activity.fetchUserData();
        }
    }
}
