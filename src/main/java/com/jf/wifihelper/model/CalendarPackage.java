package com.jf.wifihelper.model;

public class CalendarPackage {
    public String startDate;
    public String endDate;
}
