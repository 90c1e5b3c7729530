/*
 * Extends the CPS charge details with a validity period: a type, a day count, and start and end
 * times. Each parcel step runs the parent's part first and then the four extra fields in one fixed
 * order. writeToParcel, readFromParcel and the Parcel constructor all keep that order. The class
 * redeclares CREATOR so that unparceling builds this subclass.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckKcoinAccountTO extends CheckCpsAccountTO implements Parcelable {

    /**
     * Fixed values 0, 1 and 2 for the kinds of validity period. validPeriodType is stored as a
     * plain int and is not checked against them.
     */
    public static final int VALID_TYPE_FOREVER = 0;
    public static final int VALID_TYPE_TIME_SLICE = 1;
    public static final int VALID_TYPE_DAYS = 2;

    @SerializedName("validPeriodType")
    private int validPeriodType;
    @SerializedName("validDays")
    private int validDays;
    @SerializedName("validStartTime")
    private long validStartTime;
    @SerializedName("validEndTime")
    private long validEndTime;

    public CheckKcoinAccountTO() {
    }

    public int describeContents() {
        return 0;
    }

    public int getValidDays() {
        return validDays;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public int getValidPeriodType() {
        return validPeriodType;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public void readFromParcel(Parcel source) {
        // Parent fields first, then the four added here, in writeToParcel's order.
        super.readFromParcel(source);
        validPeriodType = source.readInt();
        validDays = source.readInt();
        validStartTime = source.readLong();
        validEndTime = source.readLong();
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }

    public void setValidStartTime(long validStartTime) {
        this.validStartTime = validStartTime;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the parent's fields first, so the parent's readers run unchanged before the four
        // extra values are read.
        super.writeToParcel(out, flags);
        out.writeInt(validPeriodType);
        out.writeInt(validDays);
        out.writeLong(validStartTime);
        out.writeLong(validEndTime);
    }

    public CheckKcoinAccountTO(Parcel in) {
        // super(in) consumes the parent's fields, leaving the parcel positioned at
        // validPeriodType.
        super(in);
        validPeriodType = in.readInt();
        validDays = in.readInt();
        validStartTime = in.readLong();
        validEndTime = in.readLong();
    }

    /**
     * Redeclared so that unparceling through this class yields a CheckKcoinAccountTO that also
     * reads the four extra fields. The inherited CREATOR would build the parent and stop after the
     * parent's fields.
     */
    public static final Creator<CheckKcoinAccountTO> CREATOR = new Creator<CheckKcoinAccountTO>() {
        public CheckKcoinAccountTO createFromParcel(Parcel source) {
            return new CheckKcoinAccountTO(source);
        }

        public CheckKcoinAccountTO[] newArray(int size) {
            return new CheckKcoinAccountTO[size];
        }
    };
}
