/*
 * Holds one order's detail as Gson fills it from the JSON keys in each @SerializedName, passes it
 * between Android components as a Parcel, and turns two integer codes into display strings. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order with matching
 * read and write calls, because a Parcel stores no field names. CREATOR links the two for the
 * framework. The money fields are primitive doubles exposed through boxed Double accessors, while
 * kcoinAmount alone stays a nullable Double all the way through. The two ToString methods read
 * their text from string resources through SygApp.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.evledex.R;
import com.evledex.SygApp;

/**
 * 订单详情信息
 */
public class OrderDetailTO implements Parcelable {

    /**
     * Lets the framework rebuild instances and typed arrays from a Parcel; createFromParcel passes
     * the Parcel to the constructor below, which reads fields in the order writeToParcel wrote
     * them.
     */
    public static final Creator<OrderDetailTO> CREATOR = new Creator<OrderDetailTO>() {
        @Override
        public OrderDetailTO createFromParcel(Parcel in) {
            return new OrderDetailTO(in);
        }

        @Override
        public OrderDetailTO[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots afterwards.
            return new OrderDetailTO[size];
        }
    };
    /**
     * 订单id
     */
    @SerializedName("id")
    private int id;
    /**
     * 订单编号
     */
    @SerializedName("orderId")
    private String orderId;
    /**
     * 游戏id
     */
    @SerializedName("cpId")
    private int cpId;
    /**
     * 游戏简称
     */
    @SerializedName("cpShortName")
    private String cpShortName;
    /**
     * 游戏图标
     */
    @SerializedName("cpIcon")
    private String cpIcon;
    /**
     * 游戏名称
     */
    @SerializedName("appName")
    private String appName;


    /**
     * 游戏图标
     */
    @SerializedName("appIcon")
    private String appIcon;

    /**
     * 订单总金额
     */
    @SerializedName("amount")
    private double amount;
    /**
     * 玩家支付金额
     */
    @SerializedName("payAmount")
    private double payAmount;

    /**
     * 平台代金券
     */
    @SerializedName("voucherAmount")
    private double voucherAmount;

    /**
     * 游戏折扣
     */
    @SerializedName("discount")
    private double discount;
    /**
     * 游戏折扣抵扣
     */
    @SerializedName("discountAmount")
    private double discountAmount;
    /**
     * 平台抵扣金额
     */
    @SerializedName("platformAmount")
    private double platformAmount;
    /**
     * 代充方式
     */
    @SerializedName("agentChargeType")
    private int agentChargeType;

    /**
     * 定价id
     */
    @SerializedName("pcId")
    private int pcId;

    /**
     * 定价名称
     */
    @SerializedName("pcName")
    private String pcName;

    /**
     * 充值状态
     */
    @SerializedName("gameChargeStatus")
    private int chargeStatus;

    /**
     * 创建时间
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * 充值失败原因
     */
    @SerializedName("failReason")
    private String failReason;

    /**
     * 退款原因
     */
    @SerializedName("refundReason")
    private String refundReason;

    /**
     * 充值账号
     */
    @SerializedName("chargeAccount")
    private String chargeAccount;
    /**
     * 区服名称
     */
    @SerializedName("serverName")
    private String serverName;
    /**
     * 角色名称
     */
    @SerializedName("roleName")
    private String roleName;
    /**
     * 用户备注
     */
    @SerializedName("userRemark")
    private String userRemark;
    /**
     * 用户余额
     */
    @SerializedName("platformBalance")
    private double platformBalance;
    /**
     * 流水类型描述
     */
    @SerializedName("incomeSourceTypeDesc")
    private String incomeSourceTypeDesc;
    /**
     * K币数量
     */
    @SerializedName("kcoinAmount")
    @Nullable
    private Double kcoinAmount;

    /**
     * Used by Gson and by callers that fill fields through setters; unset numbers stay 0, and
     * unset strings and kcoinAmount stay null.
     */
    public OrderDetailTO() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, and each readInt, readString
     * and readDouble must line up with the matching write call. Adding, removing or reordering a
     * field in only one of the two methods shifts every later value onto the wrong field. For
     * example, swapping amount and payAmount here would show the paid sum as the order total.
     */
    public OrderDetailTO(Parcel in) {
        id = in.readInt();
        orderId = in.readString();
        cpId = in.readInt();
        cpShortName = in.readString();
        cpIcon = in.readString();
        appName = in.readString();
        appIcon = in.readString();
        amount = in.readDouble();
        payAmount = in.readDouble();
        voucherAmount = in.readDouble();
        discount = in.readDouble();
        discountAmount =in.readDouble();
        platformAmount = in.readDouble();
        agentChargeType = in.readInt();
        pcId = in.readInt();
        pcName = in.readString();
        // chargeStatus takes its slot after pcName, matching writeToParcel; its JSON key is
        // gameChargeStatus, not chargeStatus.
        chargeStatus = in.readInt();
        createTime = in.readString();
        failReason = in.readString();
        refundReason = in.readString();
        chargeAccount = in.readString();
        serverName = in.readString();
        roleName = in.readString();
        userRemark = in.readString();
        platformBalance = in.readDouble();
        incomeSourceTypeDesc = in.readString();
        // readValue returns null where writeValue stored null, so a missing kcoinAmount stays null
        // after the round trip instead of turning into 0.
        kcoinAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAgentChargeType() {
        return agentChargeType;
    }

    public void setAgentChargeType(int agentChargeType) {
        this.agentChargeType = agentChargeType;
    }

    /**
     * Boxes the primitive field, so the result is never null; an amount missing from the JSON
     * reads back as 0.0.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Unboxes its argument into a primitive field, so null throws NullPointerException. The same
     * holds for every other Double setter here except setKcoinAmount.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChargeAccount() {
        return chargeAccount;
    }

    public void setChargeAccount(String chargeAccount) {
        this.chargeAccount = chargeAccount;
    }

    /**
     * Returns the code Gson parsed from the gameChargeStatus key; getChargeStatusToString turns it
     * into text.
     */
    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }


