// Stand-in for Linphone's core factory (no registry serves Linphone).
package org.linphone.core;

public class LinphoneCoreFactory {

    private static final LinphoneCoreFactory INSTANCE = new LinphoneCoreFactory();

    public static LinphoneCoreFactory instance() {
        return INSTANCE;
    }

    public LinphoneCore createLinphoneCore() {
        return new LinphoneCore();
    }
}
