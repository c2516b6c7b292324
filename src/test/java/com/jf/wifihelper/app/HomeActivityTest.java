/*
 * Drives the home screen through Robolectric: its two-tab pager, the call screen opened for calls
 * on the shared phone core, and the update dialog fed by the update agent's newest version and
 * stored preferences. It also covers the double-back exit, sharing, tab restore across recreation
 * and the mall tab's user refresh against a stub server. The phone core, update agent and session
 * are static state shared by every test, so setUp resets them first. Most tests build a fresh
 * activity per scenario and inspect what it started through its shadow.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jf.common.util.PreferenceUtils;
import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.api.FeedbackApi;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.fragment.HomeMallFragment;
import com.jf.wifihelper.fragment.HomeWifiFragment;
import com.jf.wifihelper.model.User;
import com.jf.wifihelper.phone.CallIncomingActivity;
import com.jf.wifihelper.phone.LinphoneService;
import com.jf.wifihelper.phone.PhoneManager;
import com.jf.wifihelper.widget.dialog.UpdateDialog;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.LinphoneCall;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithWifiAndMallTabsUnderTheTitleBar() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.top_title_bar_layout));
        assertNotNull(activity.findViewById(R.id.tab_layout));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof HomeWifiFragment);
        assertTrue(adapter.getItem(1) instanceof HomeMallFragment);
    }

    /**
     * Runs before every test so that calls, a pending newest version or a logged-in user left by
     * one test cannot change what the next test's activity does on setup.
     */
    @Before
    public void setUp() {
        for (LinphoneCall call : PhoneManager.getCore().getCalls()) {
            PhoneManager.getCore().terminateCall(call);
        }
        UmengUpdateAgent.setNewestVersion(null);
        SessionManager.getInstance().setUser(null);
    }

    /**
     * Builds and fully sets up a home activity with the given intent, where null gives the
     * default. It returns the class name of the first activity that activity started, or null if
     * it started none.
     */
    private String startedBy(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void anIncomingCallOnTheCoreOpensTheCallScreenOnResume() {
        PhoneManager.getCore().addCall(new LinphoneCall("sip:a@voip.local", LinphoneCall.State.IncomingReceived));

        assertEquals(CallIncomingActivity.class.getName(), startedBy(null));
    }

    @Test
    public void onlyAnIncomingOrRunningCallOpensTheCallScreenAndTheServiceIsStarted() {
        // The refresh count is read before the build, so the later comparison shows that setting
        // up the activity refreshed the core.
        int refreshes = PhoneManager.getCore().getRefreshCount();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Intent> services = shadowOf(activity).getAllStartedServices();
        assertEquals(LinphoneService.class.getName(), services.get(services.size() - 1).getComponent().getClassName());
        assertTrue(PhoneManager.getCore().getRefreshCount() > refreshes);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An outgoing call in its init state does not open the call screen. After acceptCall the
        // same call does. An intent carrying a PreviousActivity extra of 19 skips the redirect
        // even though the accepted call is still on the core.
        LinphoneCall call = new LinphoneCall("sip:a@voip.local", LinphoneCall.State.OutgoingInit);
        PhoneManager.getCore().addCall(call);
        assertNull(startedBy(null));
        PhoneManager.getCore().acceptCall(call);
        assertEquals(CallIncomingActivity.class.getName(), startedBy(null));
        assertNull(startedBy(new Intent().putExtra("PreviousActivity", 19)));

        // Once a service instance exists and isRunning() reports true, setting up another home
        // activity must leave the started-service count unchanged.
        ServiceController<LinphoneService> service = Robolectric.buildService(LinphoneService.class).create();
        int started = shadowOf(activity).getAllStartedServices().size();
        assertTrue(LinphoneService.isRunning());
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(started, shadowOf(activity).getAllStartedServices().size());
        service.destroy();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogOnceIgnoredMarksIt() {
        // With no stored mark, newest version 9.0 shows the update dialog. Button 1 stores the
        // checked flag and the version. A second launch then shows no further dialog, so the shown
        // count stays at one.
        UmengUpdateAgent.setNewestVersion("9.0");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        press(1);
        assertTrue(PreferenceUtils.getBoolean("is_checked", false));
        assertEquals("9.0", PreferenceUtils.getString("upgrade_version", null));

        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aVersionNotMarkedShowsAndUpdateHandsItToTheAgent() {
        // A mark for 9.0 does not hide 9.1, so the dialog shows. Button 0 hands 9.1 to the agent
        // for download and leaves the stored mark at 9.0.
        PreferenceUtils.putBoolean("is_checked", true);
        PreferenceUtils.putString("upgrade_version", "9.0");
        UmengUpdateAgent.setNewestVersion("9.1");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(0);
        assertEquals("9.1", UmengUpdateAgent.getDownloading().version);
        assertEquals("9.0", PreferenceUtils.getString("upgrade_version", null));
    }

    /**
     * Clicks a dialog button by position. The content frame's first child is the dialog layout,
     * and that layout's second child holds the buttons. Any change to that nesting breaks this
     * path.
     */
    private void press(int button) {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).getChildAt(button).performClick();
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesOnceShowsTheToast() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出嗖嗖上网", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moving the recorded press time back 2001 ms puts the next press outside the two-second
        // window. That press counts as a fresh first press, showing a second toast instead of
        // finishing.
        activity.lastBackPressTime -= 2001;
        activity.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This third press falls within two seconds of the second, so the activity finishes.
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theShareButtonSendsAShareIntent() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.top_title_bar_content_right_container)).getChildAt(0).performClick();

        // The click above goes to the first child of the title bar's right container. It must
        // start a chooser wrapping an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void theTabPositionSurvivesARestart() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate() tears down and rebuilds the activity from saved state. Getting back position
        // 1 in both tabPosition and the pager shows the tab is saved and restored.
        controller.get().viewPager.setCurrentItem(1);
        HomeActivity restarted = controller.recreate().get();

        assertEquals(1, restarted.tabPosition);
        assertEquals(1, restarted.viewPager.getCurrentItem());
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the restored mall fragment. It must hold exactly two child fragments after the
        // restart.
        Fragment mall = restarted.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        assertEquals(2, mall.getChildFragmentManager().getFragments().size());
        // Only the adjust bits of softInputMode are compared; the mask removes the state bits.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
                restarted.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void mallTabFetchesTheLoggedInUser() throws Exception {
        // Creates a real account on the stub server by requesting a code and binding the number
        // with it. settle() lets each request and its callback finish before the next step.
        StubServer server = TestServer.start();
        FeedbackApi.sendVerifyCode("13811112222", null, null);
        TestServer.settle();
        // The session gets a User holding only the server-side id. Switching to the mall tab must
        // fetch the full user, which fills in the mobile number.
        final User stale = new User();
        FeedbackApi.bindPhone("13811112222", server.lastCode("13811112222"), null, null, null, null,
                auth -> stale.id = auth.user.id, null);
        TestServer.settle();
        SessionManager.getInstance().setUser(stale);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        TestServer.settle();
        assertEquals("13811112222", SessionManager.getInstance().getUser().mobile);
    }
}
