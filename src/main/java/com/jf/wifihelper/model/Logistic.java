/*
 * Logistics tracking result: order and waybill identifiers, a state value, and the list of Trace
 * updates.
 */
package com.jf.wifihelper.model;

import java.util.List;

public class Logistic {
    public String EBussinessID;// 电商ID
    public String OrderCode;// 订单编号
    public String ShipperCode;
    public String LogisticCode;// 物流单号
    public String State;
    public String CallBack;
    public List<Trace> Traces;// 轨迹列表
}
