/*
 * Form for creating or editing a delivery address. An address extra switches the form to edit mode
 * and fills the fields, a RegionDialog supplies the region, and the default button toggles its
 * selected state. Saving checks the network, then each field in turn, and shows the first problem
 * as a prompt in loadingDialog. Once all checks pass, it sends the data through AddressApi with
 * success and error listeners and the loading dialog attached. saveButton stays disabled while the
 * request runs.
 */
package com.jf.wifihelper.app.fm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jf.common.util.NetworkUtils;
import com.jf.common.util.ValidateUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.api.AddressApi;
import com.jf.wifihelper.app.BaseLayoutActivity;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.util.ToastUtils;
import com.jf.wifihelper.model.Address;
import com.jf.wifihelper.model.MyRegion;
import com.jf.wifihelper.text.MaxLengthTextWatcher;
import com.jf.wifihelper.widget.dialog.DialogType;
import com.jf.wifihelper.widget.dialog.LoadingDialog;
import com.jf.wifihelper.widget.dialog.RegionDialog;

/**
 * 创建用户的地址
 *
 */
public class AddrConfigActivity extends BaseLayoutActivity implements View.OnClickListener {

    private EditText consigneeEdit, mobileEdit, postcodeEdit, detailEdit;
    private Button defaultButton;
    Button saveButton;
    TextView regionText;

    /**
     * This is non-null only in edit mode, which is exactly what isEditMode checks.
     */
    Address address;
    String regionName;
    /**
     * When this is null at save time, the region id is taken from address instead.
     */
    MyRegion region;
    LoadingDialog loadingDialog;


    private void initAddress() {
        address = getIntent().getParcelableExtra("address");
        if (isEditMode()) {
            setTitle("编辑地址");
        } else {
            setTitle("新建地址");
        }
    }

    final boolean isEditMode() {
        return (address != null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addBackButton();
        bindViews();
        // setupViews reads both the bound views and address, so bindViews and initAddress must
        // both run before it.
        initAddress();
        setupViews();
    }

    public void bindViews() {
        regionText = (TextView) findViewById(R.id.region);
        defaultButton = (Button) findViewById(R.id.set_default);
        saveButton = (Button) findViewById(R.id.save_address);
        consigneeEdit = (EditText) findViewById(R.id.consignee);
        mobileEdit = (EditText) findViewById(R.id.mobilephone);
        postcodeEdit = (EditText) findViewById(R.id.postcode);
        detailEdit = (EditText) findViewById(R.id.detail_address);
        loadingDialog = new LoadingDialog(this);
        // Cancelling the dialog is handled by a LoadingCancelListener that is given this activity.
        loadingDialog.setOnCancelListener(new LoadingCancelListener(this));
    }

    public void setupViews() {
        setRightImage(R.drawable.close_black);
        regionText.setOnClickListener(this);
        defaultButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setText("新建");
        // New addresses start as the default; in edit mode the stored isDefault value replaces
        // this.
        defaultButton.setSelected(true);
        if (isEditMode()) {
            if (address.isDefault == 1) {
                defaultButton.setSelected(true);
            } else {
                defaultButton.setSelected(false);
            }
            saveButton.setText("保存");
            consigneeEdit.setText(address.consigneeName);
            mobileEdit.setText(address.consigneeMobphone);
            detailEdit.setText(address.detailAddress);
            regionText.setText(address.regionAbbreviation);
            postcodeEdit.setText(address.postcode);
        }
        // MaxLengthTextWatcher gets a limit of 20 for the consignee and 255 for the detailed
        // address.
        consigneeEdit.addTextChangedListener(new MaxLengthTextWatcher(consigneeEdit, 20));
        detailEdit.addTextChangedListener(new MaxLengthTextWatcher(detailEdit, 255));
    }

    @Override
    public void onClick(View v) {
        if (v == regionText) {
            RegionDialog regionDialog = new RegionDialog(this);
            regionDialog.setCancelable(true);
            regionDialog.setCanceledOnTouchOutside(true);
            regionDialog.setOnRegionSelectedListener(new RegionSelectListener(this));
            regionDialog.show();
        } else if (v == defaultButton) {
            // Only the selected state changes here; saving reads it as 1 or 0.
            defaultButton.setSelected(!defaultButton.isSelected());
        } else if (v == saveButton) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, "请检查您的网络");
                return;
            }
            String consignee = consigneeEdit.getText().toString().trim();
            String mobile = mobileEdit.getText().toString().trim();
            String regionStr = regionText.getText().toString().trim();
            String detailStr = detailEdit.getText().toString().trim();
            String postcodeStr = postcodeEdit.getText().toString().trim();
            // The checks run in form order and stop at the first failure, which leaves saveButton
            // enabled.
            if (TextUtils.isEmpty(consignee)) {
                loadingDialog.showState(DialogType.PROMPT, "收货人姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                loadingDialog.showState(DialogType.PROMPT, "手机号不能为空");
                return;
            } else if (!ValidateUtils.isMobile(mobile)) {
                loadingDialog.showState(DialogType.PROMPT, "请输入有效的手机号");
                return;
            }
            // The postcode is optional and is only validated when something has been entered.
            if (!TextUtils.isEmpty(postcodeStr) && !ValidateUtils.isPostcode(postcodeStr)) {
                loadingDialog.showState(DialogType.PROMPT, "请输入有效的邮政编码");
                return;
            }
            if (TextUtils.isEmpty(regionStr)) {
                loadingDialog.showState(DialogType.PROMPT, "所在区域不能为空");
                return;
            }
            if (TextUtils.isEmpty(detailStr)) {
                loadingDialog.showState(DialogType.PROMPT, "详细地址不能为空");
                return;
            }
            // The login id is checked last, after every field check has passed.
            String userId = SessionManager.getInstance().getLoginInfo().id;
            if (TextUtils.isEmpty(userId)) {
                loadingDialog.showState(DialogType.PROMPT, "请先登录");
                return;
            }
            int isDefault = defaultButton.isSelected() ? 1 : 0;
            // A null id asks for a new address, while edit mode sends the existing id.
            String addressId = isEditMode() ? address.id : null;
            String regionId;
            // A region picked in the dialog takes precedence over the one stored on the edited
            // address.
            if (region != null) {
                regionId = region.getId();
            } else {
                regionId = address.regionId;
            }
            // Disabling the button before the request stops repeated taps from submitting again.
            saveButton.setEnabled(false);
            loadingDialog.showState(DialogType.LOADING, R.string.submit_order_waiting);
            // isDefault is sent as the string 1 or 0, and attachDialog links the request to
            // loadingDialog.
            AddressApi.saveAddress(userId, regionId, detailStr, postcodeStr, isDefault + "", consignee, mobile, addressId,
                    new AddressSaveSuccessListener(this), new AddressSaveErrorListener(this)).attachDialog(loadingDialog);
        }
    }
}
