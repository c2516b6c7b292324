/*
 * A card order that can be passed between screens as a Parcelable. writeToParcel writes its
 * sixteen String fields one after another, and the protected constructor reads them back in that
 * same order. CREATOR lets Android build orders, and arrays of them, from a Parcel. Every field is
 * a String, including amounts, times and statuses, so parcelling converts nothing, and any parsing
 * or formatting happens where the values are used.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card order. receive_status runs "1" (unpaid) to "8"; amounts are decimal text.
 */
public class CardOrder implements Parcelable {
    public String id;
    public String bizCode;
    public String receive_status;
    public String receive_way;
    public String receive_time;
    public String receive_name;
    public String receive_phone;
    public String address;
    public String pay_amount;
    public String total_amount;
    public String card_fee;
    public String mail_fee;
    public String pay_channel;
    public String pay_time;
    public String logistics_code;
    public String logistics_number;

    public CardOrder() {
    }

    /**
     * The order must match writeToParcel field for field. A new field goes at the same position in
     * both methods, or every later value lands in the wrong field.
     */
    protected CardOrder(Parcel in) {
        id = in.readString();
        bizCode = in.readString();
        receive_status = in.readString();
        receive_way = in.readString();
        receive_time = in.readString();
        receive_name = in.readString();
        receive_phone = in.readString();
        address = in.readString();
        pay_amount = in.readString();
        total_amount = in.readString();
        card_fee = in.readString();
        mail_fee = in.readString();
        pay_channel = in.readString();
        pay_time = in.readString();
        logistics_code = in.readString();
        logistics_number = in.readString();
    }

    public static final Creator<CardOrder> CREATOR = new Creator<CardOrder>() {
        @Override
        public CardOrder createFromParcel(Parcel in) {
            return new CardOrder(in);
        }

        @Override
        public CardOrder[] newArray(int size) {
            return new CardOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are passed to the Parcel but never needed, because no field here is itself a
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bizCode);
        dest.writeString(receive_status);
        dest.writeString(receive_way);
        dest.writeString(receive_time);
        dest.writeString(receive_name);
        dest.writeString(receive_phone);
        dest.writeString(address);
        dest.writeString(pay_amount);
        dest.writeString(total_amount);
        dest.writeString(card_fee);
        dest.writeString(mail_fee);
        dest.writeString(pay_channel);
        dest.writeString(pay_time);
        dest.writeString(logistics_code);
        dest.writeString(logistics_number);
    }
}
