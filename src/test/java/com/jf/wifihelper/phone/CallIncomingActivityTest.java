/*
 * Runs CallIncomingActivity under Robolectric against the core from PhoneManager.getCore(), with
 * one incoming call put there before each test. The tests check that the screen shows the caller's
 * address, that answering and ending change the call's state through that core, and that a call
 * already running gets no answer button.
 */
package com.jf.wifihelper.phone;

import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.LinphoneCall;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CallIncomingActivityTest {

    private LinphoneCall call;

    @Before
    public void setUp() {
        // Ends and drops any calls already in the core, so the activity sees only the call added
        // next.
        for (LinphoneCall old : PhoneManager.getCore().getCalls()) {
            PhoneManager.getCore().terminateCall(old);
        }
        call = new LinphoneCall("sip:a@voip.local", LinphoneCall.State.IncomingReceived);
        PhoneManager.getCore().addCall(call);
    }

    @Test
    public void answersAndEndsTheCallThroughTheCore() {
        CallIncomingActivity activity = Robolectric.buildActivity(CallIncomingActivity.class).setup().get();
        assertEquals("sip:a@voip.local", ((TextView) activity.findViewById(R.id.call_address)).getText().toString());

        activity.findViewById(R.id.call_answer).performClick();
        assertEquals(LinphoneCall.State.StreamsRunning, call.getState());
        assertEquals("StreamsRunning", ((TextView) activity.findViewById(R.id.call_state)).getText().toString());
        activity.findViewById(R.id.call_end).performClick();
        assertEquals(LinphoneCall.State.CallEnd, call.getState());
        // Ending the call removes it from the core's list as well as setting CallEnd.
        assertEquals(0, PhoneManager.getCore().getCalls().length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRunningCallOffersNoAnswer() {
        // The call is accepted before the activity starts, so it is already StreamsRunning when
        // the screen is first laid out.
        PhoneManager.getCore().acceptCall(call);
        CallIncomingActivity activity = Robolectric.buildActivity(CallIncomingActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.call_answer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call_end).getVisibility());
    }
}
