/*
 * Holds the server's answer to a successful sign-in as Gson reads it: a reward type code, a
 * platform currency amount, a voucher and the reward list to display.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignSuccessTO {
    /**
     * A raw int code; the class defines no constants for its values.
     */
    @SerializedName("lotteryRewardType")
    public int lotteryRewardType;

    @SerializedName("platformCurrency")
    public double platformCurrency;

    /**
     * The JSON key obtainVoucherBaseTO is bound to obtainVoucher, so the accessor names differ
     * from the name on the wire.
     */
    @SerializedName("obtainVoucherBaseTO")
    public VoucherTO obtainVoucher;

    @SerializedName("displayLotteryRewardList")
    public List<SignRewardDetailTO> displayLotteryRewardList;

    public List<SignRewardDetailTO> getDisplayLotteryRewardList() {
        return displayLotteryRewardList;
    }

    public int getLotteryRewardType() {
        return lotteryRewardType;
    }

    public VoucherTO getObtainVoucher() {
        return obtainVoucher;
    }

    public double getPlatformCurrency() {
        return platformCurrency;
    }

    public void setDisplayLotteryRewardList(List<SignRewardDetailTO> displayLotteryRewardList) {
        this.displayLotteryRewardList = displayLotteryRewardList;
    }

    public void setLotteryRewardType(int lotteryRewardType) {
        this.lotteryRewardType = lotteryRewardType;
    }

    public void setObtainVoucher(VoucherTO obtainVoucher) {
        this.obtainVoucher = obtainVoucher;
    }

    public void setPlatformCurrency(double platformCurrency) {
        this.platformCurrency = platformCurrency;
    }
}
