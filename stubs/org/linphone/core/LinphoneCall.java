// Stand-in for Linphone's call (no registry serves Linphone): a remote address and a state.
package org.linphone.core;

public class LinphoneCall {

    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, Connected, StreamsRunning, CallEnd, Released
    }

    private final String remoteAddress;
    State state;

    public LinphoneCall(String remoteAddress, State state) {
        this.remoteAddress = remoteAddress;
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }
}
