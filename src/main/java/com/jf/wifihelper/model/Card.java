package com.jf.wifihelper.model;

/**
 * The member's card. whiteListCardId is empty while no white-listed card is bound.
 */
public class Card {
    public String whiteListCardId;
    public String balance;
}
