/*
 * Order record for a card delivery, covering recipient, payment, logistics and fee details. Every
 * field, including amounts and quantities, is a String, so callers must parse values before doing
 * arithmetic on them.
 */
package com.jf.wifihelper.model;

public class OrderBean {
    public String address;//收件地址
    public String totalAmount;
    public String iccid;
    public String receivePeople;//收件人名字
    public String receivePhone;//收件人联系电话
    public String receiveStatus;//签收状态
    public String receiveTime;//签收时间
    public String logisticsNumber;//物流单号
    public String logisticsCompany;//物流公司
    public String payTime;//支付时间
    public String memo;//订单说明
    public String payStatus;//支付状态
    public String payChannel;

    public String receiveChannel;

    public String id;
    public String bizCode;
    public String memberId;
    public String addressId;
    /**
     * Kept as text like the other amounts, and no numeric format is enforced here.
     */
    public String payAmount;
    public String receiveWay;//领取方式
    public String mailFee;//邮费
    public String cardFee;//卡费
    public String receiveQuantity;//领取数量
    public String logisticsCode;
    public String receiveName;
    public String version;

}
