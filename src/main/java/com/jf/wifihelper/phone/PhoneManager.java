/*
 * A lazily created single holder of the VoIP core. The first call to getInstance or getCore builds
 * the core once, and every later call returns that same core.
 */
package com.jf.wifihelper.phone;

import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreFactory;

/**
 * Holds the VoIP core.
 */
public class PhoneManager {

    private static PhoneManager instance;
    private final LinphoneCore core;

    private PhoneManager() {
        core = LinphoneCoreFactory.instance().createLinphoneCore();
    }

    /**
     * synchronized so that two threads making the first call cannot create two cores.
     */
    public static synchronized PhoneManager getInstance() {
        if (instance == null) {
            instance = new PhoneManager();
        }
        return instance;
    }

    public static LinphoneCore getCore() {
        return getInstance().core;
    }

    public void refresh() {
        core.refreshRegisters();
    }
}
