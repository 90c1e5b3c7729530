/*
 * Payment channel record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, or each field would read another's value.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 支付渠道；Parcel 顺序：id、displayName、icon
 */
public class PayChannelTO implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("icon")
    public String icon;

    /**
     * Gson uses this no-argument constructor; with only the Parcel constructor present, Gson would
     * create instances without running any constructor.
     */
    public PayChannelTO() {
    }

    public PayChannelTO(Parcel in) {
        id = in.readInt();
        displayName = in.readString();
        icon = in.readString();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(displayName);
        out.writeString(icon);
    }

    /**
     * CREATOR is the static field the Parcelable contract requires for rebuilding single instances
     * and arrays.
     */
    public static final Creator<PayChannelTO> CREATOR = new Creator<PayChannelTO>() {
        @Override
        public PayChannelTO createFromParcel(Parcel in) { return new PayChannelTO(in); }

        @Override
        public PayChannelTO[] newArray(int size) { return new PayChannelTO[size]; }
    };
}
