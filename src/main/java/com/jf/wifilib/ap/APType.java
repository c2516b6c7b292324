package com.jf.wifilib.a;

// AP type: JF (own hotspots), PUBLIC (public free WiFi), OTHER.
public enum c_2 {
    JF, PUBLIC, OTHER
}
