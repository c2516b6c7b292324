/*
 * Replaces the address screen's list with the server's answer, shows the empty view only for an
 * empty answer, then passes on the default address.
 */
package com.jf.wifihelper.app.fm;

import android.view.View;

import com.android.volley.Response;
import com.jf.wifihelper.model.Address;

import java.util.List;

/** Lists the member's addresses and marks and returns the one flagged default. */
public class AddrListResponseListener implements Response.Listener<List<Address>> {
    private final AddrManageActivity activity;

    public AddrListResponseListener(AddrManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<Address> addresses) {
        activity.addresses.clear();
        activity.addresses.addAll(addresses);
        activity.adapter.setData(activity.addresses);
        activity.emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
        Address defaultAddress = null;
        // There is no break: if several addresses carry isDefault 1, the last one wins; with none,
        // null is passed on.
        for (Address address : addresses) {
            if (address.isDefault == 1) {
                defaultAddress = address;
            }
        }
        // False here, unlike the tap path's true.
        activity.returnAddress(defaultAddress, false);
    }
}
