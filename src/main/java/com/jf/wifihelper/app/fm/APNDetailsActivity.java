/*
 * Inflates activity_apn_details, sets the title through initTitle and adds the back button, with
 * no data loading or listeners of its own.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;

import com.jf.wifihelper.R;
import com.jf.wifihelper.app.BaseLayoutActivity;

public class APNDetailsActivity extends BaseLayoutActivity {

    private void initTitle() {
        setTitle("APN大全");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apn_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        addBackButton();
    }

}
