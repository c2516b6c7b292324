package com.jf.wifihelper.model;

/**
 * A row of the card order list; it carries the same fields as the order's detail.
 */
public class OrderCard extends CardOrder {
}
