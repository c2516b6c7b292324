/*
 * Routes taps from the address list back into the address screen: a plain tap hands the address to
 * returnAddress, and an edit tap opens the editor for a result.
 */
package com.jf.wifihelper.app.fm;

import android.content.Intent;

import com.jf.wifihelper.adapter.AddressAdapter;
import com.jf.wifihelper.model.Address;

/** A tapped address is returned; in manage mode it opens for editing. */
public class AddrItemListener implements AddressAdapter.OnAddressItemListener {
    private final AddrManageActivity activity;

    public AddrItemListener(AddrManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressClick(Address address) {
        // Passes true, where the list load passes false for its automatic default.
        activity.returnAddress(address, true);
    }

    @Override
    public void onAddressEdit(Address address) {
        Intent intent = new Intent(activity, AddrConfigActivity.class);
        intent.putExtra("address", address);
        // Request code 10003 marks the edit when its result comes back.
        activity.startActivityForResult(intent, 10003);
    }
}
