/*
 * Lists download tasks and keeps each bound row's view holder keyed by app id, so progress updates
 * can patch a row in place instead of rebinding the list. convert rebuilds the whole row from a
 * DownloadTO and chooses which size, progress and status views show by DownloadStatus.
 * updateProgress later rewrites only the progress bar, texts and status button of the holder found
 * for an app id. Taps on the control and delete buttons go to the listeners set by the owner, and
 * release drops the holder map and both listeners.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.download.DownloadStatus;
import com.evledex.download.DownloadTO;
import com.evledex.uis.widget.DownloadStatusButton;
import com.evledex.util.FileUtil;
import com.evledex.util.TimeUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class DownloadManagerAdapter extends BaseQuickAdapter<DownloadTO, BaseViewHolder> {

    /**
     * Maps app id to the holder currently showing that app; entries are added and moved in convert
     * and read in updateProgress.
     */
    public final LongSparseArray<BaseViewHolder> holders;
    public final Context context;
    public OnDownloadDeleteListener deleteListener;
    public OnDownloadControlListener controlListener;


    public DownloadManagerAdapter(Context context, @Nullable List<DownloadTO> data) {
        super(R.layout.A1, data);
        this.context = context;
        holders = new LongSparseArray<>();
    }

    /**
     * After release, updateProgress finds no holder and button taps reach no listener until rows
     * are bound again.
     */
    public void release() {
        holders.clear();
        controlListener = null;
        deleteListener = null;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadTO item) {
        // A recycled holder may still be mapped to the app it showed before. Removing that entry
        // first keeps one holder from being registered under two app ids, which would let updates
        // for the old app overwrite the new row.
        int staleIndex = holders.indexOfValue(helper);
        if (staleIndex >= 0) {
            holders.removeAt(staleIndex);
        }
        holders.put(item.getAppId(), helper);
        ImageView appIcon = helper.getView(R.id.A5);
        helper.setText(R.id.lb, item.getAppName());
        helper.setText(R.id.Yb, item.getPlatformName());

        // A task key of "2" shows the bundled F2 drawable instead of loading the item's icon URL.
        if ("2".equals(item.getTaskKey())) {
            appIcon.setImageResource(R.drawable.F2);
        } else {
            GlideUtil.loadRoundedCornerImage(context, appIcon, item.getIcon());
        }

        helper.addOnClickListener(R.id.U0, R.id.v5);

        // The listener is set on the adapter rather than the row and resolves the tapped item from
        // the position it receives, so the control and delete callbacks get the DownloadTO at that
        // position. Both listeners are null-checked because they stay null until set and again
        // after release.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.U0) {
                    if (controlListener != null) {
                        controlListener.onControl(view, getItem(position), position);
                    }
                } else if (view.getId() == R.id.v5) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(view, getItem(position), position);
                    }
                }
            }
        });

        DownloadStatus status = item.getStatus();
        final DownloadStatusButton downloadStatusButton = helper.getView(R.id.U0);
        downloadStatusButton.setStatus(status);

        ProgressBar pgb = helper.getView(R.id.w9);
        TextView downloadStatus = helper.getView(R.id.Za);
        TextView downloadProgress = helper.getView(R.id.Xa);
        TextView downloadTotalSize = helper.getView(R.id.nb);

        String downloadedStr = FileUtil.formatFileSize(item.getDownloadedBytes());
        String totalStr = FileUtil.formatFileSize(item.getFileSize());

        pgb.setProgress(item.getPosition());

        // Finished and installing tasks show the total size and an end time in 10sp text.
        // Downloading and paused tasks show the bar, a status line and a downloaded/total pair in
        // 12sp. Any other status shows the bar and the size pair without a status line.
        switch (status) {
            case DOWNLOADED:
            case INSTALLING:
                downloadTotalSize.setVisibility(View.VISIBLE);
                pgb.setVisibility(View.GONE);
                downloadStatus.setVisibility(View.GONE);

                downloadTotalSize.setText(totalStr);

                downloadProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                downloadProgress.setText(TimeUtil.formatTime(item.getEndTime(), "yyyy-MM-dd HH:mm"));

                break;
            case DOWNLOADING:
                downloadTotalSize.setVisibility(View.GONE);
                pgb.setVisibility(View.VISIBLE);
                downloadStatus.setVisibility(View.VISIBLE);
                downloadStatus.setText(item.getExtra());
                downloadStatus.setTextColor(context.getResources().getColor(R.color.W));

                downloadProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                downloadProgress.setText(downloadedStr + "/" + totalStr);
                break;
            case PAUSE:
                downloadTotalSize.setVisibility(View.GONE);
                pgb.setVisibility(View.VISIBLE);
                downloadStatus.setVisibility(View.VISIBLE);
                downloadStatus.setText("已暂停");
                downloadStatus.setTextColor(context.getResources().getColor(R.color.h));

                downloadProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                downloadProgress.setText(downloadedStr + "/" + totalStr);
                break;
            default:
                pgb.setVisibility(View.VISIBLE);
                downloadTotalSize.setVisibility(View.GONE);
                downloadStatus.setVisibility(View.GONE);

                downloadProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                downloadProgress.setText(downloadedStr + "/" + totalStr);

                break;
        }
    }


    public void setDeleteListener(OnDownloadDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setControlListener(OnDownloadControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public void updateProgress(long appId, DownloadTO downloadTO) {
        String downloadedStr = FileUtil.formatFileSize(downloadTO.getDownloadedBytes());
        String totalStr = FileUtil.formatFileSize(downloadTO.getFileSize());

        // Rows that are not currently bound have no holder, so their updates are skipped here.
        BaseViewHolder holder = holders.get(appId);
        if (holder == null) return;
        // Visibility and text size stay as convert set them, so a status that needs a different
        // arrangement only shows fully after the row is bound again.
        holder.setProgress(R.id.w9, downloadTO.getPosition());
        holder.setText(R.id.Za, downloadTO.getExtra());
        holder.setText(R.id.Xa, downloadedStr + "/" + totalStr);
        DownloadStatus status = downloadTO.getStatus();
        final DownloadStatusButton downloadStatusButton = holder.getView(R.id.U0);
        downloadStatusButton.setStatus(status);
    }

    public interface OnDownloadDeleteListener {
        void onDelete(View view, DownloadTO downloadTO, int position);
    }

    public interface OnDownloadControlListener {
        void onControl(View view, DownloadTO downloadTO, int position);
    }

}
