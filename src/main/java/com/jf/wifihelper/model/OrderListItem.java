/*
 * Entry in an order list, with amounts, status, logistics and goods details, passed between
 * Android components as a Parcelable. Only id, bizCode, goodsType, goodsName, startDate, endDate,
 * dayNum and skuName are written and read, in that order. All other fields come back null or zero
 * after unparceling.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListItem implements Parcelable {
    public String id;
    public String bizCode;
    public String capacity;
    public String memberId;
    public String status;
    public String logisticsCompanyCode;
    public String logisticsBillId;
    public int closeSecond;
    public double payableTotalAmount;//支付总金额
    public double amount;//支付金额
    public double deduction;//红包抵扣金额
    public int goodsType;//商品类型
    public String startDate;
    public String endDate;
    public String dayNum;
    public String skuName;
    public String goodsName;
    public String goodsImageUrl;


    /**
     * Leaves every field at its default.
     */
    public OrderListItem() {
    }

    /**
     * Reads the eight parceled fields in the order writeToParcel writes them; goodsType is the
     * only int among them.
     */
    public OrderListItem(Parcel in) {
        id = in.readString();
        bizCode = in.readString();
        goodsType = in.readInt();
        goodsName = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        dayNum = in.readString();
        skuName = in.readString();
    }

    public static final Creator<OrderListItem> CREATOR = new Creator<OrderListItem>() {
        @Override
        public OrderListItem createFromParcel(Parcel in) {
            return new OrderListItem(in);
        }

        @Override
        public OrderListItem[] newArray(int size) {
            return new OrderListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bizCode);
        dest.writeInt(goodsType);
        dest.writeString(goodsName);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(dayNum);
        dest.writeString(skuName);

    }
}
