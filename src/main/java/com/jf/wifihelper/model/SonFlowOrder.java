/*
 * One package line inside a MineFlowOrder, passed between Android components as a Parcelable so it
 * can travel within that order's sonOrderList. The Parcel constructor is the only one declared and
 * reads fields in the same order writeToParcel writes them.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SonFlowOrder implements Parcelable {
    public String packageStatus;
    public String goodsName;
    public String packageName;
    public int goodsType;
    public String goodsImageUrl;
    public String appGoodsImageUrl;
    public int days;

    /**
     * The order is three strings, an int, two strings, then an int. Changing it here without
     * changing writeToParcel misreads every later field.
     */
    public SonFlowOrder(Parcel in) {
        packageStatus = in.readString();
        goodsName = in.readString();
        packageName = in.readString();
        goodsType = in.readInt();
        goodsImageUrl = in.readString();
        appGoodsImageUrl = in.readString();
        days = in.readInt();
    }

    public static final Creator<SonFlowOrder> CREATOR = new Creator<SonFlowOrder>() {
        @Override
        public SonFlowOrder createFromParcel(Parcel in) {
            return new SonFlowOrder(in);
        }

        @Override
        public SonFlowOrder[] newArray(int size) {
            return new SonFlowOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageStatus);
        dest.writeString(goodsName);
        dest.writeString(packageName);
        dest.writeInt(goodsType);
        dest.writeString(goodsImageUrl);
        dest.writeString(appGoodsImageUrl);
        dest.writeInt(days);
    }

}
