/*
 * Lists APN entries in a vertical RecyclerView. Entries ApnManager already holds are bound first,
 * then a sync is requested when the network is available, with ApnSyncCallback receiving the
 * result. A 同步 text button in the title bar calls SyncClickListener, and item taps go to
 * ApnItemClickListener.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.jf.common.util.NetworkUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.ApnAdapter;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.core.ApnManager;
import com.jf.wifihelper.util.ToastUtils;
import com.jf.wifihelper.model.OrderApnMessage;

import java.util.List;

public class APNSettingActivity extends BaseLayoutActivity {

    private RecyclerView recyclerView;
    ApnAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apn_setting;
    }

    final void loadData() {
        // When offline, only a toast is shown and the list stays as bindData left it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "请检查网络设置");
        } else {
            ApnManager.syncApns(new ApnSyncCallback(this));
        }
    }

    private void bindData() {
        // Shows what ApnManager already holds, so the list is filled before any sync returns.
        List<OrderApnMessage> apns = ApnManager.getApns();
        adapter.setData(apns);
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    private void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        adapter = new ApnAdapter();
        adapter.setOnItemClickListener(new ApnItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    private void addSyncButton() {
        TextView syncView = new TextView(this);
        syncView.setGravity(Gravity.CENTER);
        syncView.setText("同步");
        syncView.setTextSize(13.5f);
        // The color state list changes the text color with the view's pressed and other states.
        syncView.setTextColor(getResources().getColorStateList(R.color.white_gray_selector));
        int padding = getResources().getDimensionPixelOffset(R.dimen.share_text_padding);
        syncView.setPadding(padding, padding, padding, padding);
        syncView.setOnClickListener(new SyncClickListener(this));
        addRightView(syncView);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBackButton();
        addSyncButton();
        bindViews();
        // initRecyclerView must come before bindData, which needs the adapter created there.
        initRecyclerView();
        setTitle("我的行程");
        bindData();
        loadData();
    }
}
