/*
 * Package line of an order plus the APN and account settings needed to use it, passed between
 * Android components as a Parcelable. Parcel reading and writing follow the same field order.
 * getDescription builds a short label for the package from its type, days and price.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jf.wifihelper.util.PriceFormatter;

public class OrderApnMessage implements Parcelable {
    public String goodsImageUrl;
    public String appGoodsImageUrl;
    public int days;
    public String packageName;
    public String goodsName;
    public String packageStatus;
    public int goodsType;
    public double periodicPrice;
    public String apn;
    public String userName;
    public String userPass;
    public String configFileUrl;

    /**
     * Leaves all fields at their defaults so they can be filled one by one.
     */
    public OrderApnMessage() {
    }

    /**
     * Reads in the exact order writeToParcel writes. periodicPrice is a double here, so the read
     * type must match as well as the position.
     */
    protected OrderApnMessage(Parcel in) {
        goodsImageUrl = in.readString();
        appGoodsImageUrl = in.readString();
        days = in.readInt();
        packageName = in.readString();
        goodsName = in.readString();
        packageStatus = in.readString();
        goodsType = in.readInt();
        periodicPrice = in.readDouble();
        apn = in.readString();
        userName = in.readString();
        userPass = in.readString();
        configFileUrl = in.readString();
    }

    public static final Creator<OrderApnMessage> CREATOR = new Creator<OrderApnMessage>() {
        @Override
        public OrderApnMessage createFromParcel(Parcel in) {
            return new OrderApnMessage(in);
        }

        @Override
        public OrderApnMessage[] newArray(int size) {
            return new OrderApnMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsImageUrl);
        dest.writeString(appGoodsImageUrl);
        dest.writeInt(days);
        dest.writeString(packageName);
        dest.writeString(goodsName);
        dest.writeString(packageStatus);
        dest.writeInt(goodsType);
        dest.writeDouble(periodicPrice);
        dest.writeString(apn);
        dest.writeString(userName);
        dest.writeString(userPass);
        dest.writeString(configFileUrl);
    }

    /**
     * Returns an empty string for any goodsType other than 1 or 2. For type 1, days 7 gives "7天/"
     * followed by the formatted price and "元". Type 2 puts the package name in front, giving
     * "name/7天/...元".
     */
    public String getDescription() {
        String description = "";
        switch (goodsType) {
            case 1:
                description = days + "天/" + PriceFormatter.format(periodicPrice) + "元";
                break;
            case 2:
                description = packageName + "/" + days + "天/" + PriceFormatter.format(periodicPrice) + "元";
                break;
        }
        return description;
    }
}
