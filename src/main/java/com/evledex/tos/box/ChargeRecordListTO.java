/*
 * Groups one year's order details, filled by Gson or sent through an Android Parcel. writeToParcel
 * writes the year and then the typed order list. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two must change together.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargeRecordListTO implements Parcelable {

    @SerializedName("year")
    private int year;
    @SerializedName("orderList")
    private List<OrderDetailTO> orderList;

    public ChargeRecordListTO() {
    }

    public int describeContents() {
        return 0;
    }

    public List<OrderDetailTO> getOrderList() {
        return orderList;
    }

    public int getYear() {
        return year;
    }

    public void setOrderList(List<OrderDetailTO> orderList) {
        this.orderList = orderList;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(year);
        out.writeTypedList(orderList);
    }

    public ChargeRecordListTO(Parcel in) {
        year = in.readInt();
        // Rebuilds each entry with OrderDetailTO.CREATOR. A list written as null comes back as
        // null.
        orderList = in.createTypedArrayList(OrderDetailTO.CREATOR);
    }

    public static final Creator<ChargeRecordListTO> CREATOR = new Creator<ChargeRecordListTO>() {
        public ChargeRecordListTO createFromParcel(Parcel source) {
            return new ChargeRecordListTO(source);
        }

        public ChargeRecordListTO[] newArray(int size) {
            return new ChargeRecordListTO[size];
        }
    };
}
