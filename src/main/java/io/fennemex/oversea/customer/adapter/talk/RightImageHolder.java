/*
 * Binds one image message in the chat list. It reads the message's content object and hides the
 * whole row when that is missing. Otherwise it draws the shadow, progress and failed-icon overlay
 * from the message status. The picture is sized to the content and loaded as a rounded image from
 * the local URI when one is set, or else from the download URL. Tapping the picture previews that
 * same address, and tapping the failed icon passes the message and its adapter position to the
 * shared holder click listener.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.widget.CakeProgressView;
import io.fennemex.oversea.customer.widget.PreviewImageDialog;

public class RightImageHolder extends BaseHolder {

    private ImageView imgContent;
    private View layoutShadow;
    private CakeProgressView progressView;
    private ImageView imgFailed;

    public RightImageHolder(@NonNull View itemView) {
        super(itemView);
        imgContent = findViewById(Resource.id.dgcs_item_right_pic_image);
        layoutShadow = findViewById(Resource.id.dgcs_item_right_pic_shadow);
        progressView = findViewById(Resource.id.dgcs_item_right_pic_progress);
        imgFailed = findViewById(Resource.id.dgcs_item_right_pic_failed);
    }

    /**
     * A null progress is treated as 0. Status 21 shows the shadow with the progress view, and 22
     * shows the shadow with the failed icon. Any other value hides only the shadow and leaves the
     * progress view and failed icon as they were.
     */
    private void dealStatus(int status, Integer progress) {

        if (progress == null) {
            progress = 0;
        }

        if (status == 21) {
            layoutShadow.setVisibility(View.VISIBLE);;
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

    /**
     * The local URI wins whenever it is non-null, even when a download URL is also present.
     */
    private String getRealUrl(TalkMsgContentTO contentTO) {

        String url = contentTO.getLocalUri();

        if (url == null) {
            return contentTO.getDownUrl();
        }

        return url;
    }

    @Override
    public void bindData(final TalkMsgTO talkMsgTO, final int position) {
        TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        // Holders are reused across rows, so visibility is set in both branches; a row hidden for
        // one message shows again for the next.
        if (contentTO == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }


        dealStatus(talkMsgTO.getStatus(), contentTO.getProgress());

        CsUtil.resize(imgContent, contentTO);

        final String url = getRealUrl(contentTO);

        CsGlideUtil.loadRoundImage(getContext(), Uri.parse(url), imgContent);
        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewImageDialog.show(url);
            }
        });

        // The failed icon reports action code 9 with no extra payload; what happens next is up to
        // the listener.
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
