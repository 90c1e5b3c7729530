/*
 * Wraps the hot search data Gson reads from the key hotSearchAppViewTO. Its Parcel form nests
 * SearchHotTO's own format, so any change to that class's write order carries through here.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索相关信息配置
 */
public class SearchConfigTO implements Parcelable {

    public static final Creator<SearchConfigTO> CREATOR = new Creator<SearchConfigTO>() {
        @Override
        public SearchConfigTO createFromParcel(Parcel in) {
            return new SearchConfigTO(in);
        }

        @Override
        public SearchConfigTO[] newArray(int size) {
            return new SearchConfigTO[size];
        }
    };
    //热搜信息
    @SerializedName("hotSearchAppViewTO")
    private SearchHotTO searchHotTO;

    public SearchConfigTO() {
    }

    public SearchConfigTO(Parcel in) {
        // readParcelable needs SearchHotTO's class loader to find its CREATOR, and returns null
        // when writeParcelable was given null.
        searchHotTO = in.readParcelable(SearchHotTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SearchHotTO getSearchHotTO() {
        return searchHotTO;
    }

    public void setSearchHotTO(SearchHotTO searchHotTO) {
        this.searchHotTO = searchHotTO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's fields and passes flags on to
        // SearchHotTO.writeToParcel.
        dest.writeParcelable(searchHotTO, flags);
    }
}
