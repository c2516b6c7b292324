/*
 * Tests the phone-binding flow of the base bind screen and its login and change-number screens
 * against a stub server, whose lastCode() returns the code it issued to a number. Before each test
 * the server starts and the device line number is set to +86 plus PHONE, which the login screen
 * shows without the prefix. click() performs a click, then settles the server so any request and
 * its callback finish before assertions run. Codes reach a screen either by typing or by an SMS
 * code event posted on the default EventBus.
 */
package com.jf.wifihelper.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.User;
import com.jf.wifihelper.util.LoginLauncher;
import com.jf.wifilib.service.SMSMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** PhoneBindActivity and its two screens, LoginActivity and ChangePhoneActivity. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindActivityTest {
    static final String PHONE = "13812345678";
    StubServer server;
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadowed telephony manager; its line number is read while a screen sets up, so it must be
     * set before each build.
     */
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        shadowOf(tm).setLine1Number("+86" + PHONE);
    }

    void click(View v) throws Exception {
        v.performClick();
        TestServer.settle();
    }

    @Test
    public void loginSendsCodeFillsItFromSmsBindsAndRoutesOn() throws Exception {
        // The launcher starts LoginActivity from the application context, so the intent is taken
        // from the application shadow and used to build the activity.
        LoginLauncher.launch();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(PHONE, activity.phoneInput.getText().toString());
        assertTrue(activity.getCodeButton.isEnabled());
        assertFalse(activity.submitButton.isEnabled());
        CharSequence label = activity.getCodeButton.getText();
        click(activity.getCodeButton);
        // After a code request the button shows a 60s countdown and is disabled. Submit stays
        // disabled until a code is present.
        assertEquals("60s", activity.getCodeButton.getText().toString());
        assertFalse(activity.getCodeButton.isEnabled());
        // The SMS event fills the code input with the issued code, which enables submit.
        EventBus.getDefault().post(new SMSMonitor.SMSCodeEvent(server.lastCode(PHONE)));
        assertEquals(server.lastCode(PHONE), activity.codeInput.getText().toString());
        assertTrue(activity.submitButton.isEnabled());
        click(activity.submitButton);
        assertEquals(PHONE, SessionManager.getInstance().getUser().mobile);
        assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Idling the main looper for 60 seconds runs the countdown out. The original label returns
        // and the button is enabled again, even though the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(label, activity.getCodeButton.getText());
        assertTrue(activity.getCodeButton.isEnabled());
    }

    @Test
    public void changePhoneBindsTheNewNumberAndGoesBack() throws Exception {
        ActivityController<ChangePhoneActivity> controller = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        ChangePhoneActivity activity = controller.get();
        assertEquals(View.GONE, activity.voiceCodeView.getVisibility());
        activity.phoneInput.setText("13987654321");
        click(activity.getCodeButton);
        String code = server.lastCode("13987654321");
        activity.codeInput.setText(code);
        click(activity.submitButton);
        assertEquals("13987654321", SessionManager.getInstance().getUser().mobile);
        assertTrue(activity.isFinishing());
        // After pause, stop and destroy, an SMS event must no longer reach the screen, so the code
        // input keeps the submitted code.
        controller.pause().stop().destroy();
        EventBus.getDefault().post(new SMSMonitor.SMSCodeEvent("999999"));
        assertEquals(code, activity.codeInput.getText().toString());
    }

    @Test
    public void getCodeChecksTheNumberFirst() throws Exception {
        // With no line number the phone field starts empty and both buttons are disabled. Each
        // invalid number (empty, starting with 2, ten digits) shows its toast, and the unchanged
        // label shows no countdown began.
        shadowOf(tm).setLine1Number(null);
        PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class).setup().get();
        assertFalse(activity.getCodeButton.isEnabled());
        assertFalse(activity.submitButton.isEnabled());
        CharSequence label = activity.getCodeButton.getText();
        String[] phones = {"", "23812345678", "1381234567"};
        String[] toasts = {"手机号不能为空", "请输入有效的手机号", "请输入有效的手机号"};
        for (int i = 0; i < phones.length; i++) {
            activity.phoneInput.setText(phones[i]);
            click(activity.getCodeButton);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(label, activity.getCodeButton.getText());
        }
    }

    @Test
    public void submitChecksInOrderAndShowsARefusedBind() throws Exception {
        PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class).setup().get();
        click(activity.findViewById(R.id.get_voice_button));
        // The wrong code is picked to differ from the issued one, so the last case reaches the
        // server and is refused.
        String wrong = "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000";
        // The expected prompts fix the check order: empty phone, then empty code, then an invalid
        // phone, code length, non-digit code, and finally the server's refusal.
        String[][] cases = {{"", ""}, {"123", ""}, {"123", "12345"}, {PHONE, "12345"}, {PHONE, "12a456"}, {PHONE, wrong}};
        String[] prompts = {"手机号不能为空", "验证码不能为空", "请输入有效的手机号", "验证码长度不对", "请输入有效的验证码", "验证码错误"};
        User before = SessionManager.getInstance().getUser();
        for (int i = 0; i < cases.length; i++) {
            activity.phoneInput.setText(cases[i][0]);
            activity.codeInput.setText(cases[i][1]);
            click(activity.submitButton);
            assertTrue(activity.messageDialog.isShowing());
            assertEquals(prompts[i], activity.messageDialog.getMessage());
        }
        // No refused attempt may change the session user.
        assertSame(before, SessionManager.getInstance().getUser());
        // With no active network, submitting the correct code leaves the dialog message empty
        // instead of one of the prompts above.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.codeInput.setText(server.lastCode(PHONE));
        click(activity.submitButton);
        assertEquals("", activity.messageDialog.getMessage());
    }
}
