/*
 * Shows the benefits list as a single non-paged load with mixed row types. Rows include a header,
 * voucher rows that can be claimed, and groups that expand to show more vouchers. Child-view
 * clicks go to handlers that change rows in place or open other screens. EventBus events for
 * login, saving cards, obtained vouchers and task rewards reload or patch rows, and registration
 * lasts from viewCreated to onDestroyView. A CountUtil timer runs while the fragment is resumed
 * and visible and reports a task when it times out.
 */
package com.evledex.uis.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.BenefitTO;
import com.evledex.tos.box.UserDetailTo;
import com.evledex.tos.box.VoucherTO;
import com.evledex.tos.events.LoginEvent;
import com.evledex.tos.events.ReceiveTaskRewardEvent;
import com.evledex.tos.events.SavingCardEvent;
import com.evledex.tos.events.VoucherObtainEvent;
import com.evledex.uis.adapters.BenefitAdapter;
import com.evledex.uis.widget.BaseVoucherItem;
import com.evledex.util.CountUtil;
import com.evledex.util.IntentHelper;
import com.evledex.util.ReportTaskUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BenefitFragment extends BaseListFragment<BenefitTO> implements BaseQuickAdapter.OnItemChildClickListener, CountUtil.TimeoutListener {

    public CountUtil countUtil;
    public boolean hidden;

    @Override
    public void onTimeout() {
        // The timer is cancelled on pause and on hide, so the report fires only after the page has
        // stayed visible for the timer's whole run.
        ReportTaskUtil.reportTask(getActivity(), "event_look_through_benefit_page");
    }


    /**
     * Expanding puts the extra vouchers in front of the toggle row, which pushes the toggle row
     * down by the list size. For example, a toggle at 5 with 3 extras moves to 8 and the extras
     * take 5 to 7. Collapsing from 8 then removes the range 5 to 7.
     */
    public final void toggleGroup(int position) {
        BenefitTO benefit = items.get(position);
        List<BenefitTO> moreVoucherList = benefit.getMoreVoucherList();
        int size = moreVoucherList.size();
        // A group with no extra vouchers does nothing.
        if (size == 0) return;
        if (benefit.isShowMore()) {
            benefit.setShowMore(false);
            adapter.notifyItemChanged(position);
            // removeAll removes every element equal to any of the group's extras.
            items.removeAll(moreVoucherList);
            adapter.notifyItemRangeRemoved(position - size, size);
        } else {
            benefit.setShowMore(true);
            adapter.notifyItemChanged(position);
            items.addAll(position, moreVoucherList);
            adapter.notifyItemRangeInserted(position, size);
        }
    }


    public final void adjustHeaderHeight() {
        View viewById = findViewById(R.id.p5);
        // The header image is taken as square at screen width minus 24 dp, with 72 dp added on
        // top. For example, 1080 px at density 3 gives 1008 + 216 = 1224 px.
        int expectedImgHeight = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(24);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = ScreenUtil.dp2px(72) + expectedImgHeight;
        viewById.setLayoutParams(layoutParams);
    }


    public final void receiveVoucher(final int position) {
        final VoucherTO voucher = items.get(position).getVoucher();
        // Only a voucher with status 1 can be claimed. A successful claim sets status 2 so that
        // row redraws.
        if (voucher.getStatus() != 1) return;
        // A user who is not logged in is sent to log in and no request is made.
        if (!AccountManager.isLoggedIn(getActivity())) IntentHelper.redirectToLoginOrPhone(getActivity());
        else SygNetService.dismissBanner(voucher.getId(), new BaseObserver<ResponseTO>(this) {
            @Override
            public void onError(Throwable e) { UiUtil.showToast("领取失败"); }

            @Override
            public void onNext(ResponseTO result) {
                // A null response, a network error and a failure flag all show a toast; a failure
                // uses the server's message.
                if (result == null) UiUtil.showToast("领取失败");
                else if (result.isSuccess()) {
                    UiUtil.showToast("领取成功");
                    voucher.setStatus(2);
                    adapter.notifyItemChanged(position);
                } else UiUtil.showToast(result.getMsg());
            }
        });
    }


    public final void openTaskCenter() {
        IntentHelper.startSignDetail(getActivity(), 2);
    }


    public final void openItemDetail(int position) {
        BenefitTO benefit = items.get(position);
        int zoneId = benefit.getZoneId();
        IntentHelper.startGameDetailWithSource(getActivity(), zoneId, 0);
    }


    public final void showComingSoon() {
        UiUtil.showToast("功能即将开放，敬请期待");
    }


    @Override
    public BaseQuickAdapter<BenefitTO, BaseViewHolder> getAdapter() {
        return new BenefitAdapter(getActivity(), items);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.K0;
    }


    public final void openVoucherTransition(int position, View view) {
        VoucherTO voucher = items.get(position).getVoucher();
        if (voucher != null) {
            IntentHelper.startVoucherDetail(getActivity(), voucher,
                    (BaseVoucherItem) view.findViewById(R.id.L0), "benefit_" + voucher.getId(), false);
        }
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored because the whole list comes from one request. Passing
        // false to refreshOk always ends load-more.
        SygNetService.loadBenefits(new BaseObserver<ResponseTO<List<BenefitTO>>>(this) {
            @Override
            public void onError(Throwable e) {
                // On error the list is reduced to one header row, so the page is never left blank.
                items.clear();
                items.add(BenefitTO.createHeader());
                refreshOk(false);
            }

            @Override
            public void onNext(ResponseTO<List<BenefitTO>> result) {
                items.clear();
                items.addAll(result.getData());
                refreshOk(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Hiding stops the timer and showing restarts it.
        if (hidden) countUtil.cancel();
        else countUtil.restart();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped child view's id decides the action.
        int i = view.getId();
        if (i == R.id.l2) {
            openTaskCenter();
        } else if (i == R.id.v7) {
            showComingSoon();
        } else if (i == R.id.I7) {
            toggleGroup(position);
        } else if (i == R.id.cd) {
            receiveVoucher(position);
        } else if (i == R.id.E7) {
            openVoucherTransition(position, view);
        } else if (i == R.id.L7) {
            openItemDetail(position);
        } else if (i == R.id.O9) {
            IntentHelper.startConfigWeb(getActivity());
        } else if (i == R.id.Vd) {
            IntentHelper.startNewerTaskUnclaimed(getActivity(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // A reload follows only once the user detail has loaded; if that load fails, nothing
        // happens.
        if (!AccountManager.isLoggedIn(getActivity())) return;
        AccountManager.loadUserDetail(new BaseObserver<ResponseTO<UserDetailTo>>(this) {
            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(ResponseTO<UserDetailTo> to) {
                loadData(0);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countUtil != null) countUtil.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTaskReward(ReceiveTaskRewardEvent event) {
        // The type-9 row is removed only when the newbie countdown has ended and no reward is
        // waiting to be claimed.
        if (ReportTaskUtil.getRemainingNewbieSeconds() > 0 || ReportTaskUtil.hasUnclaimedReward())
            return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() != 9) continue;
            items.remove(i);
            adapter.notifyItemRemoved(i);
            // The loop returns after the first match, so at most one row is removed and the
            // indices stay valid.
            return;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // While hidden, resuming does not start the timer; showing again restarts it.
        if (hidden) return;
        if (countUtil == null) countUtil = new CountUtil(this);
        countUtil.restart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavingCardEvent(SavingCardEvent event) {
        loadData(0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoucherObtainEvent(VoucherObtainEvent event) {
        if (items != null) for (int i = 0, size = items.size(); i < size; i++) {
            BenefitTO benefit = items.get(i);
            if (benefit.getType() != 6) continue;
            VoucherTO voucher = benefit.getVoucher();
            // Only type-6 rows whose voucher id matches the event are marked claimed, and the loop
            // stops at the first match.
            if (voucher != null && voucher.getId() == event.getId()) {
                voucher.setStatus(2);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void viewCreated(@NonNull View view) {
        // The superclass call must come first because it creates the adapter and recyclerView used
        // below.
        super.viewCreated(view);
        // The check prevents registering twice; onDestroyView unregisters, so a recreated view
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        adapter.setOnItemChildClickListener(this);
        hidden = false;
        recyclerView.addItemDecoration(new BenefitItemDecoration());
        adjustHeaderHeight();
    }

    public static class BenefitItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public BenefitItemDecoration() {
            // The spacing is 12 dp, converted to pixels once when the decoration is created.
            spacing = ScreenUtil.dp2px(12);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
            BenefitAdapter adapter = (BenefitAdapter) parent.getAdapter();
            if (lm == null || adapter == null) return;
            int pos = lm.getPosition(view);
            // Only two positions get bottom spacing: position 0 when it has type 1, and position 1
            // when it has type 2.
            int type = adapter.getItemViewType(pos);
            // 仅首部特定类型的项下方留出间距
            if ((pos == 0 && type == 1) || ((pos == 1 && type == 2))) outRect.set(0, 0, 0, spacing);
        }

    }

}
