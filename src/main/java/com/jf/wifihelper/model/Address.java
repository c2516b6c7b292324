/*
 * A delivery address that can be passed between components as a Parcelable. writeToParcel writes
 * the seven strings and then isDefault. The protected constructor reads them back in that same
 * order, and CREATOR hands that constructor to Android when it unparcels an Address.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; isDefault is 1 for the member's default address.
 */
public class Address implements Parcelable {
    public String id;
    public String consigneeName;
    public String consigneeMobphone;
    public String regionId;
    public String regionAbbreviation;
    public String detailAddress;
    public String postcode;
    public int isDefault;

    public Address() {
    }

    /**
     * Reads must keep the same sequence and the same types as writeToParcel. A field added to one
     * method at a different position would shift every later value into the wrong field.
     */
    protected Address(Parcel in) {
        id = in.readString();
        consigneeName = in.readString();
        consigneeMobphone = in.readString();
        regionId = in.readString();
        regionAbbreviation = in.readString();
        detailAddress = in.readString();
        postcode = in.readString();
        isDefault = in.readInt();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Joins the two parts with no separator, so "AB" and "12 Road" give "AB12 Road".
     */
    public String getFullAddress() {
        return regionAbbreviation + detailAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(consigneeName);
        dest.writeString(consigneeMobphone);
        dest.writeString(regionId);
        dest.writeString(regionAbbreviation);
        dest.writeString(detailAddress);
        dest.writeString(postcode);
        dest.writeInt(isDefault);
    }
}
