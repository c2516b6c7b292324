package com.jf.wifihelper.model;

/**
 * Card price and postage as decimal text; first is true for the member's first card.
 */
public class CardFee {
    public boolean first;
    public String cardMoney;
    public String postage;
}
