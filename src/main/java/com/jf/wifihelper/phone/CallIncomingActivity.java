/*
 * A call screen that takes the first call the VoIP core reports and shows its remote address and
 * state name. It offers an answer button and an end button, and both clicks go to onClick.
 */
package com.jf.wifihelper.phone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jf.wifihelper.R;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

/**
 * Shows the current call and answers or ends it through the core.
 */
public class CallIncomingActivity extends Activity implements View.OnClickListener {

    private LinphoneCall call;
    private TextView stateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At least one call must exist in the core when the activity starts. The screen keeps this
        // one call for its whole life.
        call = PhoneManager.getCore().getCalls()[0];
        setContentView(R.layout.call_incoming);
        ((TextView) findViewById(R.id.call_address)).setText(call.getRemoteAddress());
        stateText = (TextView) findViewById(R.id.call_state);
        stateText.setText(call.getState().name());
        findViewById(R.id.call_answer).setOnClickListener(this);
        // Answering only applies to a call still ringing in, so the button is hidden for every
        // other state.
        if (call.getState() != LinphoneCall.State.IncomingReceived) {
            findViewById(R.id.call_answer).setVisibility(View.GONE);
        }
        findViewById(R.id.call_end).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        LinphoneCore core = PhoneManager.getCore();
        switch (v.getId()) {
            case R.id.call_answer:
                core.acceptCall(call);
                // The state is read again after acceptCall, so the label shows whatever state the
                // core reports now.
                stateText.setText(call.getState().name());
                v.setVisibility(View.GONE);
                break;
            case R.id.call_end:
                core.terminateCall(call);
                finish();
                break;
        }
    }
}
