/*
 * Holds charge details: a first-charge flag, a discount, the user's balance, pay channels,
 * vouchers and a minimum charge amount with its limit type. Gson parses it, and it can also pass
 * through an Android Parcel. writeToParcel fixes the field order, and both the Parcel constructor
 * (used by CREATOR) and readFromParcel read that same order. CheckKcoinAccountTO extends this
 * class and appends its own fields after these. The two Float fields go through
 * writeValue/readValue so that a null survives the round trip.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckCpsAccountTO implements Parcelable {

    /**
     * Gson fills this from either "isGfc" or "isFirstCharge". If both keys appear, the last one
     * read wins.
     */
    @SerializedName(value = "isGfc", alternate = {"isFirstCharge"})
    private int isFirstCharge;
    @SerializedName("discount")
    private float discount;
    /**
     * Boxed and nullable, so a missing balance stays null rather than 0.
     */
    @Nullable
    @SerializedName("userMoney")
    private Float userCoinAmount;
    @SerializedName("payChannels")
    private List<PayChannelTO> payChannels;
    /**
     * Also a boxed Float that may be null. It is parceled with writeValue for the same reason as
     * userCoinAmount.
     */
    @SerializedName("startChargeLimitAmount")
    private Float minimalAmount;
    @SerializedName("startChargeAmountType")
    private int minimalLimitType;
    @SerializedName("voucherList")
    private List<VoucherTO> voucherList;

    public CheckCpsAccountTO() {
    }

    public int describeContents() {
        return 0;
    }

    public float getDiscount() {
        return discount;
    }

    public int getIsFirstCharge() {
        return isFirstCharge;
    }

    public Float getMinimalAmount() {
        return minimalAmount;
    }

    public int getMinimalLimitType() {
        return minimalLimitType;
    }

    public List<PayChannelTO> getPayChannels() {
        return payChannels;
    }

    public Float getUserCoinAmount() {
        return userCoinAmount;
    }

    public List<VoucherTO> getVoucherList() {
        return voucherList;
    }

    /**
     * Reads in writeToParcel's order: isFirstCharge, discount, userCoinAmount, payChannels,
     * voucherList, minimalAmount, minimalLimitType. A change here must also go into writeToParcel
     * and the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        isFirstCharge = source.readInt();
        discount = source.readFloat();
        // readValue returns null when writeValue was given null, so the cast keeps a missing
        // balance as null.
        userCoinAmount = (Float) source.readValue(Float.class.getClassLoader());
        payChannels = source.createTypedArrayList(PayChannelTO.CREATOR);
        // The list is created before readList fills it, so voucherList is never null after
        // reading.
        voucherList = new ArrayList<>();
        source.readList(voucherList, VoucherTO.class.getClassLoader());
        minimalAmount = (Float) source.readValue(Float.class.getClassLoader());
        minimalLimitType = source.readInt();
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setIsFirstCharge(int isFirstCharge) {
        this.isFirstCharge = isFirstCharge;
    }

    public void setMinimalAmount(Float minimalAmount) {
        this.minimalAmount = minimalAmount;
    }

    public void setMinimalLimitType(int minimalLimitType) {
        this.minimalLimitType = minimalLimitType;
    }

    public void setPayChannels(List<PayChannelTO> payChannels) {
        this.payChannels = payChannels;
    }

    public void setUserCoinAmount(Float userCoinAmount) {
        this.userCoinAmount = userCoinAmount;
    }

    public void setVoucherList(List<VoucherTO> voucherList) {
        this.voucherList = voucherList;
    }

    /**
     * The subclass calls this first and then writes its own fields. A field added here shifts
     * everything after it and must be read at the same point by both readers.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(isFirstCharge);
        out.writeFloat(discount);
        out.writeValue(userCoinAmount);
        out.writeTypedList(payChannels);
        out.writeList(voucherList);
        out.writeValue(minimalAmount);
        out.writeInt(minimalLimitType);
    }

    /**
     * Reads the same sequence as readFromParcel. CheckKcoinAccountTO calls this through super(in)
     * and then reads its own four fields.
     */
    public CheckCpsAccountTO(Parcel in) {
        isFirstCharge = in.readInt();
        discount = in.readFloat();
        userCoinAmount = (Float) in.readValue(Float.class.getClassLoader());
        payChannels = in.createTypedArrayList(PayChannelTO.CREATOR);
        voucherList = new ArrayList<>();
        in.readList(voucherList, VoucherTO.class.getClassLoader());
        minimalAmount = (Float) in.readValue(Float.class.getClassLoader());
        minimalLimitType = in.readInt();
    }

    public static final Creator<CheckCpsAccountTO> CREATOR = new Creator<CheckCpsAccountTO>() {
        public CheckCpsAccountTO createFromParcel(Parcel source) {
            return new CheckCpsAccountTO(source);
        }

        public CheckCpsAccountTO[] newArray(int size) {
            return new CheckCpsAccountTO[size];
        }
    };
}
