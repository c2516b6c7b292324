/*
 * Adds a no-network view: onCreate puts a reload button layout into the center container and shows
 * it instead of content when the network is unavailable. retryLoad restores content and calls
 * onReload only when the network is available; without one it does nothing and the error view
 * stays.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.widget.Button;

import com.jf.common.util.NetworkUtils;
import com.jf.wifihelper.R;

/**
 * 重新加载按钮基类，有3组页面 top. 主页面，center. 没网显示页面，content. 标准内容页面
 */
public abstract class BaseReloadActivity extends BaseLayoutActivity {

    private Button reloadButton;

    public abstract void onReload();

    void retryLoad() {
        if (isNetworkConnected()) {
            showError(false);
            onReload();
        }
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    /**
     * true shows the center view and hides content; false does the reverse.
     */
    public void showError(boolean error) {
        setContentVisible(!error);
        setCenterVisible(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addCenterLayout(R.layout.base_reload_button_layout);
        reloadButton = (Button) findViewById(R.id.base_reload_button);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        showError(false);
        if (!isNetworkConnected()) {
            showError(true);
        }
    }

}
