/*
 * Tests the phone screen's call-forwarding codes and hotline dialogs against the stub server, with
 * setUp logging a user in. launch() builds the activity and settles the server so its config
 * request completes. dialled() clicks a view and returns the number part of the ACTION_CALL intent
 * that click starts.
 */
package com.jf.wifihelper.app;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jf.wifihelper.R;
import com.jf.wifihelper.TestServer;
import com.jf.wifihelper.core.SessionManager;
import com.jf.wifihelper.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoSoPhoneActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        User user = new User();
        user.mobile = "13800000000";
        SessionManager.getInstance().setUser(user);
    }

    private SoSoPhoneActivity launch() throws Exception {
        SoSoPhoneActivity activity = Robolectric.buildActivity(SoSoPhoneActivity.class).setup().get();
        TestServer.settle();
        return activity;
    }

    private String dialled(SoSoPhoneActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // getSchemeSpecificPart drops the tel: scheme, leaving the dialled string itself.
        return call.getData().getSchemeSpecificPart();
    }

    @Test
    public void forwardingDialsTheCodesWithTheTransferNumberOfTheServersConfig() throws Exception {
        SoSoPhoneActivity activity = launch();

        String hotline = ((TextView) activity.findViewById(R.id.unicom_hotline_text)).getText().toString();
        // The hotline text ends with the config's transfer number. The open code wraps that number
        // as **21*<number>#, and the close code is the fixed ##21#.
        assertTrue(hotline, hotline.endsWith("95000000"));
        assertEquals("**21*95000000#", dialled(activity, R.id.openClipPhone));
        assertEquals("##21#", dialled(activity, R.id.closeClipPhone));
    }

    @Test
    public void withoutLoginOpensTheLoginScreenAndForwardsToAnEmptyNumber() throws Exception {
        SessionManager.getInstance().setUser(null);
        SoSoPhoneActivity activity = launch();

        // Without a user, the login screen is started from the application context and so is read
        // from the application shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // With no transfer number, the open code collapses to **21*#.
        assertEquals("**21*#", dialled(activity, R.id.openClipPhone));
    }

    /**
     * Clicks a dialog button by position. In these dialogs the buttons are in the fourth child of
     * the dialog layout.
     */
    private void press(int button) {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(3)).getChildAt(button).performClick();
    }

    @Test
    public void eachOperatorDialogDialsItsHotlineOnConfirmOnly() throws Exception {
        SoSoPhoneActivity activity = launch();
        int[] rows = {R.id.unicom_hotline, R.id.china_mobile_hotline, R.id.china_telecom_hotline};
        String[] numbers = {"10010", "10086", "10000"};
        // For each hotline row, button 0 closes the dialog without starting anything. Reopening
        // the row and pressing button 1 starts a tel: intent for that row's number.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            press(0);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            activity.findViewById(rows[i]).performClick();
            press(1);
            assertEquals("tel:" + numbers[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
