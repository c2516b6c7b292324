/*
 * A day pass that can be passed between components as a Parcelable. writeToParcel writes the four
 * strings, then days, price and expiresTime, and the protected constructor reads them back in that
 * order with matching types.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day pass of a destination: days of use for price, to be used within expiresTime days.
 */
public class DayPassPackage implements Parcelable {
    public String id;
    public String goodsName;
    public String name;
    public String imageUrl;
    public int days;
    public double price;
    public int expiresTime;

    public DayPassPackage() {
    }

    /**
     * Each read must use the type of its matching write: readInt for writeInt, readDouble for
     * writeDouble. Swapping an order or a type corrupts every later field.
     */
    protected DayPassPackage(Parcel in) {
        id = in.readString();
        goodsName = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        days = in.readInt();
        price = in.readDouble();
        expiresTime = in.readInt();
    }

    public static final Creator<DayPassPackage> CREATOR = new Creator<DayPassPackage>() {
        @Override
        public DayPassPackage createFromParcel(Parcel in) {
            return new DayPassPackage(in);
        }

        @Override
        public DayPassPackage[] newArray(int size) {
            return new DayPassPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsName);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeInt(days);
        dest.writeDouble(price);
        dest.writeInt(expiresTime);
    }
}
