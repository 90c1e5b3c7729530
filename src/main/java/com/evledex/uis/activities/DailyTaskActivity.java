/*
 * Shows a game's task list for one mission store and lets a logged-in user sign up for a task or
 * view its progress. init reads the game info, title and missionStoreId from the intent and sets
 * the header. loadTasks then fills taskList, which DailyTaskAdapter holds by reference. Status
 * button taps come back through onItemChildClick, which either registers the task over the network
 * or opens a progress dialog. The action text opens a rules dialog built from two string arrays.
 */
package com.evledex.uis.activities;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.BaseResultTO;
import com.evledex.tos.GameTaskTo;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.TaskTO;
import com.evledex.uis.adapters.DailyTaskAdapter;
import com.evledex.uis.widget.MsgDialog;
import com.evledex.uis.widget.TaskProgressDialog;
import com.evledex.uis.widget.TaskStatusButton;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskActivity extends BaseActivity implements TaskStatusButton.OnItemChildClickListener {

    public static final String RES_KEY = "KEY_RES";
    public static final String TITLE_KEY = "title";
    public static final String MISSION_STORE_ID_KEY = "missionStoreId";

    public List<TaskTO> taskList;
    public ImageView iconView;
    public TextView nameView;
    public RecyclerView recyclerView;
    public DailyTaskAdapter adapter;
    public long missionStoreId;

    @Override
    public int getLayoutRes() {
        return R.layout.L0;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Logged-out users are redirected before any task action.
        if (!AccountManager.isLoggedIn(this)) {
            IntentHelper.redirectToLoginOrPhone(this);
            return;
        }
        TaskTO taskTO = taskList.get(position);
        if (taskTO == null) {
            return;
        }
        String status = taskTO.getMissionStatus();
        // NOT_ASSIGNED starts registration, RUNNING opens the progress dialog, and any other
        // status is ignored. registerTask changes the status only in its async callback, so one
        // tap never triggers both branches.
        if ("NOT_ASSIGNED".equals(status)) {
            registerTask(taskTO, position);
        }
        if ("RUNNING".equals(status)) {
            TaskProgressDialog.show(this, taskTO.getId());
        }
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra(TITLE_KEY);
        GameTaskTo.ResInfo resInfo = getIntent().getParcelableExtra(RES_KEY);
        String iconUrl = resInfo.getIconUrl();
        String gameName = resInfo.getName();
        // 0 is the default when the extra is missing, and loadTasks then skips the request.
        missionStoreId = getIntent().getLongExtra(MISSION_STORE_ID_KEY, 0);
        setTitle(TextUtils.isEmpty(title) ? "每日任务" : title);

        iconView = findViewById(R.id.A5);
        nameView = findViewById(R.id.lb);

        GlideUtil.loadRoundedCornerImage(this, iconView, iconUrl);
        // appId is narrowed to int for the detail screen.
        iconView.setOnClickListener(v -> openGameDetail(resInfo, v));

        nameView.setText(gameName);
        initRecyclerView();
        showLoading();
        loadTasks();
        setActionText("任务规则", this::onRuleClick);
    }

    private void openGameDetail(GameTaskTo.ResInfo resInfo, View v) {
        IntentHelper.startGameDetailWithSource(this, (int) resInfo.getAppId(), 0);
    }

    private void onRuleClick(View v) {
        showRules();
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.F9);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskList = new ArrayList<>();
        // The adapter keeps this list instance, so later updates must change its contents rather
        // than replace it.
        adapter = new DailyTaskAdapter(this, taskList);
        // The empty view shows while taskList has no items.
        adapter.setEmptyView(R.layout.X2, recyclerView);
        adapter.setStatusClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public final void loadTasks() {
        if (missionStoreId == 0) {
            return;
        }
        SygNetService.loadTasks(missionStoreId, new BaseObserver<ResponseTO<List<TaskTO>>>(this) {
            @Override
            public void onError(Throwable e) {
                showErrView();
            }

            @Override
            public void onNext(ResponseTO<List<TaskTO>> taskResponse) {
                // endLoading runs only on success. A failed or data-less response shows the empty
                // view instead.
                if (taskResponse.isSuccess() && taskResponse.getData() != null) {
                    endLoading();
                    // clear followed by addAll keeps the list the adapter holds.
                    taskList.clear();
                    taskList.addAll(taskResponse.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showEmptyView();
                }
            }
        });
    }

    public final void showRules() {
        String[] title = getResources().getStringArray(R.array.c);
        String[] msg = getResources().getStringArray(R.array.d);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int color = getResources().getColor(R.color.h);
        // title[i] pairs with msg[i], so msg needs at least as many entries as title. Each entry
        // is the text with its title highlighted, followed by newline, space and newline, which
        // leaves a spacer line between entries.
        for (int i = 0; i < title.length; i++) {
            String t = title[i];
            String m = msg[i];
            spannableStringBuilder.append(UiUtil.highlightText(t + m, t, color));
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append("\n");
        }
        String tipsMsg = getResources().getString(R.string.q4);
        SpannableString tipsMsgSpan = new SpannableString(tipsMsg);
        // The tip text is appended last, sized 12dp and colored W across its full length.
        tipsMsgSpan.setSpan(new AbsoluteSizeSpan(ScreenUtil.dp2px(12)), 0, tipsMsgSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tipsMsgSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.W)), 0, tipsMsgSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.append(tipsMsgSpan);
        MsgDialog.Builder builder = new MsgDialog.Builder(DailyTaskActivity.this);
        builder.title = "任务规则";
        builder.message = spannableStringBuilder;
        builder.positiveText = "确定";
        builder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
        };
        // create() builds the dialog from the fields set above.
        builder.create();
    }

    public final void registerTask(TaskTO taskTO, int position) {
        SygNetService.invokeAction(taskTO.getId(), new BaseObserver<BaseResultTO>(this) {
            @Override
            public void onError(Throwable e) {
                UiUtil.showToast("报名失败");
            }

            @Override
            public void onNext(BaseResultTO response) {
                // The server message is shown whether or not registration succeeded.
                UiUtil.showToast(response.getMsg());
                if (!response.isSuccess()) {
                    return;
                }
                // position was captured at the tap. On success only that row is marked RUNNING and
                // redrawn, so the next tap on it opens the progress dialog.
                taskList.get(position).setMissionStatus("RUNNING");
                adapter.notifyItemChanged(position);
            }
        });
    }
}
