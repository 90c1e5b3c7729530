/*
 * Shows one game's detail screen. init reads appId and showFlag from the launching intent and
 * registers for EventBus events. It then requests the detail through SygNetService with a
 * GameDetailResponse. The first successful reply stores the result in detail and calls
 * bindDetailViews to fill the header, open-server list, test info, voucher and gift buttons and
 * tabs; a refresh reply posts a ResDetailRefreshEvent instead. Clicks go through onClick to dialog
 * fragments shown by showDialogFragment. Gifts and vouchers are fetched on demand, cached in
 * fields and dropped again on login.
 */
package com.evledex.uis.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.evledex.R;
import com.evledex.databinding.AcGameDetailBinding;
import com.evledex.datas.AccountManager;
import com.evledex.ktl.ExtKt;
import com.evledex.ktl.util.share.QQSharePlatform;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.TabTitleTO;
import com.evledex.tos.box.BaseZoneTO;
import com.evledex.tos.box.GameResourcePlatformTO;
import com.evledex.tos.box.OpenTestTO;
import com.evledex.tos.box.SubscribeZoneTO;
import com.evledex.tos.box.VoucherTO;
import com.evledex.tos.box.ZoneDetailGiftListTO;
import com.evledex.tos.box.ZoneDetailGiftTO;
import com.evledex.tos.box.ZoneDetailTO;
import com.evledex.tos.box.ZoneDetailVoucherListTO;
import com.evledex.tos.box.ZoneDetailWrapperTO;
import com.evledex.tos.events.CpsRechargeSuccessEvent;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.ResDetailRefreshEvent;
import com.evledex.uis.adapters.TabPagerAdapter;
import com.evledex.uis.dialog.CommonDialog;
import com.evledex.uis.dialog.DownloadSourceDialog;
import com.evledex.uis.dialog.GameGiftListDialog;
import com.evledex.uis.dialog.GamePriceDownDialog;
import com.evledex.uis.dialog.GameVoucherDialog;
import com.evledex.uis.dialog.GameWelfareDialog;
import com.evledex.uis.dialog.RechargePlatformDialog;
import com.evledex.uis.dialog.RechargeSuccessDialog;
import com.evledex.uis.dialog.SubscribeSuccessDialog;
import com.evledex.uis.fragment.GameDescriptionFragment;
import com.evledex.uis.fragment.VipPriceTableFragment;
import com.evledex.uis.widget.ShareDialog;
import com.evledex.util.AppSetting;
import com.evledex.util.CsSdkWrapper;
import com.evledex.util.DialogHelper;
import com.evledex.util.FileUtil;
import com.evledex.util.IntentHelper;
import com.evledex.util.LOG;
import com.evledex.util.ScreenUtil;
import com.evledex.util.StrUtil;
import com.evledex.util.TimeUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;
import com.evledex.util.track.ActionTrackHelper;
import com.evledex.video.VideoPlayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情页
 */
