package com.jf.wifihelper.util;

import com.jf.wifihelper.model.CardOrder;
import com.jf.wifihelper.model.FlowOrder;
import com.jf.wifihelper.model.OrderPay;

/** The payment of a card or flow order: order number, amount to pay, subject and body. */
public class OrderPayParams {

    public static OrderPay fromCardOrder(CardOrder order) {
        OrderPay orderPay = new OrderPay(order.bizCode, order.total_amount, "购卡", "购卡");
        orderPay.cardOrder = order;
        return orderPay;
    }

    public static OrderPay fromFlowOrder(FlowOrder order) {
        OrderPay orderPay = new OrderPay(order.orderInfo.bizCode, PriceFormatter.format(order.orderInfo.payableTotalAmount),
                "充值套餐", "充值套餐");
        orderPay.flowOrder = order;
        return orderPay;
    }
}
