package com.jf.wifihelper.app;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jf.wifihelper.R;
import com.jf.wifihelper.fragment.HomeMallFragment;
import com.jf.wifihelper.fragment.HomeWifiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithWifiAndMallTabsUnderTheTitleBar() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.top_title_bar_layout));
        assertNotNull(activity.findViewById(R.id.tab_layout));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof HomeWifiFragment);
        assertTrue(adapter.getItem(1) instanceof HomeMallFragment);
    }
}
