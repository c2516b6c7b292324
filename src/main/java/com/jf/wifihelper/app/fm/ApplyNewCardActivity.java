/*
 * Shows the new-card application screen with a back button and sends taps on the apply_button
 * layout to an ApplyCardClickListener built with this activity; the base class supplies the layout
 * named by getLayoutId.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jf.wifihelper.R;
import com.jf.wifihelper.app.BaseLayoutActivity;

public class ApplyNewCardActivity extends BaseLayoutActivity {
    LinearLayout applyButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_new_card;
    }

    private void initViews() {
        setTitle("申请新卡");
        addBackButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Looked up after super.onCreate, once the base class has set the content view.
        applyButton = (LinearLayout) findViewById(R.id.apply_button);
        applyButton.setOnClickListener(new ApplyCardClickListener(this));
        setHeaderImage(R.mipmap.icon);
    }
}
