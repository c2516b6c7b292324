/*
 * An order that holds either a flow package or a day pass. Each getter reads its value from the
 * flow package when one is set and otherwise from the day pass. Both packages are written as
 * nested Parcelables, so a package that is absent travels as null and comes back null.
 */
package com.jf.wifihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A flow order: a flow package or a day pass. id and orderStatus are set once the server holds it.
 */
public class NewOrder implements Parcelable {
    public String id;
    public String orderStatus;
    public OrderFlowPackage orderFlowPackage;
    public DayPassPackage dayPassPackage;

    public NewOrder() {
    }

    protected NewOrder(Parcel in) {
        id = in.readString();
        orderStatus = in.readString();
        // The nested types' class loaders are passed so that readParcelable can find their
        // CREATORs.
        orderFlowPackage = in.readParcelable(OrderFlowPackage.class.getClassLoader());
        dayPassPackage = in.readParcelable(DayPassPackage.class.getClassLoader());
    }

    public static final Creator<NewOrder> CREATOR = new Creator<NewOrder>() {
        @Override
        public NewOrder createFromParcel(Parcel in) {
            return new NewOrder(in);
        }

        @Override
        public NewOrder[] newArray(int size) {
            return new NewOrder[size];
        }
    };

    /**
     * All six getters need at least one package to be non-null; with both null, the day-pass
     * branch throws NullPointerException. When both are set, the flow package wins.
     */
    public String getPackageId() {
        return orderFlowPackage != null ? orderFlowPackage.packageId : dayPassPackage.id;
    }

    /**
     * Example: with no flow package and a day pass priced 30.0, this returns 30.0.
     */
    public double getTotalAmount() {
        return orderFlowPackage != null ? orderFlowPackage.totalAmount : dayPassPackage.price;
    }

    public int getDays() {
        return orderFlowPackage != null ? orderFlowPackage.days : dayPassPackage.days;
    }

    public String getImageUrl() {
        return orderFlowPackage != null ? orderFlowPackage.imageUrl : dayPassPackage.imageUrl;
    }

    public String getDestinationName() {
        return orderFlowPackage != null ? orderFlowPackage.goodsName : dayPassPackage.goodsName;
    }

    public String getDescribeName() {
        return orderFlowPackage != null ? orderFlowPackage.packageName : dayPassPackage.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderStatus);
        dest.writeParcelable(orderFlowPackage, flags);
        dest.writeParcelable(dayPassPackage, flags);
    }
}
