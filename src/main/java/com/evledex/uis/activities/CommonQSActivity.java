/*
 * Lists frequently asked questions fetched from the network, each row expanding to show its
 * answer. init starts the request with a loading state and fills faqList on success. QsAdapter
 * shares faqList by reference, so adding to it and notifying is enough to show rows. Visit
 * tracking is sent with "into" in init and with "exit" plus the visit duration in onDestroy.
 */
package com.evledex.uis.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.CommonQsListTO;
import com.evledex.tos.box.CommonQsTO;
import com.evledex.util.StrUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CommonQSActivity extends BaseActivity {

    public QsAdapter qsAdapter;
    /**
     * This is the same list instance the adapter displays, and each item's opened flag drives its
     * expansion.
     */
    public final List<CommonQsTO> faqList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.i;
    }

    @Override
    public void init() {
        setTitle(getString(R.string.Q));
        RecyclerView recyclerView = findViewById(R.id.t);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qsAdapter = new QsAdapter(faqList));
        showLoading();
        SygNetService.loadCommonQuestions(new BaseObserver<ResponseTO<CommonQsListTO>>(this) {
            @Override
            public void onError(Throwable e) {
                endLoading();
                showErrView();
            }

            @Override
            public void onNext(ResponseTO<CommonQsListTO> result) {
                endLoading();
                // A null, failed or empty response falls back to the empty view.
                if (result != null && result.isSuccess() && result.getData() != null && result.getData().getFaqList() != null
                        && result.getData().getFaqList().size() > 0) {
                    faqList.addAll(result.getData().getFaqList());
                    qsAdapter.notifyDataSetChanged();
                } else {
                    showEmptyView();
                }
            }
        });
        ActionTrackHelper.trackFaqListVisit(String.valueOf(entrance), "into", visitSession, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionTrackHelper.trackFaqListVisit(String.valueOf(entrance), "exit", visitSession, (int) getVisitDuration());
    }

    public class QsAdapter extends BaseQuickAdapter<CommonQsTO, BaseViewHolder> {

        public QsAdapter(@Nullable List<CommonQsTO> data) {
            super(R.layout.x1, data);
        }

        @Override
        public void convert(@NonNull final BaseViewHolder helper, CommonQsTO item) {
            int position = helper.getLayoutPosition();
            // Numbers are 1-based from the layout position, so the first row reads "Q1".
            helper.setText(R.id.O4, "Q" + (position + 1));
            helper.setText(R.id.P4, item.getTitle());
            // Newlines become <br/> before HTML parsing, which would otherwise collapse them.
            helper.setText(R.id.N4, StrUtil.fromHtml(item.getAnswer().replace("\n", "<br/>")));
            // The answer view is visible only when the item is opened.
            helper.setGone(R.id.N4, item.isOpened());
            // L4 is shown on every row except the last.
            helper.setGone(R.id.L4, !(position == faqList.size() - 1));
            // The K4 view sits at 0 degrees when the item is open and at 270 when closed.
            helper.getView(R.id.K4).setRotation(item.isOpened() ? 0 : 270);
            // Toggles the answer of the clicked question
            ((LinearLayout) helper.getView(R.id.M4)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time. A
                    // value of -1 means the row has no layout position, so the click is ignored.
                    int adapterPos = helper.getLayoutPosition();
                    if (adapterPos == -1) {
                        return;
                    }
                    if (faqList.get(adapterPos) != null) {
                        faqList.get(adapterPos).setOpened(!faqList.get(adapterPos).isOpened());
                        // A full rebind redraws the answer, rotation and click listener for every
                        // row.
                        QsAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
