package com.jf.wifihelper.model;

/**
 * One row of a flow order's detail: the order header or one of its sub-orders.
 */
public class FlowOrderPartModel {
    public static final int TYPE_INFO = 0;
    public static final int TYPE_PACKAGE = 1;

    public int type;
    public FlowOrder.FlowInfo orderInfo;
    public FlowOrder.SonOrder sonOrder;
}
