/*
 * Settings for call_proxy, domain, transfer_no and pwd, passed between Android components as a
 * Parcelable.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoipConfig implements Parcelable {
    public String call_proxy;
    public String domain;
    public String transfer_no;
    public String pwd;

    /**
     * Leaves all four strings null so they can be filled one by one.
     */
    public VoipConfig() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. All four share one type,
     * so swapping two lines would silently exchange their values.
     */
    protected VoipConfig(Parcel in) {
        call_proxy = in.readString();
        domain = in.readString();
        transfer_no = in.readString();
        pwd = in.readString();
    }

    public static final Creator<VoipConfig> CREATOR = new Creator<VoipConfig>() {
        @Override
        public VoipConfig createFromParcel(Parcel in) {
            return new VoipConfig(in);
        }

        @Override
        public VoipConfig[] newArray(int size) {
            return new VoipConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(call_proxy);
        dest.writeString(domain);
        dest.writeString(transfer_no);
        dest.writeString(pwd);
    }
}
