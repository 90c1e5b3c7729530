/*
 * Carries one game as offered on one distribution platform: its identity, version, package,
 * discounts, recharge options and display tips. Gson fills it from JSON, where several keys differ
 * from the field names (cpId becomes platformId, accessType becomes recommend, appId becomes
 * gameId), so a search by JSON key has to go through the annotations. It crosses component
 * boundaries as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel all handle
 * the same 26 fields in the same order and must be edited together. supportKcoinRecharge combines
 * two of the fields into a single check.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class GameResourcePlatformTO implements Parcelable {
    /**
     * 接入类型: 1.sdk; 2.cps
     */
    public static final int ACCESS_TYPE_SDK = 1;
    /**
     * Both access types are compared against the recommend field, which Gson fills from the
     * accessType key.
     */
    public static final int ACCESS_TYPE_CPS = 2;
    /**
     * 充值类型: 1:自动充值; 2:手动充值;3:账号充值; 4: 不支持充值
     */
    public static final int RECHARGE_TYPE_AUTO = 1;
    /**
     * rechargeType, filled from the cpsAgentChargeType key, is stored as received; nothing in this
     * class checks it against these four values.
     */
    public static final int RECHARGE_TYPE_MANUAL = 2;
    public static final int RECHARGE_TYPE_ACCOUNT = 3;
    public static final int RECHARGE_TYPE_NOT_SUPPORT = 4;

    @SerializedName("cpId")
    private int platformId;
    /**
     * Set only by Gson or by setOriginDiscount: it is not written to the Parcel, so a copy rebuilt
     * from one holds 0.
     */
    @SerializedName("originDiscount")
    private float originDiscount;
    @SerializedName("platformShortName")
    private String platformName;
    @SerializedName("platformLogo")
    private String platformIcon;
    @SerializedName("appId")
    private int gameId;
    @SerializedName("appName")
    private String gameName;
    /**
     * Filled from maxVersionName. gameVersionCode below comes from maxVersionCode and is a long,
     * which the parcel code writes and reads with writeLong and readLong.
     */
    @SerializedName("maxVersionName")
    private String gameVersion;
    @SerializedName("maxVersionCode")
    private long gameVersionCode;
    @SerializedName("gameIcon")
    private String gameIcon;
    /**
     * Holds the accessType value from JSON and is compared with ACCESS_TYPE_SDK and
     * ACCESS_TYPE_CPS; supportKcoinRecharge reads it directly.
     */
    @SerializedName("accessType")
    private int recommend;
    @SerializedName("firstDiscount")
    private float firstDiscount;
    @SerializedName("discount")
    private float discount;
    @SerializedName("isLimitDiscount")
    private int isLimitDiscount;
    @SerializedName("pkgName")
    private String packageName;
    /**
     * Filled from the pkgFileName key.
     */
    @SerializedName("pkgFileName")
    private String pkgUniqueStamp;
    @SerializedName("url")
    private String url;
    @SerializedName("limitCountDownSec")
    private long discountLimitTime;  //限时折扣剩余时间
    @SerializedName("cpsAgentRechargeDesc")
    private String rechargeTips;  //渠道充值提示
    @SerializedName("cpsAccountGuideDesc")
    private String searchAccountTips;  //寻号提示
    @SerializedName("cpsAccountGuidePic")
    private String searchAccountImage;  //寻号示意图
    //是否支持货币平台：1表示支持，其他表示不支持
    @SerializedName("supportBalance")
    private int supportCoin;
    @SerializedName("supportVoucher")
    private int supportVoucher;
    @SerializedName("cpsAgentChargeType")
    private int rechargeType;
    @SerializedName("platformName")
    private String platformFullName;
    @SerializedName("zoneId")
    private int zoneId;
    @SerializedName("afterVoucherDiscount")
    @Nullable
    private Float afterVoucherDiscount;
    /**
     * Also left out of the Parcel, so a rebuilt copy holds 0.
     */
    @SerializedName("originFirstDiscount")
    private float originFirstDiscount;
    @SerializedName("downloadSpecialTip")
    private String downloadSpecialTip;
    /**
     * supportKcoinRecharge tests this for exactly 1; any other value, including the 0 that a
     * missing key leaves, counts as no.
     */
    @SerializedName("kcoinCharge")
    private int kcoinCharge;

    /**
     * True only when the argument is non-null, its access type is SDK (recommend == 1) and
     * kcoinCharge == 1. For example, accessType 2 with kcoinCharge 1 gives false. Because it is
     * static, callers can pass an entry that may be null without guarding it first.
     */
    public static boolean supportKcoinRecharge(GameResourcePlatformTO to) {
        if (to == null) return false;
        return to.recommend == ACCESS_TYPE_SDK && to.kcoinCharge == 1;
    }

    @Nullable
    public Float getAfterVoucherDiscount() {
        return afterVoucherDiscount;
    }

    /**
     * Accepts null, and the getter passes it back unchanged.
     */
    public void setAfterVoucherDiscount(Float afterVoucherDiscount) {
        this.afterVoucherDiscount = afterVoucherDiscount;
    }

    public String getPlatformFullName() {
        return platformFullName;
    }

    public void setPlatformFullName(String platformFullName) {
        this.platformFullName = platformFullName;
    }

    /**
     * Returns the raw flag; only 1 means supported, so compare it with 1 rather than testing for
     * non-zero.
     */
    public int getSupportCoin() {
        return supportCoin;
    }

    public void setSupportCoin(int supportCoin) {
        this.supportCoin = supportCoin;
    }

    public int getSupportVoucher() {
        return supportVoucher;
    }

    public void setSupportVoucher(int supportVoucher) {
        this.supportVoucher = supportVoucher;
    }

    public String getSearchAccountImage() {
        return searchAccountImage;
    }

    public void setSearchAccountImage(String searchAccountImage) {
        this.searchAccountImage = searchAccountImage;
    }

    public String getSearchAccountTips() {
        return searchAccountTips;
    }

    public void setSearchAccountTips(String searchAccountTips) {
        this.searchAccountTips = searchAccountTips;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }

    public void setRechargeTips(String rechargeTips) {
        this.rechargeTips = rechargeTips;
    }

    public int getIsLimitDiscount() {
        return isLimitDiscount;
    }

    public void setIsLimitDiscount(int isLimitDiscount) {
        this.isLimitDiscount = isLimitDiscount;
    }

    public long getDiscountLimitTime() {
        return discountLimitTime;
    }

    public void setDiscountLimitTime(long discountLimitTime) {
        this.discountLimitTime = discountLimitTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(float firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformIcon() {
        return platformIcon;
    }

    public void setPlatformIcon(String platformIcon) {
        this.platformIcon = platformIcon;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public long getGameVersionCode() {
        return gameVersionCode;
    }

    public void setGameVersionCode(long gameVersionCode) {
        this.gameVersionCode = gameVersionCode;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    /**
     * Returns the accessType value.
     */
    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getPkgUniqueStamp() {
        return pkgUniqueStamp;
    }

    public void setPkgUniqueStamp(String pkgUniqueStamp) {
        this.pkgUniqueStamp = pkgUniqueStamp;
    }

    public float getOriginFirstDiscount() {
        return originFirstDiscount;
    }

    public void setOriginFirstDiscount(float originFirstDiscount) {
        this.originFirstDiscount = originFirstDiscount;
    }

    public float getOriginDiscount() {
        return originDiscount;
    }

    public void setOriginDiscount(float originDiscount) {
        this.originDiscount = originDiscount;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the 26 values by position. The Parcel constructor and readFromParcel read them in
        // exactly this order, and a mismatch in order or in type (int, long, float, String) shifts
        // every later field. originDiscount, afterVoucherDiscount and originFirstDiscount are not
        // included.
        parcel.writeInt(platformId);
        parcel.writeString(platformName);
        parcel.writeString(platformIcon);
        parcel.writeInt(gameId);
        parcel.writeString(gameName);
        parcel.writeString(gameVersion);
        parcel.writeLong(gameVersionCode);
        parcel.writeString(gameIcon);
        parcel.writeInt(recommend);
        parcel.writeFloat(firstDiscount);
        parcel.writeFloat(discount);
        parcel.writeInt(isLimitDiscount);
        parcel.writeString(packageName);
        parcel.writeString(pkgUniqueStamp);
        parcel.writeString(url);
        parcel.writeLong(discountLimitTime);
        parcel.writeString(rechargeTips);
        parcel.writeString(searchAccountTips);
        parcel.writeString(searchAccountImage);
        parcel.writeInt(supportCoin);
        parcel.writeInt(supportVoucher);
        parcel.writeInt(rechargeType);
        parcel.writeString(platformFullName);
        parcel.writeInt(zoneId);
        // downloadSpecialTip and kcoinCharge are the last two values, so any field appended after
        // them must also be read last on both read paths.
        parcel.writeString(downloadSpecialTip);
        parcel.writeInt(kcoinCharge);
    }

    /**
     * Kept because the Parcel constructor removes the implicit default constructor; Gson and plain
     * callers use this one.
     */
    public GameResourcePlatformTO() {
    }

    /**
     * Mirrors writeToParcel and is duplicated in readFromParcel, so any change must be made in all
     * three places.
     */
    public GameResourcePlatformTO(Parcel parcel) {
        platformId = parcel.readInt();
        platformName = parcel.readString();
        platformIcon = parcel.readString();
        gameId = parcel.readInt();
        gameName = parcel.readString();
        gameVersion = parcel.readString();
        gameVersionCode = parcel.readLong();
        gameIcon = parcel.readString();
        recommend = parcel.readInt();
        firstDiscount = parcel.readFloat();
        discount = parcel.readFloat();
        isLimitDiscount = parcel.readInt();
        packageName = parcel.readString();
        pkgUniqueStamp = parcel.readString();
        url = parcel.readString();
        discountLimitTime = parcel.readLong();
        rechargeTips = parcel.readString();
        searchAccountTips = parcel.readString();
        searchAccountImage = parcel.readString();
        supportCoin = parcel.readInt();
        supportVoucher = parcel.readInt();
        rechargeType = parcel.readInt();
        platformFullName = parcel.readString();
        zoneId = parcel.readInt();
        downloadSpecialTip = parcel.readString();
        kcoinCharge = parcel.readInt();
    }

    public String getDownloadSpecialTip() {
        return downloadSpecialTip;
    }

    public void setDownloadSpecialTip(String downloadSpecialTip) {
        this.downloadSpecialTip = downloadSpecialTip;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getKcoinCharge() {
        return kcoinCharge;
    }

    public void setKcoinCharge(int kcoinCharge) {
        this.kcoinCharge = kcoinCharge;
    }

    /**
     * Android finds this field by name to rebuild instances, including inside typed lists and
     * arrays.
     */
    public static final Creator<GameResourcePlatformTO> CREATOR = new Creator<GameResourcePlatformTO>() {
        @Override
        public GameResourcePlatformTO createFromParcel(Parcel parcel) {
            return new GameResourcePlatformTO(parcel);
        }

        @Override
        public GameResourcePlatformTO[] newArray(int i) {
            return new GameResourcePlatformTO[i];
        }
    };

    /**
     * Refills an existing instance with the same positional reads as the Parcel constructor. It
     * overwrites the 26 parceled fields and leaves the three unparceled ones as they were. The
     * parcel must be positioned at the start of data written by writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        platformId = parcel.readInt();
        platformName = parcel.readString();
        platformIcon = parcel.readString();
        gameId = parcel.readInt();
        gameName = parcel.readString();
        gameVersion = parcel.readString();
        gameVersionCode = parcel.readLong();
        gameIcon = parcel.readString();
        recommend = parcel.readInt();
        firstDiscount = parcel.readFloat();
        discount = parcel.readFloat();
        isLimitDiscount = parcel.readInt();
        packageName = parcel.readString();
        pkgUniqueStamp = parcel.readString();
        url = parcel.readString();
        discountLimitTime = parcel.readLong();
        rechargeTips = parcel.readString();
        searchAccountTips = parcel.readString();
        searchAccountImage = parcel.readString();
        supportCoin = parcel.readInt();
        supportVoucher = parcel.readInt();
        rechargeType = parcel.readInt();
        platformFullName = parcel.readString();
        zoneId = parcel.readInt();
        downloadSpecialTip = parcel.readString();
        kcoinCharge = parcel.readInt();
    }
}
