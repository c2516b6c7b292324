/*
 * Finishes the address editor with RESULT_OK and the server's saved address under the extra
 * "address", the same key the editor is launched with.
 */
package com.jf.wifihelper.app.fm;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.jf.wifihelper.model.Address;

/** Hands the saved address back to the address list and leaves. */
public class AddressSaveSuccessListener implements Response.Listener<Address> {
    private final AddrConfigActivity activity;

    public AddressSaveSuccessListener(AddrConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Address address) {
        // Re-enabled before finishing, as the error path does too.
        activity.saveButton.setEnabled(true);
        Intent data = new Intent();
        data.putExtra("address", address);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
