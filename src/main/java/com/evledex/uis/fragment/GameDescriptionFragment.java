/*
 * Shows a game's HTML description and a horizontal strip holding its video followed by its
 * comma-separated screenshots, and opens a full preview dialog when an item is tapped. viewCreated
 * builds the entries in a local list but copies them into the adapter's mediaList only after the
 * first screenshot's bitmap loads or fails, because its orientation sets the adapter's expanded
 * mode. With no screenshots the copy happens at once. The fragment registers with EventBus in
 * viewCreated and unregisters in onDestroyView; a close event dismisses the open preview, which
 * reuses mediaList and the expanded flag.
 */
package com.evledex.uis.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evledex.R;
import com.evledex.tos.box.GamePicVideoTO;
import com.evledex.tos.box.ZoneDetailTO;
import com.evledex.tos.events.CloseImagePreviewDialogEvent;
import com.evledex.uis.adapters.GameDescPicAdapter;
import com.evledex.uis.widget.ImagePreviewDialog;
import com.evledex.util.StrUtil;
import com.evledex.util.glide.GlideUtil;
import com.evledex.video.VideoPlayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 游戏详情 -> 描述Tab
 */
public class GameDescriptionFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public static final int VISIBLE_PIC_COUNT = 4;

    /**
     * Null when the no-argument constructor was used; viewCreated then substitutes an empty
     * ZoneDetailTO so the getters below can be called.
     */
    public ZoneDetailTO zoneDetail;

    public TextView descTextView;
    public RecyclerView picRecyclerView;
    public GameDescPicAdapter picAdapter;
    public List<GamePicVideoTO> mediaList;
    public ImagePreviewDialog previewDialog;

    public GameDescriptionFragment() {
    }

    @SuppressLint("ValidFragment")
    public GameDescriptionFragment(ZoneDetailTO zoneDetailTO) {
        this.zoneDetail = zoneDetailTO;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.M0;
    }

    @Override
    public void viewCreated(@NotNull View view) {
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        descTextView = (TextView) findViewById(R.id.eb);
        picRecyclerView = (RecyclerView) findViewById(R.id.H9);
        picRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        picRecyclerView.setNestedScrollingEnabled(false);

        // The adapter is bound to this still-empty list, and entries are added to it later in the
        // image callbacks.
        mediaList = new ArrayList<>();
        picAdapter = new GameDescPicAdapter(getActivity(), mediaList);
        picAdapter.setOnItemClickListener(this);

        picRecyclerView.setAdapter(picAdapter);

        //描述
        if (zoneDetail == null) zoneDetail = new ZoneDetailTO();
        String description = zoneDetail.getIntroduction();
        // A null or empty introduction clears the text; otherwise the HTML is rendered.
        if (TextUtils.isEmpty(description)) {
            descTextView.setText("");
        } else {
            descTextView.setText(StrUtil.fromHtml(description));
        }

        List<GamePicVideoTO> items = new ArrayList<>();
        //视频
        if (!TextUtils.isEmpty(zoneDetail.getVideo())) {
            // The video entry goes first, so it sits at index 0 with its cover picture.
            GamePicVideoTO games = GamePicVideoTO.createVideo(zoneDetail.getVideo(), zoneDetail.getVideoCoverPic());
            items.add(games);

            // Video playback is set up for the strip only when a video URL exists.
            VideoPlayHelper.initVideoPlayer();
            VideoPlayHelper.assistWith(this, R.id.fe, picRecyclerView,
                    new int[]{1},
                    new VideoPlayHelper.DefaultHorizontalStrategy(false));
        }

        String firstPic = null;

        //图片
        String pictures = zoneDetail.getScreenshots();
        if (!TextUtils.isEmpty(pictures)) {
            // Example: "a.jpg,b.jpg" gives two picture entries with firstPic "a.jpg". A lone ","
            // splits to an empty array, which the length check skips.
            String[] pictureArr = pictures.split(",");
            if (pictureArr.length > 0) {
                firstPic = pictureArr[0];
                for (String aPictureArr : pictureArr) {
                    GamePicVideoTO games = GamePicVideoTO.createPicture(aPictureArr);
                    items.add(games);
                }
            }
        }

        // With no video and no screenshots the strip is hidden and nothing else runs.
        if (items.isEmpty()) {
            picRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            picRecyclerView.setVisibility(View.VISIBLE);
            // The first screenshot decides the layout: a 1080x1920 bitmap is taller than wide, so
            // the adapter becomes expanded.
            if (!TextUtils.isEmpty(firstPic)) {
                GlideUtil.loadBitmapInto(getActivity(), firstPic, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation) {
                        boolean isVertical = bitmap.getWidth() < bitmap.getHeight(); //是否是竖屏
                        mediaList.addAll(items);
                        picAdapter.setExpanded(isVertical);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Defaults to expanded when there is no error drawable. A drawable with no
                        // intrinsic size reports -1 for both sides, giving false.
                        boolean isVertical = true;
                        if (errorDrawable != null) {
                            isVertical = errorDrawable.getIntrinsicWidth() < errorDrawable.getIntrinsicHeight();
                        }
                        mediaList.addAll(items);
                        picAdapter.setExpanded(isVertical);
                    }
                });
            } else {
                // Reached only with a video and no screenshots, and uses expanded mode.
                mediaList.addAll(items);
                picAdapter.setExpanded(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePreviewDialog(CloseImagePreviewDialogEvent event) {
        // Dismisses the dialog stored by the latest tap, if one was opened.
        if (previewDialog != null) previewDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Taps are ignored once the activity is gone or finishing, before any fragment transaction
        // runs.
        if (getActivity() == null || getActivity().isFinishing()) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        String tag = GameDescriptionFragment.class.getName();
        // Removes the previous dialog before a new one is made.
        if (previewDialog != null)
            fragmentManager.beginTransaction().remove(previewDialog).commit();
        ArrayList<String> pictureList = new ArrayList<>();
        // One URL per strip entry, including the video, so the tapped position indexes the same
        // entry in the preview.
        for (GamePicVideoTO videoTO : mediaList) {
            pictureList.add(videoTO.getPictureUrl());
        }
        // The preview opens at the tapped position and takes the strip's expanded mode.
        previewDialog = new ImagePreviewDialog(pictureList, position, picAdapter.isExpanded());
        previewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.d);
        previewDialog.show(fragmentManager, tag);
    }
}
