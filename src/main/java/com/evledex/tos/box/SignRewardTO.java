/*
 * Groups the lottery reward items that belong to one sign rule id. It is read from JSON and is
 * parcelable with both fields: the id first, then the reward list written as typed Parcelable
 * entries.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignRewardTO implements Parcelable {
    @SerializedName("signRuleId")
    private int signRuleId;
    @SerializedName("lotteryRewardList")
    private List<SignRewardDetailTO> lotteryRewardList;

    public SignRewardTO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SignRewardDetailTO> getLotteryRewardList() {
        return lotteryRewardList;
    }

    public int getSignRuleId() {
        return signRuleId;
    }

    public void setLotteryRewardList(List<SignRewardDetailTO> lotteryRewardList) {
        this.lotteryRewardList = lotteryRewardList;
    }

    public void setSignRuleId(int signRuleId) {
        this.signRuleId = signRuleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(signRuleId);
        // writeTypedList hands each element to SignRewardDetailTO.writeToParcel, so only the id,
        // name and probability of each reward are carried.
        dest.writeTypedList(lotteryRewardList);
    }

    public static final Parcelable.Creator<SignRewardTO> CREATOR = new Parcelable.Creator<SignRewardTO>() {
        public SignRewardTO createFromParcel(Parcel in) {
            return new SignRewardTO(in);
        }

        public SignRewardTO[] newArray(int size) {
            return new SignRewardTO[size];
        }
    };

    /**
     * Must read the int before the list; createTypedArrayList uses SignRewardDetailTO.CREATOR to
     * rebuild each element.
     */
    public SignRewardTO(Parcel in) {
        signRuleId = in.readInt();
        lotteryRewardList = in.createTypedArrayList(SignRewardDetailTO.CREATOR);
    }
}
