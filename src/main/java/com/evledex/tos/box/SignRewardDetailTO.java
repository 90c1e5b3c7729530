/*
 * Describes one lottery reward item: its id, name, picture, probability and where it sits in a
 * display group. Gson fills every field from JSON. The Parcelable path carries only id, name and
 * probability, in that order, so group placement, picture and probability text are not carried
 * through a parcel.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignRewardDetailTO implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("picUrl")
    private String picUrl;
    /**
     * Gson binds by the SerializedName key, so the JSON key isFirstInGroup fills this field
     * whatever the accessors are called; the same holds for isLastInGroup.
     */
    @SerializedName("isFirstInGroup")
    private boolean isFirstInGroup;
    @SerializedName("isLastInGroup")
    private boolean isLastInGroup;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("groupSize")
    private int groupSize;
    @SerializedName("posInGroup")
    private int posInGroup;
    /**
     * The numeric probability; strProbability holds a separate text form from the server, and the
     * class never derives one from the other.
     */
    @SerializedName("probability")
    private double probability;
    @SerializedName("strProbability")
    private String strProbability;

    /**
     * Gson uses this no-argument constructor when it is present; it leaves every field at its
     * default.
     */
    public SignRewardDetailTO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPosInGroup() {
        return posInGroup;
    }

    public double getProbability() {
        return probability;
    }

    public String getStrProbability() {
        return strProbability;
    }

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public boolean isLastInGroup() {
        return isLastInGroup;
    }

    public void setFirstInGroup(boolean firstInGroup) {
        isFirstInGroup = firstInGroup;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastInGroup(boolean lastInGroup) {
        isLastInGroup = lastInGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPosInGroup(int posInGroup) {
        this.posInGroup = posInGroup;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }

    public void setStrProbability(String strProbability) {
        this.strProbability = strProbability;
    }

    /**
     * Writes id, name and probability in that order; the Parcel constructor must read an int, a
     * string and a double in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(probability);
    }

    public static final Parcelable.Creator<SignRewardDetailTO> CREATOR = new Parcelable.Creator<SignRewardDetailTO>() {
        public SignRewardDetailTO createFromParcel(Parcel in) {
            return new SignRewardDetailTO(in);
        }

        public SignRewardDetailTO[] newArray(int size) {
            return new SignRewardDetailTO[size];
        }
    };

    /**
     * Reads back the three parceled fields; groupId, groupSize, posInGroup, both group flags,
     * picUrl and strProbability stay at null, 0 or false.
     */
    public SignRewardDetailTO(Parcel in) {
        id = in.readInt();
        name = in.readString();
        probability = in.readDouble();
    }
}
