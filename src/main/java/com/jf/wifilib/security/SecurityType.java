/*
 * Names the security kinds of a network: none, WEP, WPA and WPA2.
 */
package com.jf.wifilib.security;

public enum SecurityType {
    NONE, WEP, WPA, WPA2
}
