/*
 * Main screen: a two-page ViewPager with a tab strip holding HomeWifiFragment and
 * HomeMallFragment, a share button in the title bar, and an update check whose result may open an
 * UpdateDialog. The page index tabPosition is saved and restored with the instance state and
 * drives the keyboard mode and, on page 1, a user-info refresh each time the screen resumes.
 * onResume also forces a scan through WifiLibService, starts LinphoneService if it is not running
 * and can open the incoming-call screen for an existing call. Back must be pressed twice within
 * two seconds to finish.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.adapter.HomePagerAdapter;
import com.jf.wifihelper.api.UserApi;
import com.jf.wifihelper.fragment.HomeMallFragment;
import com.jf.wifihelper.fragment.HomeWifiFragment;
import com.jf.wifihelper.model.Address;
import com.jf.wifihelper.phone.CallIncomingActivity;
import com.jf.wifihelper.phone.LinphoneService;
import com.jf.wifihelper.phone.PhoneManager;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.util.ToastUtils;
import com.jf.wifihelper.widget.dialog.UpdateDialog;
import com.jf.wifilib.service.WifiLibService;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.util.ArrayList;
import java.util.List;

import org.linphone.core.LinphoneCall;

public class HomeActivity extends BaseLayoutActivity {

    private SmartTabLayout tabLayout;
    ViewPager viewPager;
    UpdateDialog updateDialog;
    int tabPosition = 0;
    long lastBackPressTime = 0;

    /**
     * The dialog is shown unless is_checked is true and the stored upgrade_version equals the
     * offered version; e.g. is_checked true with upgrade_version A skips an offer of A but shows
     * an offer of B. The dialog and its listener are built either way.
     */
    void showUpdateDialog(UpdateResponse updateInfo) {
        updateDialog = new UpdateDialog(this, updateInfo);
        updateDialog.setListener(new UpdateDialogListener(this, updateInfo));
        if (!PreferenceUtils.getBoolean("is_checked", false) ||
                !PreferenceUtils.getString("upgrade_version", "0.1").equals(updateInfo.version)) {
            updateDialog.show();
        }
    }

    /**
     * 根据页面类型动态设置键盘弹起的显示方式
     */
    void adjustInputMode(int position) {
        // Page 0 resizes the window for the keyboard and page 1 pans it; any other position leaves
        // the current mode unchanged.
        switch (position) {
            case 0:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                break;
            case 1:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_home;
    }

    /**
     * UpdateCheckListener is registered before update is called, so the listener is in place
     * before the check starts.
     */
    private void initUpdateAgent() {
        // 初始化umeng设置
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.b(false);
        UmengUpdateAgent.c(false);
        UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
        UmengUpdateAgent.e(true);
        UmengUpdateAgent.update(getApplicationContext());
    }

    private void initTitle() {
        setTitle("");
    }

    private void initRightButton() {
        ImageView shareButton = new ImageView(this);
        shareButton.setImageResource(R.drawable.share_btn);
        shareButton.setClickable(true);
        shareButton.setOnClickListener(new RightButtonClickListener(this));
        addRightView(shareButton);
    }

    private void initViews() {
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeWifiFragment.newInstance());
        fragments.add(HomeMallFragment.newInstance());

        // Titles and fragments are parallel lists; index 0 is HomeWifiFragment and index 1
        // HomeMallFragment, matching the positions adjustInputMode and onResume test.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are found before the pager is built on them, and all of them live
        // in the frame created in super.onCreate.
        super.onCreate(savedInstanceState);
        initViews();
        initViewPager();
        initTitle();
        initRightButton();
        initUpdateAgent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab_position", tabPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a missing value falls back to the
        // first page.
        tabPosition = savedInstanceState.getInt("tab_position");
        viewPager.setCurrentItem(tabPosition);
        adjustInputMode(tabPosition);
    }

    void fetchUserData() {
        String userId = null;
        if (SessionManager.getInstance().getUser() != null)
            userId = SessionManager.getInstance().getUser().id;

        // Only a logged-in user with a non-empty id triggers the request; otherwise nothing is
        // fetched.
        if (!TextUtils.isEmpty(userId)) {
            UserApi.getUserInfo(userId,
                    new UserInfoListener(this),
                    new UserInfoErrorListener(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats of a held key are ignored. Example: with lastBackPressTime 0, a press at 10000
        // ms gives 10000 > 2000, so the toast shows and 10000 is stored; a press at 11500 ms gives
        // 1500, so the activity finishes. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出嗖嗖上网", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The service may not exist yet, so the scan is only forced when it does.
        if (WifiLibService.getService() != null) {
            WifiLibService.getService().wifiMonitor.forceScan();
        }
        adjustInputMode(tabPosition);

        if (tabPosition == 1) {
            fetchUserData();
        }

        /*拉起linphone服务*/
        if (!LinphoneService.isRunning()) {
            startService(new Intent(Intent.ACTION_MAIN).setClass(this,
                    LinphoneService.class));
        }

        PhoneManager.getInstance().refresh();

        // Skipped when the intent's PreviousActivity extra is 19; onPause resets it to 0, so that
        // only affects the first resume after it is set. Only the first call's state is checked,
        // and the call screen opens for IncomingReceived or StreamsRunning.
        if (getIntent().getIntExtra("PreviousActivity", 0) != 19
                && PhoneManager.getCore().getCalls().length > 0) {
            LinphoneCall.State callState = PhoneManager.getCore().getCalls()[0].getState();
            if (callState == LinphoneCall.State.IncomingReceived) {
                startActivity(new Intent(this, CallIncomingActivity.class));
            } else if (callState != LinphoneCall.State.OutgoingInit
                    && callState == LinphoneCall.State.StreamsRunning) {
                startActivity(new Intent(this, CallIncomingActivity.class));
            }
        }
    }

    @Override
    protected void onPause() {
        getIntent().putExtra("PreviousActivity", 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LinphoneService.launchFlag = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                // Request code 10001 expects an address Parcelable in the result; a null or
                // extra-less result is ignored.
                if (data != null && data.getExtras() != null) {
                    Address address = data.getParcelableExtra("address");
                    ToastUtils.showToast(this, "Address Item = " + address.getFullAddress(), false);
                }
                break;

            default:
                break;
        }
    }
}
