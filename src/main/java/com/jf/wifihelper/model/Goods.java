package com.jf.wifihelper.model;

/**
 * A destination. goodsSaleType 1 sells day passes, 2 flow packages; validTime is in days.
 */
public class Goods {
    public String id;
    public String goodsDisplayName;
    public int goodsSaleType;
    public int validTime;

    public String getDisplayValidText(int days) {
        return "有效期" + days + "天";
    }
}
