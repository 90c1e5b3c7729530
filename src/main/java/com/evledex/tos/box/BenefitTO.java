/*
 * Models one row of a benefits list shown through a multi-item adapter. The int type picks the
 * row's layout through getItemType, and the other fields are filled only for the kinds of row that
 * use them. Rows come either from Gson, through the no-arg constructor, or from the static create
 * methods. Each create method sets the type plus the payload that kind needs: a title, a zone
 * summary, a voucher with its zone id, or a nested list of further voucher rows.
 */
package com.evledex.tos.box;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 福利列表中的条目。
 * <p>{@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}的多部类实体类型，用以适配{@link com.chad.library.adapter.base.entity.MultiItemEntity}的{@link #getItemType}的返回值。
 */
public class BenefitTO implements MultiItemEntity {
    /**
     * TYPE_DIVIDER and TYPE_SECTION_HEADER share the value 2, and createDivider uses
     * TYPE_SECTION_HEADER, so a divider row reports 2 through either name.
     */
    public static final int TYPE_DIVIDER = 2;
    /**
     * 表示福利列表顶部
     */
    public static final int TYPE_HEADER = 1;
    /**
     * 表示福利列表底部
     */
    public static final int TYPE_FOOTER = 8;
    public static final int TYPE_SECTION_HEADER = 2;
    /**
     * 加载更多footer
     **/
    public static final int TYPE_LOAD_MORE = 10;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_SUBTITLE = 4;
    public static final int TYPE_ZONE_INFO = 5;
    public static final int TYPE_VOUCHER = 6;
    public static final int TYPE_MORE_VOUCHERS = 7;
    /**
     * 新手任务奖励
     */
    public static final int TYPE_NEWBIE_TITLE = 9;

    //是否展示更多
    @SerializedName("isShowMore")
    public boolean isShowMore;
    //区服id
    @SerializedName("zoneId")
    public int zoneId;
    /**
     * getItemType returns this value. Gson fills it from "type", and the int constructor sets it
     * for rows made by the factories.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("zoneInfo")
    public ZoneInfoTO zoneInfo;
    @SerializedName("voucher")
    public VoucherTO voucher;
    /**
     * Only createMoreVouchers sets this. It holds further BenefitTO rows next to the isShowMore
     * flag, which starts false there.
     */
    @SerializedName("moreVoucherList")
    public List<BenefitTO> moreVoucherList;

    /**
     * Used by Gson. If the JSON has no "type" key, type stays 0, which matches no TYPE_ constant.
     */
    public BenefitTO() {
    }

    /**
     * 表示福利列表顶部
     **/
    public static BenefitTO createHeader() {
        return new BenefitTO(TYPE_HEADER);
    }

    public static BenefitTO createLoadMore() {
        return new BenefitTO(TYPE_LOAD_MORE);
    }

    public static BenefitTO createDivider() {
        return new BenefitTO(TYPE_SECTION_HEADER);
    }

    /**
     * 表示福利列表底部
     **/
    public static BenefitTO createFooter() {
        return new BenefitTO(TYPE_FOOTER);
    }

    /**
     * 更多优惠券的展示/收起条目，默认收起
     **/
    public static BenefitTO createMoreVouchers(List<BenefitTO> vouchers) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up in
        // this row.
        BenefitTO to = new BenefitTO(TYPE_MORE_VOUCHERS);
        to.setMoreVoucherList(vouchers);
        to.setShowMore(false);
        return to;
    }

    public static BenefitTO createTitle(String title) {
        BenefitTO to = new BenefitTO(TYPE_TITLE);
        to.setTitle(title);
        return to;
    }

    public static BenefitTO createNewbieTitle() {
        BenefitTO to = new BenefitTO(TYPE_NEWBIE_TITLE);
        to.setTitle("新手任务奖励");
        return to;
    }

    /**
     * Copies zone id, name, icon and minimum discount from the ZoneVoucherTO into a new
     * ZoneInfoTO. It also sets this row's own zoneId, so both objects carry the same id. A null
     * argument throws NullPointerException.
     */
    public static BenefitTO createZoneInfo(ZoneVoucherTO zoneInfo) {
        BenefitTO to = new BenefitTO(TYPE_ZONE_INFO);
        ZoneInfoTO z = new ZoneInfoTO();
        z.zoneId = zoneInfo.getZoneId();
        z.zoneName = zoneInfo.getZoneName();
        z.icon = zoneInfo.getIcon();
        z.discount = zoneInfo.getMinDiscount();
        to.zoneInfo = z;
        to.zoneId = zoneInfo.getZoneId();
        return to;
    }

    /**
     * Stores the zone id beside the voucher. zoneInfo stays null on rows made here.
     */
    public static BenefitTO createVoucher(int zoneId, VoucherTO voucher) {
        BenefitTO to = new BenefitTO(TYPE_VOUCHER);
        to.setZoneId(zoneId);
        to.setVoucher(voucher);
        return to;
    }

    public BenefitTO(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public List<BenefitTO> getMoreVoucherList() {
        return moreVoucherList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public VoucherTO getVoucher() {
        return voucher;
    }

    public int getZoneId() {
        return zoneId;
    }

    public ZoneInfoTO getZoneInfo() {
        return zoneInfo;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setMoreVoucherList(List<BenefitTO> moreVoucherList) {
        this.moreVoucherList = moreVoucherList;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Changing type after creation changes what getItemType returns, and with it the layout the
     * adapter picks for this row.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVoucher(VoucherTO voucher) {
        this.voucher = voucher;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneInfo(ZoneInfoTO zoneInfo) {
        this.zoneInfo = zoneInfo;
    }
}
