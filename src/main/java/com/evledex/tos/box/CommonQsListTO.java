/*
 * Wraps a list of FAQ entries, parsed by Gson from "faqList" or sent through an Android Parcel.
 * writeToParcel writes the list as a typed list. The Parcel constructor, reached through CREATOR,
 * rebuilds it with CommonQsTO.CREATOR, and a list written as null comes back as null.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonQsListTO implements Parcelable {

    @SerializedName("faqList")
    private List<CommonQsTO> faqList;

    public CommonQsListTO() {
    }

    public int describeContents() {
        return 0;
    }

    public List<CommonQsTO> getFaqList() {
        return faqList;
    }

    public void setFaqList(List<CommonQsTO> faqList) {
        this.faqList = faqList;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(faqList);
    }

    public CommonQsListTO(Parcel in) {
        faqList = in.createTypedArrayList(CommonQsTO.CREATOR);
    }

    public static final Creator<CommonQsListTO> CREATOR = new Creator<CommonQsListTO>() {
        public CommonQsListTO createFromParcel(Parcel source) {
            return new CommonQsListTO(source);
        }

        public CommonQsListTO[] newArray(int size) {
            return new CommonQsListTO[size];
        }
    };
}
