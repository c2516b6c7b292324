/*
 * Flow package shown to the user, with its price fields, passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * with strings, ints and floats interleaved. Any field that is added or moved must change
 * identically in both places, or later values are read from the wrong slots.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 流量包信息
 */
public class FlowPackage implements Parcelable {

    public String id;
    public String flowPackageName;
    public int capacity;
    public String destination;
    public String titleName;
    public String dayPassMemo;
    public String imageUrl;
    public int days;
    public int activityType;
    public float price;
    public float wxNum;
    public float fxNum;
    public float bxNum;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public FlowPackage() {

    }

    public FlowPackage(Parcel in) {
        id = in.readString();
        flowPackageName = in.readString();
        capacity = in.readInt();
        destination = in.readString();
        titleName = in.readString();
        dayPassMemo = in.readString();
        imageUrl = in.readString();
        days = in.readInt();
        activityType = in.readInt();
        price = in.readFloat();
        wxNum = in.readFloat();
        fxNum = in.readFloat();
        bxNum = in.readFloat();
    }

    /**
     * Required by Android to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<FlowPackage> CREATOR = new Creator<FlowPackage>() {
        @Override
        public FlowPackage createFromParcel(Parcel in) {
            return new FlowPackage(in);
        }

        @Override
        public FlowPackage[] newArray(int size) {
            return new FlowPackage[size];
        }
    };

    /**
     * Zero because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(flowPackageName);
        dest.writeInt(capacity);
        dest.writeString(destination);
        dest.writeString(titleName);
        dest.writeString(dayPassMemo);
        dest.writeString(imageUrl);
        dest.writeInt(days);
        dest.writeInt(activityType);
        dest.writeFloat(price);
        dest.writeFloat(wxNum);
        dest.writeFloat(fxNum);
        dest.writeFloat(bxNum);
    }
}