public class GameDetailActivity extends BaseBindingActivity<AcGameDetailBinding>
        implements TabPagerAdapter.FragmentProvider, View.OnClickListener, CsSdkWrapper.CsSdkStateListener {

    /**
     * Read from the intent in init, defaulting to 0; used for the detail request and for the visit
     * tracking calls.
     */
    public int appId;
    /**
     * Null until the first successful detail response. Most binding and dialog methods dereference
     * it unchecked, so they may run only after that response.
     */
    public ZoneDetailWrapperTO detail;
    /**
     * Filled by initTabTitles from setupTabs and handed to TabPagerAdapter; the order of its
     * titles must match the positions handled in getItem.
     */
    public final List<TabTitleTO> tabTitles = new ArrayList<>();
    /**
     * 标识要显示的对话框
     */
    public static final String SHOW_FLAG_EXTRA = "showFlag";
    /**
     * Intent extra key for the game id that init reads into appId.
     */
    public static final String APP_ID_EXTRA = "appId";
    /**
     * When showFlag equals this and the detail reports gifts, showGiftButton loads the gifts and
     * opens the gift dialog without a click.
     */
    public static final int SHOW_FLAG_GIFT = 1;
    /**
     * When showFlag equals this and the detail reports vouchers, showVoucherButton loads the
     * vouchers and opens the voucher dialog.
     */
    public static final int SHOW_FLAG_VOUCHER = 2;
    /**
     * Set once in init from SHOW_FLAG_EXTRA. The default 0 matches neither flag, so no dialog
     * opens automatically.
     */
    public int showFlag;
    /**
     * When true, the next onResume reloads the detail with a loading dialog and then clears the
     * flag, so each request triggers one reload.
     */
    public boolean needRefresh;
    /**
     * Dialog fields like this one start null, are created on first use and reused; fresh data is
     * set on them before each show.
     */
    public DownloadSourceDialog downloadSourceDialog = null;
    public RechargePlatformDialog rechargePlatformDialog = null;
    public GameGiftListDialog giftListDialog = null;
    /**
     * Gift cache filled by applyGifts after a non-empty fetch; null means not loaded yet. onLogin
     * resets it so the next request refetches.
     */
    public List<ZoneDetailGiftTO> gifts;
    public GameVoucherDialog voucherDialog = null;
    /**
     * Voucher cache filled by applyVouchers, with the same null and reset rules as gifts.
     */
    public List<VoucherTO> vouchers;
    public GameWelfareDialog welfareDialog = null;
    /**
     * Set by showGiftButton when there are zero gifts; onClick reads it to choose between the
     * trial-tip dialog and a "no gifts" toast.
     */
    public boolean hasTrialTip = false;
    /**
     * Set by initCsSdk and reported by hasCsSdkInitedWithMe.
     */
    public boolean csSdkInited = false;

    /**
     * 显示礼包按钮
     */
    public final void showGiftButton() {
        // Only the gift count from the detail decides the button state; the gift list itself is
        // loaded later and on demand.
        int num = detail.getGiftNum();
        if (num == 0) {
            // With no gifts, an available trial tip still makes the button look active, so the
            // user can open the tip dialog.
            if (TextUtils.isEmpty(getTrialTip())) {
                binding.textGift.setText(R.string.j0);
                binding.textScore.setTextColor(getResources().getColor(R.color.W));
                binding.textGift.setTextColor(getResources().getColor(R.color.X));
                // Passing 0 for all four positions removes the arrow drawable that the active
                // states put on the right.
                binding.textGift.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                hasTrialTip = false;
            } else {
                binding.textGift.setText(R.string.e0);
                binding.textScore.setTextColor(getResources().getColor(R.color.V));
                binding.textGift.setTextColor(getResources().getColor(R.color.U));
                binding.textGift.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.d2, 0);
                hasTrialTip = true;
            }
        } else {
            // The count fills the formatted string resource, which is rendered as HTML for its
            // inline styling.
            binding.textGift.setText(StrUtil.fromHtml(getResources().getString(R.string.h0, num)));
            binding.textScore.setTextColor(getResources().getColor(R.color.V));
            binding.textGift.setTextColor(getResources().getColor(R.color.U));
            binding.textGift.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.d2, 0);
            // loadGifts(true) uses the cache when filled, otherwise fetches and then shows the
            // dialog.
            if (showFlag == SHOW_FLAG_GIFT) {
                loadGifts(true);
            }
        }
    }

    public final void showTestInfo() {
        // Without open-test data the whole extra group is hidden and nothing else here runs.
        if (detail.getOpenTest() == null) {
            binding.groupExtra.setVisibility(View.GONE);
            return;
        } else {
            binding.groupExtra.setVisibility(View.VISIBLE);
        }
        OpenTestTO openTest = detail.getOpenTest();
        // 删档测试(类型1、2)才显示测试时间段
        boolean onShelf;
        // Test types 1 and 2 count as deletion tests (onShelf false); type 3 and any other value
        // count as on shelf. Only deletion tests show a test window.
        switch (openTest.getTestType()) {
            case 1:
                binding.textPrice.setText("删档封测");
                onShelf = false;
                break;
            case 2:
                binding.textPrice.setText("删档内测");
                onShelf = false;
                break;
            case 3:
                binding.textPrice.setText("不删档内测");
                onShelf = true;
                break;
            default:
                onShelf = true;
                binding.textPrice.setText("公测");
        }
        // Timestamps are compared in milliseconds against the current clock, so the same data
        // renders differently before the start, during the test and after the end.
        if(openTest.getStartTimeStamp() > System.currentTimeMillis()){
            // 未开始
            binding.layoutTags.setVisibility(View.GONE);
            binding.textPlatform.setText("开测时间：" + TimeUtil.formatTime(openTest.getStartTimeStamp(), "MM月dd日HH:mm"));
            // Before the start, on-shelf types show only the start time; deletion tests also show
            // their start and end days.
            if(onShelf){
                binding.textVersion.setVisibility(View.GONE);
            } else {
                binding.textVersion.setVisibility(View.VISIBLE);
                binding.textVersion.setText(String.format("（测试时间：%s~%s）",
                        TimeUtil.formatTime(openTest.getStartTimeStamp(), "MM月dd日"),
                        TimeUtil.formatTime(openTest.getEndTimeStamp(), "MM月dd日"))
                );
            }
        } else {
            // Once started, deletion tests move the test window into textPlatform and bring back
            // the tags layout.
            if (!onShelf) {
                binding.textVersion.setVisibility(View.GONE);
                binding.layoutTags.setVisibility(View.VISIBLE);
                binding.textPlatform.setVisibility(View.VISIBLE);
                binding.textPlatform.setText(String.format("（测试时间：%s~%s）",
                        TimeUtil.formatTime(openTest.getStartTimeStamp(), "MM月dd日"),
                        TimeUtil.formatTime(openTest.getEndTimeStamp(), "MM月dd日"))
                );
                // After the end time has passed, several header views are given different text,
                // colours and backgrounds.
                if (System.currentTimeMillis() > openTest.getEndTimeStamp()) {
                    binding.textRating.setText("1");
                    binding.textRating.setBackgroundResource(R.drawable.D0);
                    binding.textSize.setTextColor(getResources().getColor(R.color.W));
                    binding.textUpdateTime.setTextColor(getResources().getColor(R.color.W));
                    binding.textDeveloper.setTextColor(getResources().getColor(R.color.W));
                    binding.textUpdateTime.setBackgroundResource(R.drawable.D0);
                    binding.textLanguage.setBackgroundResource(R.drawable.F0);
                    binding.textLanguage.setText("");
                    binding.textPublisher.setTextColor(getResources().getColor(R.color.V));
                }
            } else {
                // A started on-shelf test hides the whole group, including the price label set
                // above.
                binding.groupExtra.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置关注或下载、分享按钮状态
     */
    public final void showSubscribeState() {
        // An absent or empty download list means no package: show the subscribe button instead of
        // the server and related buttons.
        if (detail.getDownloadAppList() == null || detail.getDownloadAppList().isEmpty()) {
            //无包体:分享和关注
            binding.textShare.setVisibility(View.VISIBLE);
            binding.textServer.setVisibility(View.GONE);
            binding.textRelated.setVisibility(View.GONE);
            // Once subscribed, the button is disabled with the subscribed text, so it can't be
            // tapped again. subscribeZone depends on this after it succeeds.
            if (detail.isSubscribe()) {
                binding.textShare.setText(R.string.T0);
                binding.textShare.setEnabled(false);
            } else {
                binding.textShare.setText(R.string.U0);
                binding.textShare.setEnabled(true);
                binding.textShare.setOnClickListener(this);
            }
        } else {
            //有包体
            binding.textShare.setVisibility(View.GONE);
            // With packages, the server and related buttons take the place of the subscribe
            // button. Their listeners come from initListener.
            binding.textServer.setVisibility(View.VISIBLE);
            binding.textRelated.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示代金券按钮
     */
    public final void showVoucherButton() {
        // Same layout as showGiftButton, but with no trial-tip case: zero vouchers always shows
        // the inactive state.
        int num = detail.getVoucherNum();
        if (num == 0) {
            binding.textAction.setText(R.string.j0);
            binding.subtitleText.setTextColor(getResources().getColor(R.color.W));
            binding.textAction.setTextColor(getResources().getColor(R.color.X));
            binding.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.textAction.setText(StrUtil.fromHtml(getResources().getString(R.string.Z0, num)));
            binding.subtitleText.setTextColor(getResources().getColor(R.color.V));
            binding.textAction.setTextColor(getResources().getColor(R.color.U));
            binding.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.d2, 0);
            // loadVouchers(true) shows the dialog from the cache or after fetching.
            if(showFlag == SHOW_FLAG_VOUCHER){
                loadVouchers(true);
            }
        }
    }

    private void onShareClick(View v) {
        // The share icon is clickable from initTitle onward, before detail arrives, so the null
        // check keeps an early tap from crashing.
        if (detail == null || isFinishing()) {
            return;
        }
        String url = AppSetting.buildShareUrl(GameDetailActivity.this);
        new ShareDialog(this, detail.getZoneDetail(), url).show();
    }

    /**
     * Adds two titles; position 0 maps to the description page and position 1 to the VIP price
     * page in getItem.
     */
    public void initTabTitles(List<TabTitleTO> tabTitles) {
        tabTitles.add(new TabTitleTO(getResources().getString(R.string.f0)));
        tabTitles.add(new TabTitleTO(getResources().getString(R.string.l0)));
    }

    /**
     * Called only from the first successful detail response; it relies on detail being set.
     */
    public final void bindDetailViews() {
        bindHeaderInfo();
        // A non-empty open-server list shows the price group and binds the list into
        // openServerView together with textNote.
        if(detail.getOpenServerList() != null && detail.getOpenServerList().size() > 0){
            // 有开服
            binding.groupPrice.setVisibility(View.VISIBLE);
            binding.openServerView.bindItems(binding.textNote, detail.getOpenServerList());
        } else {
            // 无开服
            binding.groupPrice.setVisibility(View.GONE);
        }

        // These must follow bindHeaderInfo, and the button methods may start gift or voucher
        // requests depending on showFlag.
        showTestInfo();
        showVoucherButton();
        showGiftButton();
        setupTabs();
    }

    public final void bindHeaderInfo() {
        ZoneDetailTO zone = detail.getZoneDetail();

        // The zone name goes into the scrolling notice view.
        binding.marqueeNotice.setText(zone.getZoneName());

        //icon
        GlideUtil.loadRoundedCornerImage(this, binding.imageIcon, zone.getDisplayIcon());

        //大小
        if (detail.getDownloadAppList() == null || detail.getDownloadAppList().isEmpty()) {
            // INVISIBLE, not GONE, so the size slot keeps its space and the header layout doesn't
            // shift.
            binding.textOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            // Uses the smallest APK size among the packages, formatted by FileUtil.
            binding.textOriginalPrice.setText("大小:约" + FileUtil.formatFileSize(zone.getMinApkFileSize()));
            binding.textOriginalPrice.setVisibility(View.VISIBLE);
        }

        //标签
        List<String> tags = new ArrayList<>();
        // Tags are the category followed by each comma-separated feature name. For example,
        // category "Action" with features "RPG,Card" gives Action, RPG, Card.
        if (!TextUtils.isEmpty(zone.getCategoryName())) {
            tags.add(zone.getCategoryName());
        }
        if (!TextUtils.isEmpty(zone.getFeatureNames())) {
            // String.split keeps empty pieces between commas and drops trailing ones, so "a,,b"
            // yields an empty middle tag while "a,b," yields two.
            String[] splitTypes = zone.getFeatureNames().split(",");
            if (splitTypes.length > 0) {
                tags.addAll(Arrays.asList(splitTypes));
            }
        }
        UiUtil.setJoinedTags(this, binding.textDiscount, tags);

        //折扣和下载按钮
        if (!ExtKt.isValidDiscount(zone.getMinDiscount())) {
            binding.imageDownload.setVisibility(View.GONE);
            binding.textDescription.setVisibility(View.GONE);
            binding.textCommentCount.setVisibility(View.GONE);

            binding.priceNotifyBinding.notifyLayout.setVisibility(View.VISIBLE);
            binding.priceNotifyBinding.notifyLayout.setOnClickListener(this);
        } else {
            binding.imageDownload.setVisibility(View.VISIBLE);
            binding.textDescription.setVisibility(View.VISIBLE);
            binding.priceNotifyBinding.notifyLayout.setVisibility(View.GONE);

            //折扣
            String text = UiUtil.formatDiscount(zone.getMinDiscount()) + "起";
            SpannableString ss = new SpannableString(text);
            int start = 0;
            // The bold and size spans cover all but the last two characters: the suffix and the
            // last character of the formatted discount. For a 4-character formatted value, text is
            // 5 long and the spans cover indices 0 to 3.
            int end = text.length() - 2;
            StyleSpan bold = new StyleSpan(Typeface.BOLD);
            ss.setSpan(bold, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(
                    new AbsoluteSizeSpan(ScreenUtil.dp2px(18.0F)),
                    start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            binding.textDescription.setText(ss);

            // A deadline of zero or less hides textCommentCount; any positive value shows it.
            if (zone.getDeadline() <= 0) {
                binding.textCommentCount.setVisibility(View.GONE);
            } else {
                binding.textCommentCount.setVisibility(View.VISIBLE);
            }
        }

        //收藏和分享
        showSubscribeState();

        binding.imageBack.setOnClickListener(this);
    }

    /**
     * The single instance is reused. Each call replaces its arguments with the current download
     * list under "list", so a reload's list is picked up on the next show.
     */
    public final void showDownloadSourceDialog(){
        if (downloadSourceDialog == null) {
            downloadSourceDialog = new DownloadSourceDialog();
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", detail.getDownloadAppList());
        downloadSourceDialog.setArguments(args);
        showDialogFragment(downloadSourceDialog, "downloadSourceDialog");
    }

    /**
     * Passes zone id, name and download list to the price-drop dialog's static show helper.
     */
    public final void showPriceDownDialog(){
        GamePriceDownDialog.show(
                this,
                detail.getZoneDetail().getZoneId(),
                detail.getZoneDetail().getZoneName(),
                detail.getDownloadAppList()
        );
    }

    /**
     * The cache is used only when needShow is true. A call with needShow false always fetches, and
     * it stays silent on errors or empty results.
     */
    public final void loadGifts(final boolean needShow) {
        if (gifts!=null && !gifts.isEmpty() && needShow){
            showGiftDialog();
            return;
        }
        SygNetService.loadZoneGifts(
                detail.getZoneDetail().getZoneId(),
                new BaseObserver<ResponseTO<ZoneDetailGiftListTO>>(this) {

                    @Override
                    public void onError(Throwable e) {
                        if (needShow) {
                            UiUtil.showErrorToast("网络错误", e);
                        }
                    }

                    @Override
                    public void onNext(ResponseTO<ZoneDetailGiftListTO> responseTO) {
                        // Only a successful, non-empty list is cached; an empty success leaves
                        // gifts unchanged and shows the "no gifts" toast only when needShow is
                        // true.
                        if (responseTO.isSuccess()) {
                            if (responseTO.getData() != null && responseTO.getData().getList() != null
                                    && !responseTO.getData().getList().isEmpty()) {
                                applyGifts(GameDetailActivity.this, responseTO.getData().getList());
                                if (needShow) {
                                    showGiftDialog();
                                }

                            } else if (needShow) {
                                UiUtil.showToast(getResources().getString(R.string.i0));
                            }
                        } else if (needShow) {
                            UiUtil.showToast(responseTO.getMsg());
                        }
                    }
                }
        );
    }

    public final void loadVouchers(final boolean needShow) {
        // Unlike loadGifts, a filled cache returns early whatever needShow is, so no refetch
        // happens until onLogin clears it.
        if (vouchers!=null && !vouchers.isEmpty()){
            if (needShow) {
                showVoucherDialog();
            }
            return;
        }
        SygNetService.loadZoneVouchers(
                detail.getZoneDetail().getZoneId(),
                new BaseObserver<ResponseTO<ZoneDetailVoucherListTO>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        if (needShow) {
                            UiUtil.showErrorToast("网络错误", e);
                        }
                    }

                    @Override
                    public void onNext(ResponseTO<ZoneDetailVoucherListTO> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData() != null && baseResponse.getData().getDataList() != null &&
                                    !baseResponse.getData().getDataList().isEmpty()) {
                                applyVouchers(GameDetailActivity.this, baseResponse.getData().getDataList());
                                if (needShow) {
                                    showVoucherDialog();
                                }
                            } else if (needShow) {
                                UiUtil.showToast(getResources().getString(R.string.k0));
                            }
                        } else if (needShow) {
                            UiUtil.showToast(baseResponse.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * Removes any fragment still registered under the same tag before showing, so a repeated tap
     * doesn't stack two copies. executePendingTransactions makes the show take effect right away.
     * Exceptions, such as showing after the state is saved, are printed and swallowed, so the
     * dialog just doesn't appear.
     */
    public final void showDialogFragment(DialogFragment fragment, String fragTag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment oldFrag = fm.findFragmentByTag(fragTag);
            if (null != oldFrag) {
                LOG.logDebug("gameDetail", "remove old fragment of " + fragTag);
                fm.beginTransaction().remove(oldFrag).commitAllowingStateLoss();
            }
            fragment.show(fm, fragTag);
            fm.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 礼包dialog
     */
    public final void showGiftDialog() {
        // With no gift list, the trial tip is offered instead; with no tip either, nothing is
        // shown.
        if (gifts == null || gifts.isEmpty()) {
            String trialTip = getTrialTip();
            if (TextUtils.isEmpty(trialTip)){
                return;
            }
            //如果没有礼包内容，需要判断试玩领取
            new CommonDialog(this,
                    trialTip,
                    "温馨提示",
                    "知道了",
                    "去下载",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDownloadSourceDialog();
                        }
                    }).show();
            return;
        }

        // The dialog is built once with the first list; later calls hand it the current list
        // before showing.
        if (giftListDialog == null) {
            giftListDialog = new GameGiftListDialog(gifts);
        } else {
            giftListDialog.setGiftList(gifts);
        }
        showDialogFragment(giftListDialog, "giftListDialog");
    }

    /**
     * Same reuse and argument refresh as showDownloadSourceDialog, with the download list as the
     * recharge platform choices.
     */
    public final void showRechargeDialog(){
        if(rechargePlatformDialog == null){
            rechargePlatformDialog = new RechargePlatformDialog();
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", detail.getDownloadAppList());
        rechargePlatformDialog.setArguments(args);
        showDialogFragment(rechargePlatformDialog, "rechargePlatformDialog");
    }

    /**
     * 代金券dialog
     */
    public final void showVoucherDialog() {
        // Does nothing with an empty or missing voucher list; callers load vouchers first.
        if (vouchers == null || vouchers.isEmpty()) {
            return;
        }
        if (voucherDialog == null){
            voucherDialog = new GameVoucherDialog(vouchers);
        } else {
            voucherDialog.setVouchers(vouchers);
        }
        showDialogFragment(voucherDialog, "gameVoucherDialog");
    }

    public final void showWelfareDialog(){
        if (detail == null) return;
        // The activity list is taken from detail only when the dialog is first built; later shows
        // reuse that instance as it is.
        if (welfareDialog == null){
            welfareDialog = new GameWelfareDialog(detail.getActivityList());
        }
        showDialogFragment(welfareDialog,"gameWelfareDialog");
    }

    @Override
    public void initCsSdk(@NonNull Activity activity) {
        // Setting the flag after init lets hasCsSdkInitedWithMe report that this activity did the
        // initialisation.
        CsSdkWrapper.getInstance().init(activity);
        csSdkInited = true;
    }

    /**
     * 关注游戏专区
     */
    public final void subscribeZone() {
        SygNetService.loadSubscribeZone(
                detail.getZoneDetail().getZoneId(),
                new BaseObserver<ResponseTO<SubscribeZoneTO>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        UiUtil.showErrorToast(getString(R.string.l4), e);
                    }

                    @Override
                    public void onNext(ResponseTO<SubscribeZoneTO> body) {
                        // On success only the local subscribed flag is changed and the button
                        // re-rendered, giving its disabled state without reloading the detail.
                        if (body.isSuccess() && body.getData().isResult()) {
                            //成功
                            detail.setSubscribe(true);
                            showSubscribeState();

                            // The success dialog is extra feedback after the state update;
                            // failures only toast.
                            new SubscribeSuccessDialog(GameDetailActivity.this).show();
                        } else {
                            UiUtil.showToast(getString(R.string.l4));
                        }
                    }
                }
        );
    }

    public final void setupTabs() {
        initTabTitles(tabTitles);
        // The activity itself is the FragmentProvider, so the pager builds its pages through
        // getItem.
        binding.pagerContent.setAdapter(
                new TabPagerAdapter<>(getSupportFragmentManager(), tabTitles, this)
        );
        binding.tabLayout.setupWithViewPager(binding.pagerContent);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only selecting the second tab, the VIP price page, is tracked.
                if (position == 1) {
                    ActionTrackHelper.trackDetailTabClick(visitSession);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void customTitleContainer(View view) {
        // Gives the title bar container its own background drawable.
        view.setBackgroundResource(R.drawable.c2);
    }

    @Override
    public void finish() {
        // Falls back to an empty name when the activity closes before the detail loaded. The visit
        // duration is cast to int for the exit tracking call.
        String zoneName = (detail == null || detail.getZoneDetail() == null) ?  "" : detail.getZoneDetail().getZoneName();
        ActionTrackHelper.trackZoneDetailVisit(appId, zoneName, entrance, "exit", visitSession, (int)getVisitDuration());
        super.finish();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the description; any other position returns the VIP price table. Both read
        // detail, so the pager must be set up only after loading.
        if (position == 0) {
            return new GameDescriptionFragment(detail.getZoneDetail());
        }
        return new VipPriceTableFragment(detail.getVipPrice());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o;
    }

    @Override
    public boolean hasCsSdkInitedWithMe() {
        return csSdkInited;
    }

    /**
     * The order matters. EventBus is registered first so login and recharge events arrive, extras
     * are read before loadDetail because requestDetail uses appId, and loadDetail(false) makes the
     * first reply bind the views rather than post a refresh event.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        initTitle();

        appId = getIntent().getIntExtra(APP_ID_EXTRA, 0);
        showFlag = getIntent().getIntExtra(SHOW_FLAG_EXTRA, 0);

        initListener();
        showLoading();
        loadDetail(false);
        // Entry tracking sends an empty name and zero duration because the detail isn't known yet.
        ActionTrackHelper.trackZoneDetailVisit(appId, "", entrance, "into", visitSession, 0);
    }

    public final void initListener(){
        // Attaches the shared onClick handler to the fixed buttons; other buttons get it in
        // bindHeaderInfo or showSubscribeState.
        binding.layoutTop.setOnClickListener(this);
        binding.layoutBottom.setOnClickListener(this);
        binding.textRelated.setOnClickListener(this);
        binding.textServer.setOnClickListener(this);
        binding.layoutDownload.setOnClickListener(this);
    }

    public final void initTitle() {
        setTitle(getResources().getString(R.string.u4));
        ImageView shareIv = new ImageView(this);
        shareIv.setImageResource(R.drawable.Q3);
        // The share icon uses its own handler, not onClick, so it skips the fast-click check.
        shareIv.setOnClickListener(this::onShareClick);
        setActionView(shareIv);

        setLeftIcon(getResources().getDrawable(R.drawable.n5));
        // Opaque white title text, written as ARGB.
        setTitleTextColor(0xFFFFFFFF);
    }

    /**
     * @return 获取安全状态取决于用户登录
     */
    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share platform helper so a share started from ShareDialog can
        // finish its callback.
        QQSharePlatform.delevierResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The video player handles the press first; when it reports it handled the press, the
        // activity stays open.
        if (VideoPlayHelper.INSTANCE.handleOnBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the previous one are ignored for every button here.
        if (UiUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.kb:
                // 更多版本
                showDownloadSourceDialog();
                break;
            case R.id.ib:
                showRechargeDialog();
                break;
            case R.id.i7:
                //礼包按钮
                if (detail.getGiftNum() == 0) {
                    if (hasTrialTip){
                        showGiftDialog();
                    } else {
                        UiUtil.showToast(getResources().getString(R.string.i0));
                    }
                } else {
                    loadGifts(true);
                }
                ActionTrackHelper.trackZoneGiftClicked(visitSession);
                break;
            case R.id.q7:
                //代金券
                if (detail.getVoucherNum() == 0) {
                    UiUtil.showToast(getResources().getString(R.string.k0));
                } else {
                    loadVouchers(true);
                }
                ActionTrackHelper.trackZoneVoucherClicked(visitSession);
                break;
            case R.id.J7:
                //福利按钮
                showWelfareDialog();
                break;
            case R.id.P6:
                // This case is the only one that checks for a missing detail before reading the
                // zone.
                if(detail != null && detail.getZoneDetail() != null) {
                    IntentHelper.startGamePriceReport(this, detail.getZoneDetail().getZoneId(),
                            detail.getZoneDetail().getZoneName());
                }
                break;
            case R.id.Sb:
                //关注
                if (!AccountManager.isLoggedIn(this)) {
                    //未登录，跳转登录
                    IntentHelper.redirectToLoginOrPhone(this);
                    return;
                }
                subscribeZone();
                break;
            case R.id.mb:
                //降价提醒
                showPriceDownDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpsRechargeSuccessEvent(CpsRechargeSuccessEvent event) {
        // Ignored until a detail with download packages is loaded.
        if(detail == null){
            return;
        }
        ArrayList<GameResourcePlatformTO> downloadApps = detail.getDownloadAppList();
        if(downloadApps == null || downloadApps.isEmpty()){
            return;
        }
        for (GameResourcePlatformTO app : downloadApps) {
            // The first package whose game id equals the recharged app id wins. The recharge
            // dialog is closed, and a success dialog is shown whose action opens the download
            // sources; break keeps it to one dialog.
            if (app.getGameId() == event.getAppId()){
                //充值的平台id等于当前游戏id:dismiss dialog，show popup
                if(rechargePlatformDialog != null){
                    rechargePlatformDialog.dismissAllowingStateLoss();
                }
                new RechargeSuccessDialog(GameDetailActivity.this, app, new Runnable() {
                    @Override
                    public void run() {
                        showDownloadSourceDialog();
                    }
                }).show();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        //重新加载状态
        loadDetail(true);
        gifts = null;
        vouchers = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the reload starts, so one request gives one reload.
        if (needRefresh) {
            loadDetail(true);
            needRefresh = false;
        }
    }

    /**
     * 显示游戏已下架的空页面
     */
    @Override
    public void showEmptyView() {
        // Runs when a reply fails or lacks zone data; it relabels the base empty view's text and
        // its top drawable.
        super.showEmptyView();
        TextView tv = findViewById(R.id.Q7);
        tv.setText("游戏已下架");
        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.R4, 0, 0);
    }

    public void requestDetail(GameDetailResponse gameDetailResponse) {
        // The response object carries the refresh flag that decides between binding views and
        // posting an event.
        SygNetService.loadZoneDetail(appId, gameDetailResponse);
    }

    public final CharSequence formatRemainingTime(long seconds) {
        // Zero or negative seconds give an empty string.
        if (seconds <= 0){
            return "";
        }
        // Whole hours are split into days and leftover hours, and minutes are dropped. For
        // example, 90000 seconds gives 25 hours, so 1 day and 1 hour; 3599 seconds gives "0小时".
        long hour = seconds / 3600;
        long day = hour / 24;
        hour = hour - 24 * day;

        if (day > 0){
            return day + "天" + hour + "小时";
        } else {
            return hour + "小时";
        }
    }

    /**
     * showDialog also tells a refresh (true, with a loading dialog) from the first load (false).
     */
    public class GameDetailResponse extends BaseObserver<ResponseTO<ZoneDetailWrapperTO>> {

        public boolean showDialog;

        public GameDetailResponse(boolean showDialog, Object host) {
            super(host);
            this.showDialog = showDialog;
        }

        @Override
        public void onNext(ResponseTO<ZoneDetailWrapperTO> responseTO) {
            if (showDialog) {
                // Only a refresh opened the loading dialog, so only a refresh dismisses it.
                DialogHelper.dismissLoading();
            }
            // Both data and its zone detail must be present; otherwise the page shows the empty
            // view even if the call succeeded.
            if (responseTO.isSuccess() && responseTO.getData() != null
                    && responseTO.getData().getZoneDetail() != null) {
                //请求成功并且解析成功
                endLoading();
                // Replacing detail means later clicks and dialogs use the new data, and icon and
                // zone id are copied onto its packages before anything reads them.
                detail = responseTO.getData();
                applyIconAndZoneId(detail);

                if (!showDialog) {
                    //第一次请求刷新页面状态
                    bindDetailViews();
                } else {
                    //刷新时通知更新状态
                    EventBus.getDefault().post(new ResDetailRefreshEvent(detail));
                }

            } else {
                //请求失败或解析失败
                showEmptyView();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Network failures toast, switch to the error view and close a refresh's loading
            // dialog.
            UiUtil.showErrorToast("网络错误", e);
            showErrView();
            if (showDialog) {
                DialogHelper.dismissLoading();
            }
        }

        /**
         * Copies the zone's display icon and id onto each non-null download package, so dialogs
         * given only the list can show them. It returns early when the zone, the icon or the list
         * is missing.
         */
        public final void applyIconAndZoneId(ZoneDetailWrapperTO wrapper){
            if (wrapper == null){
                return;
            }
            BaseZoneTO zone = wrapper.getZoneDetail();
            if (zone == null){
                return;
            }
            String icon = zone.getDisplayIcon();
            if (TextUtils.isEmpty(icon)){
                return;
            }
            int zoneId = zone.getZoneId();
            ArrayList<GameResourcePlatformTO> apps = wrapper.getDownloadAppList();
            if (apps == null || apps.isEmpty()){
                return;
            }
            for (GameResourcePlatformTO app : apps) {
                if (app == null) {
                    continue;
                }
                app.setGameIcon(icon);
                app.setZoneId(zoneId);
            }
        }
    }

    public final String getTrialTip(){
        // An empty string means no tip; showGiftButton and showGiftDialog test it with
        // TextUtils.isEmpty.
        if (detail == null){
            return "";
        }
        //没有礼包，但是有试玩作为礼包
        if (detail.getGiftNum() > 0) {
            return "";
        }
        ArrayList<GameResourcePlatformTO> apps = detail.getDownloadAppList();
        if (apps == null || apps.isEmpty()) {
            return "";
        }
        // Platform ids 2 and 10 are the ones treated as offering gifts through the in-game
        // floating window.
        ArrayList<Integer> trialPlatforms = new ArrayList<>();
        trialPlatforms.add(2);
        trialPlatforms.add(10);

        SparseBooleanArray trialTemp = new SparseBooleanArray(trialPlatforms.size());
        for (GameResourcePlatformTO temp : apps) {
            //推荐的不用管，非试玩平台不用管，找到一个有效试玩就行
            if (temp.getRecommend() == 1 || TextUtils.isEmpty(temp.getUrl())) {
                continue;
            }
            if (trialPlatforms.contains(temp.getPlatformId())) {
                trialTemp.put(temp.getPlatformId(), true);
            }
        }
        // SparseBooleanArray.get returns false for keys never put, so a missing platform simply
        // reads as absent.
        boolean hasYouzu = trialTemp.get(10);
        boolean hasCloud = trialTemp.get(2);
        // Id 2 and id 10 each have their own message, plus a combined one when both are present.
        if (hasCloud && hasYouzu) {
            //两个都有
            return "若您体验的是当乐或游戏Fan平台的版本，进入游戏后点击悬浮窗，便可免费领取礼包哦！";
        } else if (hasCloud) {
            //有当乐
            return "若您体验的是当乐平台的版本，进入游戏后点击悬浮窗，便可免费领取礼包哦！";
        } else if (hasYouzu) {
            //有游戏Fan
            return "若您体验的是游戏Fan平台的版本，进入游戏后点击悬浮窗，便可免费领取礼包哦！";
        } else {
            return "";
        }
    }

    /**
     * 加载游戏详情。
     *
     * @param refresh    是否刷新
     */
    public final void loadDetail(boolean refresh) {
        // Only refreshes show the loading dialog; the first load relies on the page's own loading
        // state from init.
        if (refresh) {
            //刷新的时候弹加载框
            DialogHelper.showLoading(this, "加载中");
        }
        requestDetail(new GameDetailResponse(refresh,this));
    }

    public static void applyGifts(GameDetailActivity a, List gifts) {
        // Stores the fetched list as the gift cache read by showGiftDialog and loadGifts; the raw
        // List is assigned unchecked.
        a.gifts = gifts;
    }

    public static void applyVouchers(GameDetailActivity a, List vouchers) {
        // Stores the fetched list as the voucher cache read by showVoucherDialog and loadVouchers.
        a.vouchers = vouchers;
    }

    /**
     * These static helpers just forward to the instance method of the given activity.
     */
    public static void bindDetailViewsOf(GameDetailActivity a) {
        a.bindDetailViews();
    }

    public static void updateSubscribeStateOf(GameDetailActivity a) {
        a.showSubscribeState();
    }

    public static void showDownloadSourceDialogOf(GameDetailActivity a) {
        a.showDownloadSourceDialog();
    }

    public static void showVoucherDialogOf(GameDetailActivity a) {
        a.showVoucherDialog();
    }

    public static void showGiftDialogOf(GameDetailActivity a) {
        a.showGiftDialog();
    }

}
