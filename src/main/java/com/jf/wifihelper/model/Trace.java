/*
 * One tracking update in a Logistic record, with a remark.
 */
package com.jf.wifihelper.model;

public class Trace {
    public String Remark;
    public String AcceptStation;//更新地点
    public String AcceptTime;//更新时间
}
