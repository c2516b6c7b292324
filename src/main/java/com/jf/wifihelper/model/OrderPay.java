/*
 * Payment request for buying a card or topping up a package: the order being paid, plus order
 * number, total fee, subject and body.
 */
package com.jf.wifihelper.model;

/**
 * 购卡 充值套餐
 */
public class OrderPay {
    public FlowOrder flowOrder;
    public CardOrder cardOrder;
    public MineFlowOrder mineFlowOrder;
    public OrderListItem orderItem;


    public String orderNo;
    public String totalFee;
    public String subject;
    public String body;

    public OrderPay() {

    }


    public OrderPay(String orderNo, String totalFee, String subject, String body) {
        this.orderNo = orderNo;
        this.totalFee = totalFee;
        this.subject = subject;
        this.body = body;
    }
}
