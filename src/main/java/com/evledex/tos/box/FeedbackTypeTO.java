/*
 * A feedback type that Gson fills from id and name, passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, or the fields come back
 * shifted.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 反馈类型；Parcel 顺序：id、name
 */
public class FeedbackTypeTO implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    /**
     * The no-argument constructor lets Gson create an instance before filling its fields.
     */
    public FeedbackTypeTO() {
    }

    public FeedbackTypeTO(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() { return id; }

    public String getName() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Creator<FeedbackTypeTO> CREATOR = new Creator<FeedbackTypeTO>() {
        @Override
        public FeedbackTypeTO createFromParcel(Parcel in) { return new FeedbackTypeTO(in); }

        @Override
        public FeedbackTypeTO[] newArray(int size) { return new FeedbackTypeTO[size]; }
    };
}
