/*
 * Carries the sign-in state that Gson reads from JSON: whether the user can sign, the day count,
 * per-day logs, two reward lists and this month's voucher and wallet totals. It is also
 * Parcelable, but writeToParcel and the Parcel constructor move only signRule and
 * signLotteryRewardVOList. Every other field comes back from a parcel as null or zero. The two
 * parcel methods must write and read in the same order.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInfoTO implements Parcelable {
    @SerializedName("displayLotteryRewardList")
    private List<SignRewardDetailTO> displayLotteryRewardList;
    @SerializedName("bannerUrl")
    private String bannerUrl;
    /**
     * The JSON key tips lands in signRule, so getSignRule returns the tips text.
     */
    @SerializedName("tips")
    private String signRule;
    @SerializedName("signLotteryRewardVOList")
    private List<SignRewardTO> signLotteryRewardVOList;
    /**
     * Held as the raw int from JSON; no boolean helper converts it here.
     */
    @SerializedName("canSign")
    private int canSign;
    @SerializedName("signDay")
    private int signDay;
    @SerializedName("signLogVOList")
    private List<SignLogTO> signLogVOList;
    @SerializedName("signVoucherNumCurrentMonth")
    private int signVoucherNumCurrentMonth;
    @SerializedName("signPlatformWalletCurrentMonth")
    private double signPlatformWalletCurrentMonth;

    /**
     * Reads the string first and then a typed list built with SignRewardTO.CREATOR, the same order
     * writeToParcel uses; swapping the two reads would misread the parcel.
     */
    public SignInfoTO(Parcel in) {
        signRule = in.readString();
        signLotteryRewardVOList = in.createTypedArrayList(SignRewardTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getCanSign() {
        return canSign;
    }

    public List<SignRewardDetailTO> getDisplayLotteryRewardList() {
        return displayLotteryRewardList;
    }

    public int getSignDay() {
        return signDay;
    }

    public List<SignLogTO> getSignLogVOList() {
        return signLogVOList;
    }

    public List<SignRewardTO> getSignLotteryRewardVOList() {
        return signLotteryRewardVOList;
    }

    public double getSignPlatformWalletCurrentMonth() {
        return signPlatformWalletCurrentMonth;
    }

    public String getSignRule() {
        return signRule;
    }

    public int getSignVoucherNumCurrentMonth() {
        return signVoucherNumCurrentMonth;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCanSign(int canSign) {
        this.canSign = canSign;
    }

    public void setDisplayLotteryRewardList(List<SignRewardDetailTO> displayLotteryRewardList) {
        this.displayLotteryRewardList = displayLotteryRewardList;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setSignLogVOList(List<SignLogTO> signLogVOList) {
        this.signLogVOList = signLogVOList;
    }

    public void setSignLotteryRewardVOList(List<SignRewardTO> signLotteryRewardVOList) {
        this.signLotteryRewardVOList = signLotteryRewardVOList;
    }

    public void setSignPlatformWalletCurrentMonth(double signPlatformWalletCurrentMonth) {
        this.signPlatformWalletCurrentMonth = signPlatformWalletCurrentMonth;
    }

    public void setSignRule(String signRule) {
        this.signRule = signRule;
    }

    public void setSignVoucherNumCurrentMonth(int signVoucherNumCurrentMonth) {
        this.signVoucherNumCurrentMonth = signVoucherNumCurrentMonth;
    }

    /**
     * Writes only the rule text and the reward list; adding a field here needs a matching read at
     * the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signRule);
        dest.writeTypedList(signLotteryRewardVOList);
    }

    /**
     * Android finds this static CREATOR by name to unparcel SignInfoTO objects and arrays;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<SignInfoTO> CREATOR = new Parcelable.Creator<SignInfoTO>() {
        public SignInfoTO createFromParcel(Parcel in) {
            return new SignInfoTO(in);
        }

        public SignInfoTO[] newArray(int size) {
            return new SignInfoTO[size];
        }
    };
}
