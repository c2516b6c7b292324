/*
 * Flow package attached to an order, with goods, package, amount, quantity, capacity and usage,
 * passed between Android components as a Parcelable. It declares no constructor, so CREATOR builds
 * an instance with the implicit no-argument constructor. It then assigns each field directly,
 * reading in the same order writeToParcel writes.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderFlowPackage implements Parcelable {
    public int activityType;
    public String goodsId;
    public String goodsName;
    public String goodsEnglishName;
    public String packageId;
    public String packageName;
    public String imageUrl;
    public double totalAmount;
    public int quantity;

    public int capacity;//流量
    public int days;//天数
    /**
     * Byte count held as a long and written with writeLong, so values beyond the int range survive
     * parceling.
     */
    public long packageUse;//流量字节数


    public static final Creator<OrderFlowPackage> CREATOR = new Creator<OrderFlowPackage>() {
        @Override
        public OrderFlowPackage createFromParcel(Parcel in) {
            // The field order here must match writeToParcel exactly: an int, six strings, a
            // double, three ints, then a long. Inserting a field in only one place shifts every
            // later read.
            OrderFlowPackage orderFlowPackage = new OrderFlowPackage();
            orderFlowPackage.activityType = in.readInt();
            orderFlowPackage.goodsId = in.readString();
            orderFlowPackage.goodsName = in.readString();
            orderFlowPackage.goodsEnglishName = in.readString();
            orderFlowPackage.packageId = in.readString();
            orderFlowPackage.packageName = in.readString();
            orderFlowPackage.imageUrl = in.readString();
            orderFlowPackage.totalAmount = in.readDouble();
            orderFlowPackage.quantity = in.readInt();
            orderFlowPackage.capacity = in.readInt();
            orderFlowPackage.days = in.readInt();
            orderFlowPackage.packageUse = in.readLong();
            return orderFlowPackage;
        }

        @Override
        public OrderFlowPackage[] newArray(int size) {
            return new OrderFlowPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityType);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsEnglishName);
        dest.writeString(packageId);
        dest.writeString(packageName);
        dest.writeString(imageUrl);
        dest.writeDouble(totalAmount);
        dest.writeInt(quantity);
        dest.writeInt(capacity);
        dest.writeInt(days);
        dest.writeLong(packageUse);
    }
}
