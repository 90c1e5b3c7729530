/*
 * Wraps a single integer user status so it can cross Android component boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel each handle exactly that one int.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

public class IdAuthTo implements Parcelable {
    /**
     * 用户状态
     */
    private int userStatus;

    /**
     * This is the only constructor, so creating one with new needs a Parcel; afterwards
     * setUserStatus can change the value.
     */
    public IdAuthTo(Parcel in) {
        userStatus = in.readInt();
    }

    public static final Creator<IdAuthTo> CREATOR = new Creator<IdAuthTo>() {
        @Override
        public IdAuthTo createFromParcel(Parcel in) {
            return new IdAuthTo(in);
        }

        @Override
        public IdAuthTo[] newArray(int size) {
            return new IdAuthTo[size];
        }
    };

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userStatus);
    }
}
