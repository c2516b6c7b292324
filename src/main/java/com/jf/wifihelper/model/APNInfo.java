package com.jf.wifihelper.model;

/**
 * APN settings of a paid flow order.
 */
public class APNInfo {
    public String apn;
}
