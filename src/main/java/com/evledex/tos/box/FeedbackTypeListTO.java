/*
 * Wraps the feedbackTypeList array from JSON so Gson can parse it and it can travel through a
 * Parcel as one object.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackTypeListTO implements Parcelable {

    @SerializedName("feedbackTypeList")
    private List<FeedbackTypeTO> feedbackTypeList;

    public List<FeedbackTypeTO> getFeedbackTypeList() {
        return feedbackTypeList;
    }

    public void setFeedbackTypeList(List<FeedbackTypeTO> feedbackTypeList) {
        this.feedbackTypeList = feedbackTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the list size and then each FeedbackTypeTO through its own writeToParcel; a null
        // list is written as a marker that createTypedArrayList turns back into null, not into an
        // empty list.
        parcel.writeTypedList(feedbackTypeList);
    }

    public FeedbackTypeListTO() {
    }

    public FeedbackTypeListTO(Parcel parcel) {
        // Reads what writeTypedList wrote, rebuilding each element with FeedbackTypeTO.CREATOR.
        feedbackTypeList = parcel.createTypedArrayList(FeedbackTypeTO.CREATOR);
    }

    public static final Creator<FeedbackTypeListTO> CREATOR = new Creator<FeedbackTypeListTO>() {
        @Override
        public FeedbackTypeListTO createFromParcel(Parcel parcel) {
            return new FeedbackTypeListTO(parcel);
        }

        @Override
        public FeedbackTypeListTO[] newArray(int i) {
            return new FeedbackTypeListTO[i];
        }
    };
}
