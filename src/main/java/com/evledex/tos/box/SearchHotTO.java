/*
 * Groups a description with a list of SearchHotDetailTO entries. Gson fills both, and the Parcel
 * form writes the description and then the list, using the element type's own writeToParcel for
 * each entry.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 热搜词条
 */
public class SearchHotTO implements Parcelable {

    public static final Creator<SearchHotTO> CREATOR = new Creator<SearchHotTO>() {
        @Override
        public SearchHotTO createFromParcel(Parcel in) {
            return new SearchHotTO(in);
        }

        @Override
        public SearchHotTO[] newArray(int size) {
            return new SearchHotTO[size];
        }
    };
    // 描述
    @SerializedName("description")
    private String description;
    // 热搜
    @SerializedName("detailList")
    private List<SearchHotDetailTO> detailList;

    public SearchHotTO() {
    }

    public SearchHotTO(Parcel in) {
        description = in.readString();
        // createTypedArrayList builds each element through SearchHotDetailTO.CREATOR, and returns
        // null if writeTypedList was given null.
        detailList = in.createTypedArrayList(SearchHotDetailTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public List<SearchHotDetailTO> getDetailList() {
        return detailList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailList(List<SearchHotDetailTO> detailList) {
        this.detailList = detailList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        // writeTypedList writes the element count and then each element without a class name,
        // which is why the reader must supply the CREATOR.
        dest.writeTypedList(detailList);
    }
}
