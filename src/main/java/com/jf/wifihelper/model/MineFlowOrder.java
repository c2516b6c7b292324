/*
 * Order in the user's own order list, with its sub-orders, passed between Android components as a
 * Parcelable. The Parcel constructor mirrors writeToParcel field for field and ends with
 * sonOrderList. Because SonFlowOrder is itself Parcelable, its class loader is supplied so the
 * list elements can be recreated.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MineFlowOrder implements Parcelable {
    public String id;
    public String bizCode;
    public String orderStatus;
    public String activityFailtureMemo;
    public String memberId;
    public String paymentStatus;
    public double payableTotalAmount;
    public double amount;
    public double deduction;
    public int packageNum;
    public int closeSecond;

    public List<SonFlowOrder> sonOrderList;//具体的套餐信息

    /**
     * This is the only declared constructor, so the class has no no-argument constructor.
     */
    public MineFlowOrder(Parcel in) {
        id = in.readString();
        bizCode = in.readString();
        orderStatus = in.readString();
        activityFailtureMemo = in.readString();
        memberId = in.readString();
        paymentStatus = in.readString();
        payableTotalAmount = in.readDouble();
        amount = in.readDouble();
        deduction = in.readDouble();
        packageNum = in.readInt();
        closeSecond = in.readInt();
        // The list is created fresh before reading, so an unparceled order never has a null
        // sonOrderList, even when the written list was null or empty.
        sonOrderList = new ArrayList<>();
        in.readList(sonOrderList, SonFlowOrder.class.getClassLoader());
    }

    public static final Creator<MineFlowOrder> CREATOR = new Creator<MineFlowOrder>() {
        @Override
        public MineFlowOrder createFromParcel(Parcel in) {
            return new MineFlowOrder(in);
        }

        @Override
        public MineFlowOrder[] newArray(int size) {
            return new MineFlowOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bizCode);
        dest.writeString(orderStatus);
        dest.writeString(activityFailtureMemo);
        dest.writeString(memberId);
        dest.writeString(paymentStatus);
        dest.writeDouble(payableTotalAmount);
        dest.writeDouble(amount);
        dest.writeDouble(deduction);
        dest.writeInt(packageNum);
        dest.writeInt(closeSecond);
        // Written last, so it must stay the last value read in the Parcel constructor.
        dest.writeList(sonOrderList);
    }
}
