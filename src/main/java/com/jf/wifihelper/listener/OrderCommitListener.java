package com.jf.wifihelper.listener;

/** Told of the delivery-mode view's choices on the order commit screen. */
public interface OrderCommitListener {
    void onMailModeSelected();

    void onSelfPickModeSelected();

    void onAddressClick();

    void onSelfPickClick();
}
