/*
 * Voucher record that Gson parses from JSON and that Android components pass between each other as
 * a Parcelable. The type constants decide which label getVoucherTypeToString returns.
 * writeToParcel, the Parcel constructor used by CREATOR and readFromParcel all walk the same 20
 * values in one fixed order. Any field added to the parcel must go at the same position in all
 * three. The two UI flags are Gson-mapped but are not part of the parcel.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evledex.R;
import com.evledex.SygApp;

/**
 * 折扣券数据
 */

public class VoucherTO implements android.os.Parcelable {
    /**
     * The values of the type field; any other value makes getVoucherTypeToString return an empty
     * string.
     */
    public static final int TYPE_LIMIT = 1; // 满减券
    public static final int TYPE_DEDUCTION = 2;// 抵用券
    public static final int TYPE_BALANCE = 3; // 元宝券

    /**
     * Expanded state of the voucher's detail layout. It defaults to false and is not written to
     * the parcel, so a copy rebuilt from a Parcel always starts collapsed.
     */
    @SerializedName("extendLayoutOpened")
    private boolean extendLayoutOpened = false;
    /**
     * Also not written to the parcel, so a rebuilt copy holds false here; its setter is named
     * setShowTips.
     */
    @SerializedName("isShowTips")
    private boolean isShowTips;

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * 券类型，1:满减券,2:抵用券,3:元宝券
     */
    @SerializedName("type")
    private int type;
    /**
     * 抵用券面额
     */
    @Deprecated
    @SerializedName("amount")
    private double amount;
    /**
     * 满减券限额金额
     */
    @SerializedName("limitAmount")
    private double limitAmount;
    /**
     * 元宝券额度
     */
    @SerializedName("balance")
    private double balance;
    /**
     * 开始时间
     */
    @SerializedName("startTime")
    private long startTime;
    /**
     * 结束时间
     */
    @SerializedName("endTime")
    private long endTime;
    /**
     * cp名称
     */
    @SerializedName("cpName")
    private String cpName;
    /**
     * 有效期类型
     */
    @SerializedName("validPeriodType")
    private int validPeriodType;
    @SerializedName("days")
    private int days;
    @SerializedName("status")
    private int status;
    @SerializedName("applyAppType")
    private int applyAppType;
    @SerializedName("appType")
    private int appType;
    @SerializedName("sendType")
    private int sendType;
    @SerializedName("active")
    private int active;
    @SerializedName("discountOverlie")
    private int discountOverlie;
    /**
     * 券使用频率描述
     */
    @SerializedName("useFrequencyDesc")
    private String useFrequencyDesc;
    /**
     * 券区名称
     */
    @SerializedName("zoneName")
    private String zoneName;
    @SerializedName("baseId")
    private int baseId;

    /**
     * Needed alongside the Parcel constructor, because once that constructor exists Java adds no
     * default one; Gson uses a no-arg constructor when one is present.
     */
    public VoucherTO() {
    }

    /**
     * Required by Android's Parcelable contract: the framework looks up this static CREATOR to
     * rebuild VoucherTO objects, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<VoucherTO> CREATOR = new Parcelable.Creator<VoucherTO>() {
        @Override
        public VoucherTO createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the values back in writeToParcel's
            // order.
            return new VoucherTO(source);
        }

        @Override
        public VoucherTO[] newArray(int size) {
            return new VoucherTO[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only primitives and strings, with no file descriptors.
        return 0;
    }

    public int getActive() {
        return active;
    }

    public double getAmount() {
        return amount;
    }

    public int getAppType() {
        return appType;
    }

    public int getApplyAppType() {
        return applyAppType;
    }

    public double getBalance() {
        return balance;
    }

    public int getBaseId() {
        return baseId;
    }

    public String getCpName() {
        return cpName;
    }

    public int getDays() {
        return days;
    }

    public int getDiscountOverlie() {
        return discountOverlie;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public String getName() {
        return name;
    }

    public int getSendType() {
        return sendType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUseFrequencyDesc() {
        return useFrequencyDesc;
    }

    public int getValidPeriodType() {
        return validPeriodType;
    }

    /**
     * Maps type to a string resource through the SygApp singleton, so that instance must already
     * exist: 1 gives R.string.M1, 2 gives R.string.b0 and 3 gives R.string.r. Any other type, such
     * as 0 from a missing key, falls through the chained ternaries to "".
     */
    public String getVoucherTypeToString() {
        return type == TYPE_LIMIT ? SygApp.getInstance().getString(R.string.M1) : type == TYPE_DEDUCTION ? SygApp
                .getInstance().getString(R.string.b0) : type == TYPE_BALANCE ? SygApp.getInstance().getString(R.string.r) : "";
    }

    public String getZoneName() {
        return zoneName;
    }

    public boolean isExtendLayoutOpened() {
        return extendLayoutOpened;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    /**
     * Repeats the Parcel constructor's reads onto an existing instance. The source must have been
     * written by writeToParcel and be positioned at its first value, since each read takes the
     * next value in turn. Reading a String where an int was written would shift every later field.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
        this.type = source.readInt();
        this.amount = source.readDouble();
        this.limitAmount = source.readDouble();
        this.balance = source.readDouble();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.cpName = source.readString();
        this.validPeriodType = source.readInt();
        this.days = source.readInt();
        this.status = source.readInt();
        this.applyAppType = source.readInt();
        this.appType = source.readInt();
        this.sendType = source.readInt();
        this.active = source.readInt();
        this.discountOverlie = source.readInt();
        this.useFrequencyDesc = source.readString();
        this.zoneName = source.readString();
        this.baseId = source.readInt();
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setApplyAppType(int applyAppType) {
        this.applyAppType = applyAppType;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBaseId(int baseId) {
        this.baseId = baseId;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDiscountOverlie(int discountOverlie) {
        this.discountOverlie = discountOverlie;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtendLayoutOpened(boolean extendLayoutOpened) {
        this.extendLayoutOpened = extendLayoutOpened;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseFrequencyDesc(String useFrequencyDesc) {
        this.useFrequencyDesc = useFrequencyDesc;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Writes the 20 parcel values in a fixed order: id, name, type, the three money amounts, start
     * and end time, cpName, eight int settings, the two descriptive strings, then baseId.
     * extendLayoutOpened and isShowTips are not written, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // The deprecated amount is still written, which keeps every later value at the position
        // the readers expect.
        dest.writeDouble(this.amount);
        dest.writeDouble(this.limitAmount);
        dest.writeDouble(this.balance);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.cpName);
        dest.writeInt(this.validPeriodType);
        dest.writeInt(this.days);
        dest.writeInt(this.status);
        dest.writeInt(this.applyAppType);
        dest.writeInt(this.appType);
        dest.writeInt(this.sendType);
        dest.writeInt(this.active);
        dest.writeInt(this.discountOverlie);
        dest.writeString(this.useFrequencyDesc);
        dest.writeString(this.zoneName);
        dest.writeInt(this.baseId);
    }

    /**
     * Used by CREATOR. It reads the values in exactly writeToParcel's order, so the two UI flags
     * keep their defaults of false.
     */
    public VoucherTO(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.amount = in.readDouble();
        this.limitAmount = in.readDouble();
        this.balance = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.cpName = in.readString();
        this.validPeriodType = in.readInt();
        this.days = in.readInt();
        this.status = in.readInt();
        this.applyAppType = in.readInt();
        this.appType = in.readInt();
        this.sendType = in.readInt();
        this.active = in.readInt();
        this.discountOverlie = in.readInt();
        this.useFrequencyDesc = in.readString();
        this.zoneName = in.readString();
        this.baseId = in.readInt();
    }

}
