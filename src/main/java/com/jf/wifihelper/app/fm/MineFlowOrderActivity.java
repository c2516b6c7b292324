/*
 * Shows the user's flow orders on two swipeable tabs, each an OrderListFragment told by its
 * "order_list_type" argument which list to load (1 for the first tab, 2 for the second). The
 * selected tab index is tracked in tabPosition from page-change events, saved in
 * onSaveInstanceState and restored in onRestoreInstanceState. Each time the tab changes or the
 * activity resumes, that index sets the window's soft-input mode.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.OrderPagerAdapter;
import com.jf.wifihelper.app.BaseReloadActivity;
import com.jf.wifihelper.fragment.OrderListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单.
 */
public class MineFlowOrderActivity extends BaseReloadActivity {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    OrderPagerAdapter pagerAdapter;

    /**
     * Index of the selected tab, 0 or 1 with the two pages built in setupTabs; it starts at 0 to
     * match the pager's first page.
     */
    int tabPosition = 0;

    /**
     * Tab 0 gets ADJUST_RESIZE and tab 1 gets ADJUST_PAN; any other index leaves the current mode
     * unchanged.
     */
    private void setSoftInputModeForTab(int position) {
        switch (position) {
            case 0:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                break;
            case 1:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    private void initViews() {
        tabLayout = (SmartTabLayout) findViewById(R.id.fg_tab);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    /**
     * titles and fragments are matched by index, so the title at position 0 labels the first
     * fragment. The "order_list_type" key must match the one OrderListFragment reads in
     * readArguments.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已结束");

        List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

        Bundle starting = new Bundle();
        starting.putInt("order_list_type", 1);

        Bundle ended = new Bundle();
        ended.putInt("order_list_type", 2);

        OrderListFragment ongoingFragment = OrderListFragment.newInstance(starting);
        OrderListFragment endedFragment = OrderListFragment.newInstance(ended);

        fragments.add(ongoingFragment);
        fragments.add(endedFragment);

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabPosition = position;
                setSoftInputModeForTab(position);
            }
        });
    }

    @Override
    public void onReload() {
        // Only tells the pager adapter that its data changed.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的订单");
        addBackButton();

        initViews();
        setupTabs();
        initLayout();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same "tab_position" key that onSaveInstanceState writes. This runs after
        // onCreate, so the pager already has its adapter when setCurrentItem is called.
        tabPosition = savedInstanceState.getInt("tab_position");
        viewPager.setCurrentItem(tabPosition);
        setSoftInputModeForTab(tabPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the mode on every resume, not only on tab changes, so the window matches the
        // selected tab each time the activity comes back.
        setSoftInputModeForTab(tabPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab_position", tabPosition);
    }

    public void initLayout() {
        setHeaderImage(R.mipmap.ic_actionbar_search);
    }
}
