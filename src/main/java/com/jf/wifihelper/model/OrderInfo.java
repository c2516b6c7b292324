/*
 * Order-level summary: identifiers, delivery and payment mode, amounts, goods type, status and the
 * logistics waybill and company code.
 */
package com.jf.wifihelper.model;

public class OrderInfo {
    public String id;
    public String bizCode;
    public String memberId;
    public int deliveryMode;
    public String paymentModeName;
    public String paymentModeId;
    public double payableTotalAmount;
    public double amount;//支付金额
    public double deduction;//红包抵扣金额
    public int goodsType;
    public String orderStatus;
    public String logisticsBillId;//物流编号
    public String logisticsCompanyCode;//物流编码

}
