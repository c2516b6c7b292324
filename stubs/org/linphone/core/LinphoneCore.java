// Stand-in for Linphone's core (no registry serves Linphone; no SIP network here): its calls are set by code.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class LinphoneCore {

    private final List<LinphoneCall> calls = new ArrayList<>();
    private int refreshCount;

    public LinphoneCall[] getCalls() {
        return calls.toArray(new LinphoneCall[calls.size()]);
    }

    public void addCall(LinphoneCall call) {
        calls.add(call);
    }

    public void acceptCall(LinphoneCall call) {
        call.state = LinphoneCall.State.StreamsRunning;
    }

    public void terminateCall(LinphoneCall call) {
        call.state = LinphoneCall.State.CallEnd;
        calls.remove(call);
    }

    public void refreshRegisters() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
