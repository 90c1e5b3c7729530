/*
 * Shows an incoming video as a rounded first-frame thumbnail that opens the video when tapped, and
 * hides the item when the message has no content.
 */
package io.fennemex.oversea.customer.adapter.talk;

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

public class LeftVideoHolder extends BaseHolder {
    private ImageView imgContent;

    public LeftVideoHolder(@NonNull View itemView) {
        super(itemView);
        imgContent =(ImageView) findViewById(Resource.id.dgcs_item_left_video_image);
    }

    @Override
    public void bindData(final TalkMsgTO item, final int pos) {
        final TalkMsgContentTO contentTO=item.getContentObj();
        if (contentTO==null){
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        CsUtil.resize(imgContent, contentTO);

        // The thumbnail source is tried in order: the frame path stored on the content, then a
        // frame cached for the download URL; if both are null, a frame load is started for the
        // download URL with the message key and position.
        String url = contentTO.getFirstFramePath();
        if (url==null){
            url = MediaHelper.getCacheFirstFrame(contentTO.getDownUrl());
            if (url==null){
                MediaHelper.loadFirstFrame(contentTO.getDownUrl(), item.getMsgKey(), pos);
            }
        }

        String path = Util.getRealImagePath(url);
        CsGlideUtil.loadRoundImage(getContext(), path, imgContent);
        imgContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the original download URL, not the thumbnail path.
                MediaHelper.openVideo(contentTO.getDownUrl());
            }
        });
    }

    @Override
    public boolean hasAvatar() {
        return true;
    }
}
