/*
 * One FAQ entry with a title, an answer and an opened flag. It is filled by Gson or restored from
 * an Android Parcel. The parcel order is title, answer, opened, which differs from the order the
 * fields are declared in, so writeToParcel and the Parcel constructor must be kept in step.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonQsTO implements Parcelable {

    /**
     * Starts false. Gson runs the no-arg constructor, so an entry without an "opened" key also
     * stays false.
     */
    @SerializedName("opened")
    private boolean opened = false;
    @SerializedName("title")
    private String title;
    @SerializedName("answer")
    private String answer;

    public CommonQsTO() {
    }

    public int describeContents() {
        return 0;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(answer);
        // Stored as one byte, 1 for true and 0 for false.
        out.writeByte((byte) (opened ? 1 : 0));
    }

    public CommonQsTO(Parcel in) {
        title = in.readString();
        answer = in.readString();
        // Any nonzero byte reads as true, so only 0 restores false.
        opened = in.readByte() != 0;
    }

    public static final Creator<CommonQsTO> CREATOR = new Creator<CommonQsTO>() {
        public CommonQsTO createFromParcel(Parcel source) {
            return new CommonQsTO(source);
        }

        public CommonQsTO[] newArray(int size) {
            return new CommonQsTO[size];
        }
    };
}
