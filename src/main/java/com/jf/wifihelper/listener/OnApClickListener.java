package com.jf.wifihelper.listener;

import com.jf.wifilib.db.APInfoRecord;

/** Told when an access point row is tapped. */
public interface OnApClickListener {
    void onApClick(APInfoRecord apInfo);
}
