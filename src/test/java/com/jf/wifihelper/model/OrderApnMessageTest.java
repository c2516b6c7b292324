/*
 * Checks that getDescription stays empty while goodsType is unset, gives days and price for goods
 * type 1, and puts the package name first for type 2.
 */
package com.jf.wifihelper.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrderApnMessageTest {

    @Test
    public void descriptionFollowsTheGoodsType() {
        OrderApnMessage apn = new OrderApnMessage();
        apn.days = 3;
        apn.periodicPrice = 45.5;
        apn.packageName = "泰国1GB";
        assertEquals("", apn.getDescription());
        apn.goodsType = 1;
        assertEquals("3天/45.5元", apn.getDescription());
        apn.goodsType = 2;
        assertEquals("泰国1GB/3天/45.5元", apn.getDescription());
    }
}
