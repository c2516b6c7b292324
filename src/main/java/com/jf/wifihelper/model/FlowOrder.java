/*
 * Flow order as returned by the server: one FlowInfo holding the order-level payment and status
 * data, plus the list of SonOrder entries describing each package in the order.
 */
package com.jf.wifihelper.model;

import java.util.List;

/**
 * 流量订单信息
 */
public class FlowOrder {
    public FlowInfo orderInfo;

    public List<SonOrder> sonOrderList;

    /**
     * Non-static inner classes, so every FlowInfo or SonOrder instance is bound to an enclosing
     * FlowOrder instance.
     */
    public class FlowInfo {
        public String id;
        public double activityPreferential;
        public String bizCode;
        public String creationTime;
        public double deduction;
        public String memberId;
        public String paymentModeId;
        public String paymentModeName;
        public String orderStatus;
        public int packageNum;
        public String payTime;
        public double payableTotalAmount;
        public double amount;
        public int paymentStatus;
    }

    public class SonOrder {

        public String packageName;
        public String packageStatus;
        public String goodsName;
        public int goodsType;
        public String goodsImageUrl;
        public String appGoodsImageUrl;
        public int days;
        public double periodicPrice;
        public String goodsEnglishName;

    }

}
