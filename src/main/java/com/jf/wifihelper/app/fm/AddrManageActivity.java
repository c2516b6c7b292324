/*
 * Shows the signed-in member's saved addresses in a list and hands one back to the caller as the
 * activity result under the "address" extra. onCreate builds the title bar, views and listeners,
 * reads the caller's extras and then calls loadAddresses, whose Volley request reports to listener
 * objects built with this activity. The addresses list and the adapter are shared state, and every
 * load clears both before it starts. Coming back from the add-address screen with a result
 * triggers a fresh load. A toggle in the title bar switches the adapter between normal and edit
 * mode.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jf.common.util.DeviceUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.AddressAdapter;
import com.jf.wifihelper.api.MemberApi;
import com.jf.wifihelper.app.BaseReloadActivity;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.Address;
import com.jf.wifihelper.model.Member;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.order.NoContentView;

import java.util.ArrayList;
import java.util.List;

public class AddrManageActivity extends BaseReloadActivity implements View.OnClickListener {

    /**
     * Address the caller passed under "current_selected_address", read once in initData.
     */
    Address selectedAddress;
    private TextView manageText;
    /**
     * Created in initData, so it is null until then; loadAddresses clears it, which makes initData
     * a precondition of every load.
     */
    List<Address> addresses;
    private Button addButton;
    AddressAdapter adapter;
    private boolean editMode = false;
    LoadingDialog loadingDialog;
    Address defaultAddress;
    NoContentView emptyView;
    /**
     * The request in flight, kept so that a new load can cancel it and a late reply cannot fill
     * the list twice.
     */
    com.android.volley.Request<JsonElement> addressRequest;

    /**
     * Marks the address as default in the adapter and stages RESULT_OK with it as the "address"
     * extra. With finishActivity false the result is only staged and the screen stays open. A null
     * address is allowed; loadAddresses passes null when there is no usable member.
     */
    void returnAddress(Address address, boolean finishActivity) {
        defaultAddress = address;
        adapter.setDefaultAddress(defaultAddress);
        Intent intent = new Intent();
        intent.putExtra("address", defaultAddress);
        setResult(RESULT_OK, intent);
        if (finishActivity) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    /**
     * Creates the adapter and loading dialog that bindListeners and loadAddresses use, so it must
     * run before both.
     */
    private void initViews() {
        setHeaderImage(R.mipmap.icon);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.addresses_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addButton = (Button) findViewById(R.id.add_address_button);
        emptyView = (NoContentView) findViewById(R.id.empty);
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new AddrManageCancelListener(this));
    }

    /**
     * Needs addButton and adapter from initViews and manageText from addManageButton; if either
     * has not run, this fails with a NullPointerException.
     */
    private void bindListeners() {
        addButton.setOnClickListener(this);
        manageText.setOnClickListener(this);
        adapter.setItemListener(new AddrItemListener(this));
    }

    private void initData() {
        addresses = new ArrayList<>();
        // getExtras() is dereferenced directly, so the caller must start this activity with at
        // least one extra.
        selectedAddress = getIntent().getExtras().getParcelable("current_selected_address");
    }

    @Override
    public void onReload() {
        loadAddresses();
    }

    /**
     * Does nothing while offline. Otherwise it cancels any earlier request, empties the list and
     * tells the adapter so stale rows disappear, then either stages a null result when no member
     * id exists or requests that member's addresses.
     */
    final void loadAddresses() {
        if (!isNetworkConnected()) {
            return ;
        }

        if (addressRequest != null) {
            addressRequest.cancel();
        }
        addresses.clear();
        adapter.notifyDataSetChanged();
        final Member member = SessionManager.getInstance().getMember();
        // A missing member and an empty id are treated the same: no request is made.
        if (member == null || TextUtils.isEmpty(member.id)){
            returnAddress(null, false);
        } else {
            addressRequest = MemberApi.loadAddresses(member.id, new AddrListResponseListener(this), new AddrListErrorListener(this));
        }
    }

    /**
     * Request code 10003 matches the add button in onClick. A returned address with isDefault == 1
     * becomes defaultAddress before the list reloads; a missing address skips the reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 10003) {
                Address address = data.getParcelableExtra("address");
                if (address != null) {
                    if (address.isDefault == 1) {
                        defaultAddress = address;
                    }
                    loadAddresses();
                }
            }
        }
    }

    /**
     * Each tap on manageText flips editMode, sets the label for the new state and passes the flag
     * to the adapter, so a second tap returns to normal mode.
     */
    @Override
    public void onClick(View v) {
        if (v == addButton) {
            Intent intent = new Intent(this, AddrConfigActivity.class);
            startActivityForResult(intent, 10003);
        } else if (v == manageText) {
            editMode = !editMode;
            if (editMode) {
                manageText.setText("取消");
            } else {
                manageText.setText("管理");
            }
            adapter.setEditMode(editMode);
        }
    }

    /**
     * Order matters: addManageButton creates manageText, initViews creates the adapter,
     * bindListeners attaches to both, and initData creates the list that loadAddresses clears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("地址管理");
        addBackButton();

        addManageButton();

        initViews();
        bindListeners();
        initData();

        loadAddresses();
    }

    /**
     * Builds the white mode-toggle label, which starts in the non-edit text, and places it on the
     * right of the title bar.
     */
    private void addManageButton() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.width = DeviceUtils.dipToPx(this, 70.0f);
        layoutParams.height = DeviceUtils.dipToPx(this, 50.0f);
        manageText = new TextView(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        manageText.setPadding(padding, padding, padding, padding);
        manageText.setText("管理");
        manageText.setTextColor(Color.parseColor("#ffffff"));
        manageText.setTextSize(13.5f);
        manageText.setGravity(Gravity.CENTER);
        manageText.setOnClickListener(this);
        addRightView(manageText);
    }
}