    public int getCpId() {
        return cpId;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public String getCpShortName() {
        return cpShortName;
    }

    public void setCpShortName(String cpShortName) {
        this.cpShortName = cpShortName;
    }

    public String getCpIcon() {
        return cpIcon;
    }

    public void setCpIcon(String cpIcon) {
        this.cpIcon = cpIcon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIncomeSourceTypeDesc() {
        return incomeSourceTypeDesc;
    }

    public void setIncomeSourceTypeDesc(String incomeSourceTypeDesc) {
        this.incomeSourceTypeDesc = incomeSourceTypeDesc;
    }

    /**
     * The only money value that can be null, for example when the JSON has no kcoinAmount key, so
     * callers must check it before unboxing.
     */
    @Nullable
    public Double getKcoinAmount() {
        return kcoinAmount;
    }

    public void setKcoinAmount(@Nullable Double kcoinAmount) {
        this.kcoinAmount = kcoinAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public int getPcId() {
        return pcId;
    }

    public void setPcId(int pcId) {
        this.pcId = pcId;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public Double getPlatformAmount() {
        return platformAmount;
    }

    public void setPlatformAmount(Double platformAmount) {
        this.platformAmount = platformAmount;
    }

    public Double getPlatformBalance() {
        return platformBalance;
    }

    public void setPlatformBalance(Double platformBalance) {
        this.platformBalance = platformBalance;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public Double getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Double voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Loads R.string.z4 as the default, then replaces it for codes 1 to 4 with N3, R, J0 or O3 in
     * that order. Any other code keeps z4, including 0 from a missing gameChargeStatus key. For
     * example, chargeStatus 3 returns the J0 string and chargeStatus 7 returns z4.
     */
    public String getChargeStatusToString() {
        String res = SygApp.getInstance().getString(R.string.z4);
        if (chargeStatus == 1) {
            res = SygApp.instance.getString(R.string.N3);
        } else if (chargeStatus == 2) {
            res = SygApp.instance.getString(R.string.R);
        } else if (chargeStatus == 3) {
            res = SygApp.instance.getString(R.string.J0);
        } else if (chargeStatus == 4) {
            res = SygApp.instance.getString(R.string.O3);
        }
        return res;
    }

    /**
     * Works the same way as getChargeStatusToString: R.string.p is the default, 2 gives h and 3
     * gives A4. Every other value, including 1 and the 0 left when agentChargeType is absent,
     * returns the p string.
     */
    public String getAgentChargeTypeToString() {
        String res = SygApp.getInstance().getString(R.string.p);
        if (agentChargeType == 2) {
            res = SygApp.instance.getString(R.string.h);
        } else if (agentChargeType == 3) {
            res = SygApp.instance.getString(R.string.A4);
        }
        return res;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. flags goes unused because
     * every field is a primitive, a String or a Double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(orderId);
        dest.writeInt(cpId);
        dest.writeString(cpShortName);
        dest.writeString(cpIcon);
        dest.writeString(appName);
        dest.writeString(appIcon);
        dest.writeDouble(amount);
        dest.writeDouble(payAmount);
        dest.writeDouble(voucherAmount);
        dest.writeDouble(discount);
        dest.writeDouble(discountAmount);
        dest.writeDouble(platformAmount);
        // ints, doubles and strings are interleaved, so the reader must use the same type at each
        // position as well as the same order; a readDouble where writeInt was used would misalign
        // everything after it.
        dest.writeInt(agentChargeType);
        dest.writeInt(pcId);
        dest.writeString(pcName);
        dest.writeInt(chargeStatus);
        dest.writeString(createTime);
        dest.writeString(failReason);
        dest.writeString(refundReason);
        dest.writeString(chargeAccount);
        dest.writeString(serverName);
        dest.writeString(roleName);
        dest.writeString(userRemark);
        dest.writeDouble(platformBalance);
        dest.writeString(incomeSourceTypeDesc);
        // writeValue stores a type tag before the value, which lets it record null where
        // writeDouble could not; readValue in the constructor reverses this.
        dest.writeValue(kcoinAmount);
    }
}
