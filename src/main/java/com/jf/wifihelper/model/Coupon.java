package com.jf.wifihelper.model;

/**
 * type 3 is a discount rate (discount, e.g. 0.8); other types take amount off.
 */
public class Coupon {
    public String id;
    public String name;
    public int type;
    public double discount;
    public double amount;
}
