/*
 * Full order detail assembling the order, address, schedule type, coupon and flow package.
 */
package com.jf.wifihelper.model;

public class OrderDetail {



    public OrderInfo orderInfo;
    public Address address;
    public CalendarPackage scheduleType;
    public Coupon coupon;
    public OrderFlowPackage flowPackage;

}
