package com.jf.wifilib.ap;

// AP type: JF (own hotspots), PUBLIC (public free WiFi), OTHER.
public enum APType {
    JF, PUBLIC, OTHER
}
