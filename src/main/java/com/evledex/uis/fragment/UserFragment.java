/*
 * Drives the profile tab. refreshUserInfo is the hub that fills the account header from the cached
 * user detail held by AccountManager. If no detail is cached, it shows placeholder values and
 * starts a fetch through userDetailObserver, whose success calls refreshUserInfo again. Login,
 * logout, coin, saving-card, message and WeChat-bind events arrive over EventBus, and each
 * re-renders part of the header. EventBus registration happens in viewCreated and is undone in
 * onDestroyView and onDestroy. wechatRebindState is shared by the rebind dialog, the hint icon and
 * the bind-changed event. It limits the prompt to at most one per account until logout resets it.
 */
package com.evledex.uis.fragment;

import android.content.DialogInterface;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evledex.R;
import com.evledex.databinding.FrUser2Binding;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.TabTitleTO;
import com.evledex.tos.UserInfoTo;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.LogoutEvent;
import com.evledex.tos.events.RefreshCoinEvent;
import com.evledex.tos.events.SavingCardEvent;
import com.evledex.tos.events.WeChatBindChangedEvent;
import com.evledex.uis.adapters.TabPagerAdapter;
import com.evledex.uis.dialog.WechatRebindDialog;
import com.evledex.uis.dialog.WechatRebindSuccessDialog;
import com.evledex.util.AppSetting;
import com.evledex.util.DialogHelper;
import com.evledex.util.IntentHelper;
import com.evledex.util.MessageManager;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.WechatLoginHelper;
import com.evledex.util.glide.GlideUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class UserFragment extends BaseBindingFragment<FrUser2Binding> {
    /**
     * 微信重新绑定相关的状态，first为用户account，second为是否已经跳过了绑定
     */
    public Pair<String, Boolean> wechatRebindState = null;

    /**
     * Null, failed and data-less responses are ignored. A successful one re-runs refreshUserInfo,
     * which re-reads the detail from AccountManager rather than using this payload. An error only
     * calls refreshTabs, which does nothing once the pager already has an adapter.
     */
    public final BaseObserver<ResponseTO<UserDetailTo>> userDetailObserver = new BaseObserver<ResponseTO<UserDetailTo>>(this) {
        @Override
        public void onNext(ResponseTO<UserDetailTo> response) {
            if (response == null || !response.isSuccess()) return;
            UserDetailTo userDetailTo = response.getData();
            if (userDetailTo == null) return;
            refreshUserInfo();
        }

        @Override
        public void onError(Throwable e) {
            refreshTabs();
        }
    };

    private void onBalanceClick(View v) {
        final float remainMoney;
        UserDetailTo userDetail;
        // The detail is looked up only when logged in, because of short-circuit evaluation. A
        // logged-out user or a missing cached detail opens the recharge screen with a balance of
        // 0.
        if (AccountManager.isLoggedIn(getActivity())
                && (userDetail = AccountManager.getUserDetail(AccountManager.currentUser.getUid())) != null) {
            remainMoney = userDetail.getMoney();
        } else remainMoney = 0;
        IntentHelper.startCoinRecharge(getActivity(), remainMoney, 2);
    }

    private void showVipRulesDialog(View view) {
        DialogHelper.showContactDialog(getActivity(), 4);
    }

    private void onServiceClick(View view) {
        openCustomerService();
    }

    private void onSettingClick(View v) {
        IntentHelper.startConfigWeb(getActivity());

        // The tracking call runs after navigation and records whether the user was logged in.
        ActionTrackHelper.trackSettingClick(AccountManager.isLoggedIn(getActivity()));
    }

    private void onMessageCenterClick(View v) {
        IntentHelper.startMessageCenter(getActivity());
    }

    /**
     * Opens the same message center as onMessageCenterClick.
     */
    private void onGiftClick(View v) {
        IntentHelper.startMessageCenter(getActivity());
    }

    private void onOrderClick(View v) {
        IntentHelper.startMyVoucherList(getActivity(), 2);
    }

    private void onCheckInClick(View v) {
        IntentHelper.startSetting(getActivity());

        // Logged under the same setting-click event as onSettingClick.
        ActionTrackHelper.trackSettingClick(AccountManager.isLoggedIn(getActivity()));
    }

    private void onFavoriteClick(View v) {
        IntentHelper.startChargeRecordFrom(getActivity(), 2);
    }

    private void onHistoryClick(View v) {
        IntentHelper.startMyGiftList(getActivity());

        ActionTrackHelper.trackMyGiftClick();
    }

    private void onDownloadClick(View v) {
        IntentHelper.startMyCpsAccountList(getActivity());

        ActionTrackHelper.trackCpsAccountListClick();
    }

    private void onMyGamesClick(View v) {
        IntentHelper.startFeedback(getActivity(), 2);
    }

    private void onMyCommentClick(View v) {
        IntentHelper.startCommonQs(getActivity(), 2);
    }

    private void showRechargeDialog(View view) {
        DialogHelper.showContactDialog(getActivity(), 4);
    }

    /**
     * 启动微信登录
     */
    public final void startWechatLogin() {
        // On success a rebind-success dialog is shown. On failure the toast joins the message and
        // code, so msg "denied" with errCode -4 reads "denied(-4)".
        final WechatLoginHelper helper = new WechatLoginHelper(requireActivity(), null);
        helper.startBinding(new WechatLoginHelper.BindCallback() {
            @Override
            public void onBindSuccess(UserInfoTo userInfo) {
                final WechatRebindSuccessDialog dialog = new WechatRebindSuccessDialog(requireActivity());
                dialog.show();
            }

            @Override
            public void onError(int errCode, String msg) {
                UiUtil.showToast(msg + "(" + errCode + ")");
            }
        });
    }

    /**
     * Because setupTabs returns early once an adapter is set, calling this repeatedly never
     * rebuilds the tabs.
     */
    public final void refreshTabs() {
        setupTabs();
    }

    /**
     * 设置tabs
     */
    public final void setupTabs() {
        // This guard makes setup run once per view. Without it, each call would install a new
        // adapter and stack another tab-selected listener.
        if (binding.viewPager.getAdapter() != null) return;

        final List<TabTitleTO> titles = new ArrayList<>();
        titles.add(new TabTitleTO("已安装"));
        titles.add(new TabTitleTO("已预约"));
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles,
                new TabPagerAdapter.FragmentProvider() {
                    @Override
                    public Fragment getItem(int position) {
                        // The adapter has two titles, so position 0 is the installed list and
                        // position 1 falls through to the prebooked list.
                        if (position == 0) {
                            return new MyGameListFragment();
                        }
                        return new MyPrebookGameListFragment();
                    }
                });
        binding.viewPager.setAdapter(adapter);
        // Tabs are created here from the adapter titles, which is why the loop below must run
        // after this line.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Styling applies only to tabs that carry a custom view. For tabs without one,
                // selection changes nothing here.
                if (tab.getCustomView() == null) return;
                updateTabStyle(tab.getCustomView(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                updateTabStyle(tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Long-press is disabled on every tab. The tooltip is cleared only on API 26 and up, where
        // setTooltipText exists.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null) continue;
            //屏蔽tab长按展示弹层
            tab.view.setLongClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.setTooltipText(null);
            }
        }
    }

    /**
     * 设置角标
     */
    public final void setBadgeCount(@Nullable Integer days) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        final TextView badgeCountText = binding.infoBinding.followCountText;
        // A null value means there are no remaining days. It shows the plain I4 text desaturated
        // to grey, while any number is formatted into J4 at full colour.
        if (days == null) {
            badgeCountText.setText(R.string.I4);
            cm.setSaturation(0);
        } else {
            badgeCountText.setText(getString(R.string.J4, days));
            cm.setSaturation(1);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // A hardware layer drawn with this paint applies the colour filter to the whole view,
        // including its background and drawables.
        badgeCountText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 设置代金券数额
     */
    public final void setVoucherCountText(TextView textView, int count) {
        // The final character (the unit) is small and everything before it is large. For count 5
        // the text is "5张", length 2, so [0,1) is 24sp and [1,2) is 12sp. For 123 the digits span
        // [0,3).
        String totalText = count + "张";
        SpannableString span = new SpannableString(totalText);
        int len = totalText.length();
        span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(24)), 0, len - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12)), len - 1, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(span);
    }

    public final void setMoneyText(TextView textView, float money) {
        // The leading currency sign gets 12sp and the digits get 24sp. For example, 12.5 becomes a
        // 6-character string: the sign at [0,1) and "12.50" at [1,6). The default locale decides
        // the decimal separator.
        String totalText = String.format(Locale.getDefault(), "\uffe5%.2f", money);
        SpannableString span = new SpannableString(totalText);
        int len = totalText.length();
        span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(24)), 1, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(span);
    }

    /**
     * 刷新用户数据
     */
    public final void refreshUserInfo() {
        if (AccountManager.isLoggedIn(getActivity())) {
            UserDetailTo userDetail = AccountManager.getUserDetail(AccountManager.currentUser.getUid());
            if (userDetail == null) {
                // The fetch is asynchronous. Until it succeeds and re-enters this method, the
                // header shows AccountManager's id and display name with VIP level 0, 0 vouchers,
                // 0 money and a grey badge.
                fetchUserDetail();
                // 设置默认的身份信息，但vip体系的数据设置为空
                GlideUtil.loadImageWithPlaceholder(getActivity(), binding.infoBinding.avatarImage,
                        AccountManager.getUserId(), R.drawable.W2);
                binding.infoBinding.idText.setText(AccountManager.getDisplayName());
                binding.infoBinding.extraGroup.setVisibility(View.VISIBLE);
                setVipLevel(0);
                setGrowthValue(0);
                setVoucherCountText(binding.infoBinding.nameText, 0);
                setMoneyText(binding.infoBinding.levelText, 0);
                setBadgeCount(null);
                updateRebindHint();
            } else {
                GlideUtil.loadImageWithPlaceholder(getActivity(), binding.infoBinding.avatarImage,
                        userDetail.getAvatar(), R.drawable.W2);
                binding.infoBinding.idText.setText(userDetail.getNickName());
                binding.infoBinding.extraGroup.setVisibility(View.VISIBLE);
                setVipLevel(userDetail.getVipLevel());
                setGrowthValue(userDetail.getVipScore());
                setVoucherCountText(binding.infoBinding.nameText, userDetail.getVoucherNum());
                setMoneyText(binding.infoBinding.levelText, userDetail.getMoney());
                setBadgeCount(userDetail.getSaveMoneyCardRemainDays());
                updateRebindHint();
                // The rebind prompt is only considered when a detail exists, since it reads
                // getWxChange from it.
                showWechatRebindDialog(userDetail);
            }
            setupTabs();
        } else {
            // In the logged-out state the VIP group is hidden and the voucher and money fields are
            // reset to zero. The rebind hint also hides, because updateRebindHint requires login.
            binding.infoBinding.avatarImage.setImageResource(R.drawable.W2);
            binding.infoBinding.idText.setText(getString(R.string.i));
            binding.infoBinding.extraGroup.setVisibility(View.GONE);
            setVoucherCountText(binding.infoBinding.nameText, 0);
            setMoneyText(binding.infoBinding.levelText, 0);
            updateRebindHint();
            refreshTabs();
        }
        // The handler ignores its argument and queries MessageManager directly, so passing the
        // last stored event, even a null one, still updates the unread dot.
        onMessageCountChangedEvent(MessageManager.lastCountChangedEvent);
    }

    /**
     * Levels of 0 or below render greyscale, so 0 shows "VIP0" in grey and 3 shows "VIP3" in
     * colour. The same paint is applied to the level text, the gender image and the growth text.
     */
    public final void setVipLevel(int vipLevel) {
        binding.infoBinding.postCountText.setText("VIP" + vipLevel);

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(vipLevel <= 0 ? 0 : 1);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        binding.infoBinding.postCountText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        binding.infoBinding.genderImage.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        binding.infoBinding.likeCountText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public final void setGrowthValue(int growthValue) {
        binding.infoBinding.likeCountText.setText("成长值:" + growthValue);
    }

    /**
     * 更新微信重新绑定的提示
     */
    public final void updateRebindHint() {
        // The hint shows only when all of these hold: logged in, a state exists, its skipped flag
        // is true, and its account equals the current uid.
        final boolean show = AccountManager.isLoggedIn(getActivity())
                && wechatRebindState != null
                && wechatRebindState.second && TextUtils.equals(wechatRebindState.first, AccountManager.currentUser.getUid());
        binding.infoBinding.authImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 打开联系客服
     */
    public final void openCustomerService() {
        // The empty-desc check comes first, so with no desc configured a click does nothing, even
        // when logged out. Otherwise a logged-out user is sent to login and a logged-in user opens
        // the desc in a web page.
        final String shareDesc = AppSetting.getShareDesc(getActivity());
        if (TextUtils.isEmpty(shareDesc)) return;
        if (!AccountManager.isLoggedIn(getActivity())) {
            IntentHelper.redirectToLoginOrPhone(getActivity());
            return;
        }
        IntentHelper.startWeb(getActivity(), shareDesc, "");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.U0;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in viewCreated. Otherwise, registering again
        // when the view is recreated would hit EventBus's already-registered error. onDestroy
        // repeats the call.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        // Clearing the state lets the next account that logs in get its own rebind check.
        wechatRebindState = null;
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountChangedEvent(MessageManager.MessageCountChangedEvent event) {
        boolean show = MessageManager.getInstance().hasUnreadMessages();
        // The unread dot reflects MessageManager's current count, not anything carried by the
        // event.
        binding.accountBinding.accountImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCoinEvent(RefreshCoinEvent refreshCoinEvent) {
        // The refresh reuses userDetailObserver, so a successful reply re-renders the header
        // through refreshUserInfo.
        if (AccountManager.isLoggedIn(getActivity())) {
            AccountManager.refreshUserDetail(userDetailObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment skips the refresh on resume, so only a visible profile tab re-renders.
        if (isHidden()) {
            return;
        }

        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavingCardEvent(SavingCardEvent ev) {
        if (AccountManager.isLoggedIn(getActivity())) {
            fetchUserDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatBindChanged(WeChatBindChangedEvent weChatBindChangedEvent) {
        if (!AccountManager.isLoggedIn(getActivity())) return;
        // The event is acted on only when the stored state belongs to the current login account.
        // Resetting the skipped flag to false hides the hint. The state still matches the account,
        // so the dialog is not offered again.
        if (wechatRebindState == null || !TextUtils.equals(wechatRebindState.first, AccountManager.getLoginAccount())) {
            return;
        }
        wechatRebindState = new Pair<>(AccountManager.getLoginAccount(), false);
        binding.infoBinding.authImage.setVisibility(View.GONE);
    }

    /**
     * 更新tab选中和未选中样式
     */
    public final void updateTabStyle(View v, boolean selected) {
        // Selected tabs get bold text in one colour, and unselected tabs get normal text in
        // another.
        final TextView tv = v.findViewById(R.id.xc);
        if (selected) {
            tv.setTextColor(getResources().getColor(R.color.h));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTextColor(getResources().getColor(R.color.W));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 显示微信重新绑定对话框
     */
    public final void showWechatRebindDialog(UserDetailTo userDetail) {
        if (!AccountManager.isLoggedIn(getActivity())) return;
        final String account = AccountManager.currentUser.getUid();
        if (wechatRebindState != null && TextUtils.equals(wechatRebindState.first, account)) {
            // 当前账号下，微信重新绑定已处理
            return;
        }
        // The state is recorded before the wxChange test. An account whose detail does not allow
        // the prompt is therefore also marked handled, and is not rechecked until logout.
        wechatRebindState = new Pair<>(account, false);
        // 查看用户详情是否允许弹出微信重新绑定弹窗
        if (userDetail.getWxChange() != 1) return;
        final WechatRebindDialog dialog = new WechatRebindDialog(requireActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button marks the prompt as skipped and shows the hint icon. The
                // positive button starts WeChat binding. Any other button does nothing.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    wechatRebindState = new Pair<>(account, true);
                    updateRebindHint();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    startWechatLogin();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void viewCreated(@NotNull View view) {
        // Registration happens before any other setup, so events posted afterwards reach this
        // view.
        EventBus.getDefault().register(this);
        adjustStatusBarPadding();

        UiUtil.clipToOutline(binding.infoBinding.avatarImage);
        bindClickListeners(view);

        // The title appears once the app bar has scrolled more than 48dp, the same height as the
        // header content. At 3x density the threshold is 144px, so an offset of -150 shows it and
        // -100 keeps it invisible.
        final int offsetThreshold = ScreenUtil.dp2px(48);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                binding.titleText.setVisibility(Math.abs(verticalOffset) > offsetThreshold ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 设置标题栏适配沉浸式样式
     */
    public final void adjustStatusBarPadding() {
        final int statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
        View view = binding.headerLayout;
        // The header grows by the status bar height and pads its top by the same amount. With a
        // 72px status bar at 3x density, that gives a height of 144 + 72 = 216px with content
        // starting 72px down.
        view.getLayoutParams().height = ScreenUtil.dp2px(48) + statusBarHeight;
        view.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void fetchUserDetail() {
        if (!AccountManager.isLoggedIn(getActivity())) return;
        // Only logged-in users fetch. The result reaches refreshUserInfo through the observer.
        AccountManager.loadUserDetail(userDetailObserver);
    }

    /**
     * 绑定点击监听
     */
    public final void bindClickListeners(View view) {
        binding.infoBinding.thirdDivider.setOnClickListener(this::onSettingClick);
        binding.infoBinding.secondDivider.setOnClickListener(this::onBalanceClick);
        binding.infoBinding.firstDivider.setOnClickListener(this::onOrderClick);
        binding.secondaryImage.setOnClickListener(this::onCheckInClick);

        binding.accountBinding.firstRow.setOnClickListener(this::onFavoriteClick);
        binding.accountBinding.fourthRow.setOnClickListener(this::onHistoryClick);
        binding.accountBinding.sixthRow.setOnClickListener(this::onDownloadClick);
        binding.accountBinding.fifthRow.setOnClickListener(this::onMyGamesClick);
        binding.accountBinding.thirdRow.setOnClickListener(this::onMyCommentClick);
        binding.accountBinding.secondRow.setOnClickListener(this::showRechargeDialog);

        binding.primaryImage.setOnClickListener(this::showVipRulesDialog);

        final View.OnClickListener serviceClick = this::onServiceClick;

        binding.vipEntranceBinding.arrowIcon.setOnClickListener(serviceClick);
        binding.infoBinding.genderImage.setOnClickListener(serviceClick);
        binding.infoBinding.postCountText.setOnClickListener(serviceClick);
        binding.infoBinding.likeCountText.setOnClickListener(serviceClick);

        final View.OnClickListener messageClick = this::onMessageCenterClick;
        binding.vipEntranceBinding.vipIcon.setOnClickListener(messageClick);
        binding.infoBinding.followCountText.setOnClickListener(messageClick);

        binding.accountBinding.badgeFrame.setOnClickListener(this::onGiftClick);

        // Visibility of the entrance follows the configured share strings. With both empty the
        // whole entrance is hidden. Without a desc, which openCustomerService needs, only the
        // arrow group is hidden, and without a title only the VIP group is hidden.
        final String shareDesc = AppSetting.getShareDesc(getContext());
        final String shareTitle = AppSetting.getShareTitle(getContext());
        final boolean descEmpty = TextUtils.isEmpty(shareDesc);
        final boolean titleEmpty = TextUtils.isEmpty(shareTitle);
        if (descEmpty && titleEmpty) {
            binding.vipEntranceBinding.root.setVisibility(View.GONE);
        } else if (descEmpty) {
            binding.vipEntranceBinding.arrowGroup.setVisibility(View.GONE);
        } else if (titleEmpty) {
            binding.vipEntranceBinding.vipGroup.setVisibility(View.GONE);
        }
    }

}
