/*
 * Binds a video message. When the content object is missing the row is hidden; otherwise a status
 * overlay is drawn and the thumbnail is sized to the content. The thumbnail is loaded as a rounded
 * image from the first-frame path. Tapping it opens the video from its download URL, falling back
 * to the local URL when the download URL is null or empty. Tapping the failed icon reports code 9
 * with the message and position to the holder click listener.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.MediaHelper;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.widget.CakeProgressView;

public class RightVideoHolder extends BaseHolder {

    private ImageView imgContent;
    private View layoutShadow;
    private CakeProgressView progressView;
    private ImageView imgFailed;

    public RightVideoHolder(@NonNull View itemView) {
        super(itemView);
        imgContent = findViewById(Resource.id.dgcs_item_right_video_image);
        layoutShadow = findViewById(Resource.id.dgcs_item_right_video_shadow);
        progressView = findViewById(Resource.id.dgcs_item_right_video_progress);
        imgFailed = findViewById(Resource.id.dgcs_item_right_video_failed);
    }

    /**
     * Null progress becomes 0. Status 21 shows the shadow plus progress, 22 shows the shadow plus
     * the failed icon, and other values hide only the shadow.
     */
    private void dealStatus(int status, Integer progress) {

        if (progress == null) {
            progress = 0;
        }

        if (status == 21) {
            layoutShadow.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            imgFailed.setVisibility(View.GONE);
            progressView.setProgress(progress);
        } else if (status == 22) {
            layoutShadow.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            imgFailed.setVisibility(View.VISIBLE);
        } else {
            layoutShadow.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindData(final TalkMsgTO talkMsgTO, final int position) {

        final TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        if (contentTO == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        dealStatus(talkMsgTO.getStatus(), contentTO.getProgress());

        CsUtil.resize(imgContent, contentTO);

        // The first-frame path passes through Util.getRealImagePath, so the loader receives the
        // resolved string rather than the raw field.
        String thumbPath = Util.getRealImagePath(contentTO.getFirstFramePath());

        CsGlideUtil.loadRoundImage(getContext(), thumbPath, imgContent);

        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is chosen at tap time from the captured content object, so it reflects
                // that object's values when clicked, not when bound.
                if (!TextUtils.isEmpty(contentTO.getDownUrl())) {
                    MediaHelper.openVideo(contentTO.getDownUrl());
                } else {
                    MediaHelper.openVideo(contentTO.getLocalUrl());
                }
            }
        });

        imgFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 9, talkMsgTO, position, null);
                }
            }
        });
    }

}
