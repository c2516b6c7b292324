package com.jf.wifihelper.app.fm;

import android.os.Bundle;

import com.jf.wifihelper.R;
import com.jf.wifihelper.api.LogisticApi;
import com.jf.wifihelper.app.BaseReloadActivity;
import com.jf.wifihelper.model.Trace;
import com.jf.wifihelper.widget.LogisticListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tracking traces for the carrier and tracking codes passed in extras. onReload() runs the
 * same request again.
 */
public class LogisticActivity extends BaseReloadActivity {
    private String shipperCode;
    private String logisticCode;
    LogisticListLayout logisticListLayout;

    List<Trace> traces;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistic;
    }

    @Override
    public void onReload() {
        loadLogistics();
    }

    private void initData() {
        traces = new ArrayList<>();

        // The intent must carry extras with "shipper_code" and "logistic_code".
        Bundle bundle = getIntent().getExtras();
        shipperCode = bundle.getString("shipper_code");
        logisticCode = bundle.getString("logistic_code");

    }

    private void initViews() {
        logisticListLayout = (LogisticListLayout) findViewById(R.id.logistic_list_layout);
    }

    private void loadLogistics() {
        // Nothing happens without a network connection. The reload view is hidden and loading is shown
        // before the request, so the two never appear together.
        if (isNetworkConnected()) {
            showError(false);
            showProgress();
            LogisticApi.getTraces(shipperCode, logisticCode, new LogisticSuccessCallback(this), new LogisticErrorCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("物流详情");
        addBackButton();

        // initData must run before loadLogistics, because it reads the codes that the request
        // sends.
        initData();
        initViews();
        setupEmptyView();

        loadLogistics();


    }

    public void setupEmptyView() {
        setEmptyImage(R.mipmap.list_view_empty);
    }

}
