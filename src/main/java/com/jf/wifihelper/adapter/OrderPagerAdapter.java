package com.jf.wifihelper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** The order list tabs: one fragment per title. */
public class OrderPagerAdapter extends HomePagerAdapter {
    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
