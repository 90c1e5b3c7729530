/*
 * Holds one customer-service entry that Gson reads from JSON and that moves between Android
 * components as a Parcelable. Gson fills the private fields through their @SerializedName keys.
 * writeToParcel and the Parcel constructor copy the same six fields in one fixed order, so the two
 * must change together. The type field chooses how the entry is shown, using the four TYPE_
 * constants.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerConfigTO implements Parcelable {
    //客服会话显示方式类型 1:webview，2:常见问题，3:意见反馈，4:客服sdk
    public static final int TYPE_WEB_VIEW = 1;
    public static final int TYPE_COMMON_PROBLEM = 2;
    public static final int TYPE_FEED_BACK = 3;
    public static final int TYPE_CUSTOMER_SDK = 4;

    @SerializedName("id")
    private int id;
    @SerializedName("bussinessId")
    private int bussinessId;
    @SerializedName("bussinessName")
    private String bussinessName;
    @SerializedName("bussinessIcon")
    private String bussinessIcon;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public String getBussinessIcon() {
        return bussinessIcon;
    }

    public void setBussinessIcon(String bussinessIcon) {
        this.bussinessIcon = bussinessIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads these values by position, not by key, so any field added or
        // moved here must be added or moved at the same spot there, or every later value shifts.
        parcel.writeInt(id);
        parcel.writeInt(bussinessId);
        parcel.writeString(bussinessName);
        parcel.writeString(bussinessIcon);
        parcel.writeInt(type);
        parcel.writeString(url);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * keeps plain construction available to Gson and to callers that build an entry by hand.
     */
    public CustomerConfigTO() {
    }

    public CustomerConfigTO(Parcel parcel) {
        id = parcel.readInt();
        bussinessId = parcel.readInt();
        bussinessName = parcel.readString();
        bussinessIcon = parcel.readString();
        type = parcel.readInt();
        url = parcel.readString();
    }

    /**
     * Static factory that Android looks up by name to rebuild instances from a Parcel or to
     * allocate typed arrays of them.
     */
    public static final Creator<CustomerConfigTO> CREATOR = new Creator<CustomerConfigTO>() {
        @Override
        public CustomerConfigTO createFromParcel(Parcel parcel) {
            return new CustomerConfigTO(parcel);
        }

        @Override
        public CustomerConfigTO[] newArray(int i) {
            return new CustomerConfigTO[i];
        }
    };
}
