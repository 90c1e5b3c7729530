/*
 * Holds a status integer and three QQ contact strings (account, charge and welfare) and moves them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel share one
 * fixed order: status, accountQQ, chargeQQ, welfareQQ. A new field has to be added at the same
 * position in both.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerServiceTo implements Parcelable {
    private int status;
    private String accountQQ;
    private String chargeQQ;
    private String welfareQQ;

    /**
     * This is the only constructor, so code creating one with new must supply a Parcel. Strings
     * written as null read back as null.
     */
    public CustomerServiceTo(Parcel in) {
        status = in.readInt();
        accountQQ = in.readString();
        chargeQQ = in.readString();
        welfareQQ = in.readString();
    }

    /**
     * Static CREATOR the Android runtime finds by name to unmarshal instances and to allocate
     * typed arrays.
     */
    public static final Creator<CustomerServiceTo> CREATOR = new Creator<CustomerServiceTo>() {
        @Override
        public CustomerServiceTo createFromParcel(Parcel in) {
            return new CustomerServiceTo(in);
        }

        @Override
        public CustomerServiceTo[] newArray(int size) {
            return new CustomerServiceTo[size];
        }
    };

    public String getAccountQQ() {
        return accountQQ;
    }

    public String getChargeQQ() {
        return chargeQQ;
    }

    public int getStatus() {
        return status;
    }

    public String getWelfareQQ() {
        return welfareQQ;
    }

    public void setAccountQQ(String accountQQ) {
        this.accountQQ = accountQQ;
    }

    public void setChargeQQ(String chargeQQ) {
        this.chargeQQ = chargeQQ;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWelfareQQ(String welfareQQ) {
        this.welfareQQ = welfareQQ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(accountQQ);
        dest.writeString(chargeQQ);
        dest.writeString(welfareQQ);
    }
}
